/*
 * A horizontal row built in code: the name and URL are stacked in a weighted column, with a delete
 * button at the end. setBookmarkListItem fills the texts and keeps the bookmark. setMode shows the
 * delete button only in edit mode. Tapping the button passes the kept bookmark to the listener.
 */
package app.bookmark;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivel.zoom.R;

/** A row of the bookmark list: the bookmark's name and URL, and in edit mode a button to delete it. */
public class BookmarkItemView extends LinearLayout implements View.OnClickListener {

    /** Told when the user deletes the row's bookmark. */
    public interface BookmarkItemListener {
        void onDeleteBookmark(Bookmark bookmark);
    }

    public BookmarkItemListener listener;
    public Bookmark bookmark;
    public final TextView nameView;
    public final TextView urlView;
    public final TextView deleteButton;

    public BookmarkItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        nameView = new TextView(context);
        urlView = new TextView(context);
        texts.addView(nameView);
        texts.addView(urlView);
        // A width of 0 with weight 1 gives the text column all the width the delete button leaves,
        // so long URLs cannot push the button out of view.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        deleteButton = new TextView(context);
        deleteButton.setText(R.string.zm_btn_delete);
        deleteButton.setOnClickListener(this);
        addView(deleteButton);
        // A new row starts outside edit mode, with the delete button hidden.
        setMode(false);
    }

    public void setMode(boolean editMode) {
        // GONE rather than INVISIBLE lets the text column take back the button's width.
        deleteButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    public void setBookmarkListItem(Bookmark bookmark) {
        // The bookmark must not be null, since its name and URL getters are called right away.
        this.bookmark = bookmark;
        nameView.setText(bookmark.getItemName());
        urlView.setText(bookmark.getItemUrl());
    }

    @Override
    public void onClick(View v) {
        // The tap is ignored until a bookmark is bound and a listener is set.
        if (v == deleteButton && listener != null && bookmark != null) {
            listener.onDeleteBookmark(bookmark);
        }
    }
}
