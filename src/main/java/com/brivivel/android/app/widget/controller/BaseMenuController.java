package com.brivivel.android.app.widget.controller;

import android.content.Context;
import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.util.Consumer;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.actions.Action0;

import app.widget.rating.ActionMenuClickListener;
import app.widget.rating.BookmarkMenuItemClickListener;

/**
 * The bookmark and notes buttons of a guide item's toolbar menu, in the toolbar's colors.
 */
public abstract class BaseMenuController<T extends Bookmarkable> {

    private int iconColor = Color.WHITE;

    public void setColors(AppearanceSettings.Colors colors) {
        iconColor = colors.foreground();
    }

    public abstract boolean isBookmarked(Bookmarkable item);

    /** Turns the bookmark of the item over; the callback hears whether it is bookmarked now. */
    public abstract void onBookmarkClicked(Context context, Bookmarkable item, Consumer<Boolean> callback);

    /** The bookmark button shows the item's state and turns it over on click. */
    public void bindBookmarkButton(Context context, T item, Menu menu) {
        final MenuItem menuItem = menu.findItem(R.id.menu_bookmark);
        if (menuItem == null) {
            return;
        }
        updateBookmarkMenuItem(context, item, menuItem, isBookmarked(item));
        menuItem.setOnMenuItemClickListener(new BookmarkMenuItemClickListener(this, context, item, menuItem));
    }

    public void updateBookmarkMenuItem(Context context, Bookmarkable item, MenuItem menuItem, boolean bookmarked) {
        menuItem.setIcon(Utils.tintedDrawable(context, bookmarked ? R.drawable.ic_bookmark_active : R.drawable.ic_bookmark, iconColor));
        menuItem.setTitle(bookmarked ? R.string.remove_bookmark : R.string.add_bookmark);
    }

    /** The notes button opens the item's notes when it has some, else a new note. */
    public void bindNotesButton(Context context, int noteCount, Menu menu, Action0 newNote, Action0 showNotes) {
        final MenuItem menuItem = menu.findItem(R.id.menu_notes);
        if (menuItem == null) {
            return;
        }
        menuItem.setVisible(true);
        menuItem.setIcon(Utils.tintedDrawable(context, R.drawable.ic_notes, iconColor));
        menuItem.setOnMenuItemClickListener(new ActionMenuClickListener(noteCount > 0 ? showNotes : newNote));
    }
}
