/*
 * Passes only bookmark briefcases whose getTarget() is non-null. The stateless shared instance can
 * serve every filter.
 */
package app.bookmarks.favorites;

import androidx.annotation.NonNull;

import com.brivivel.android.app.model.briefcase.bookmarks.BookmarkBriefcase;

import io.reactivex.rxjava3.functions.Predicate;

public final class BookmarkTargetPredicate implements Predicate<BookmarkBriefcase> {
  public static final BookmarkTargetPredicate instance = new BookmarkTargetPredicate();

  @Override public boolean test(@NonNull BookmarkBriefcase briefcase) {
    return briefcase.getTarget() != null;
  }
}
