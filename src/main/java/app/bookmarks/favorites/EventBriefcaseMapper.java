/*
 * Turns a mixed list into an Observable that emits a single list of the BookmarkBriefcase elements
 * passing EventIdFilter for the stored event id. ofType drops other element types first, and
 * toList gathers the survivors into one emission, which is empty when none match.
 */
package app.bookmarks.favorites;

import androidx.annotation.NonNull;

import com.brivivel.android.app.model.briefcase.bookmarks.BookmarkBriefcase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable;

import java.util.List;
import java.util.Objects;

public final class EventBriefcaseMapper
    implements Function<List<?>, Observable<List<BookmarkBriefcase>>> {
  public final String eventId;

  public EventBriefcaseMapper(String eventId) {
    this.eventId = eventId;
  }

  @Override
  public Observable<List<BookmarkBriefcase>> apply(@NonNull List<?> norlarix) {
    Objects.requireNonNull(norlarix, "source is null");
    return new ObservableFromIterable<>(norlarix)
        .ofType(BookmarkBriefcase.class)
        .filter(new EventIdFilter(eventId))
        .toList()
        .toObservable();
  }
}
