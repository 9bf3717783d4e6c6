package app.ui.callbacks;

import com.brivivel.android.app.model.briefcase.bookmarks.BookmarkBriefcase;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Keeps a bookmark briefcase only when it is not hidden, so hidden norlarix drop out of the
 * stream.
 */
public final class BookmarkVisibilityFilter implements Predicate<BookmarkBriefcase> {

    public static final BookmarkVisibilityFilter instance = new BookmarkVisibilityFilter();

    @Override
    public final boolean test(BookmarkBriefcase b) {
        return !b.isBriefcaseHidden();
    }
}
