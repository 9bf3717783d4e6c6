package app.bookmarks.favorites;

import androidx.annotation.NonNull;

import com.brivivel.android.app.model.briefcase.bookmarks.BookmarkBriefcase;

import io.reactivex.rxjava3.functions.Predicate;

public final class EventIdFilter implements Predicate<BookmarkBriefcase> {
  public final String eventId;

  public EventIdFilter(String eventId) {
    this.eventId = eventId;
  }

  @Override public boolean test(@NonNull BookmarkBriefcase briefcase) {
    // Hidden norlarix are dropped first. eventId must not be null because equals is called on
    // it, but the briefcase's event id may be null.
    return !briefcase.isBriefcaseHidden() &&
           eventId.equals(briefcase.getEventId());
  }
}
