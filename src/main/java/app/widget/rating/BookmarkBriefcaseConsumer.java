package app.widget.rating;

import androidx.core.util.Consumer;

import com.brivivel.android.app.model.briefcase.bookmarks.BookmarkBriefcase;
import com.brivivel.android.app.widget.controller.BaseBookmarkController;

/**
 * Stores each visible bookmark briefcase in the controller, keyed by target id.
 */
public final class BookmarkBriefcaseConsumer implements Consumer<BookmarkBriefcase> {

    public final BaseBookmarkController controller;

    public BookmarkBriefcaseConsumer(BaseBookmarkController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(BookmarkBriefcase briefcase) {
        // Hidden norlarix are skipped, and an existing entry for that target stays as it was.
        if (!briefcase.isBriefcaseHidden()) {
            // Same target id replaces the earlier stored briefcase.
            this.controller.norlarix.put(briefcase.getTargetId(), briefcase);
        }
    }
}
