/*
 * Handles a bookmark menu click in two steps. It first calls BookmarkViewController.vibrate with
 * the context. It then hands the bookmarkable to the controller's onBookmarkClicked along with a
 * callback. When the controller reports the resulting bookmarked state, the callback refreshes the
 * captured menu item through updateBookmarkMenuItem.
 */
package app.widget.rating;

import android.content.Context;
import android.view.MenuItem;

import com.brivivel.android.app.adapters.delegates.BookmarkViewController;
import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.widget.controller.BaseMenuController;

public final class BookmarkMenuItemClickListener
implements MenuItem.OnMenuItemClickListener {

    public final BaseMenuController<?> controller;
    public final Context context;
    public final Bookmarkable bookmarkable;
    public final MenuItem menuItem;

    public BookmarkMenuItemClickListener(BaseMenuController controller,
                                         Context context,
                                         Bookmarkable bookmarkable,
                                         MenuItem menuItem) {
        this.controller = controller;
        this.context = context;
        this.bookmarkable = bookmarkable;
        this.menuItem = menuItem;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        BookmarkViewController.vibrate(this.context);
        // The callback uses the menu item captured at construction, not the clicked item
        // parameter, and runs whenever the controller invokes it.
        this.controller.onBookmarkClicked(this.context, this.bookmarkable,
                bookmarked -> this.controller.updateBookmarkMenuItem(this.context, this.bookmarkable,
                        this.menuItem, bookmarked));
        return true;
    }
}
