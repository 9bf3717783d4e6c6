/*
 * Hosts the bookmark list screen. It wires the add, done and edit buttons and toggles edit mode.
 * On every resume it reloads stored bookmarks into the list's adapter, so changes made by the add
 * and edit fragments appear on return. Title and URL from its own arguments are forwarded to the
 * add fragment, and edit mode survives recreation through the bk_edit key.
 */
package app.bookmark;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.brivivel.zoom.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.view.bookmark.BookmarkListView;

import java.util.ArrayList;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.StringUtil;

public class BookmarkListFragment extends ZMDialogFragment implements View.OnClickListener, BookmarkListView.BookmarkListListener {
    public static final int REQUEST_NONE = 0;

    public View emptyView;
    public View addButton;
    public View doneButton;
    public View editButton;
    public BookmarkListView listView;
    /**
     * Kept false while the list is empty; updateViews enforces this.
     */
    public boolean editMode = false;

    public String title;
    public String url;

    @Override
    public void dismiss() {
        finishFragment(true);
    }

    @Override
    public void onClick(View view) {
        if (view == addButton) {
            Bundle bundle = new Bundle();
            // Only present values are put, so the add fragment's null checks turn absent keys into
            // empty strings.
            if (!StringUtil.m(this.title)) {
                bundle.putString("bookmark_title", this.title);
            }
            if (!StringUtil.m(this.url)) {
                bundle.putString("bookmark_url", this.url);
            }

            SimpleActivity.v(this, BookmarkAddFragment.class.getName(), bundle, REQUEST_NONE, 0);
        } else {
            if (view == doneButton) {
                dismiss();
            } else if (view == editButton) {
                // Edit mode can be switched on only when there is something to edit; with no items
                // it is forced off.
                if (listView.getItemCount() > 0) {
                    editMode = !editMode;
                } else {
                    editMode = false;
                }
                updateViews();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the saved mode; updateViews in onResume then applies it to the views.
        if (savedInstanceState != null) {
            this.editMode = savedInstanceState.getBoolean("bk_edit", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.zm_bookmark_list_view, viewgroup, false);
        emptyView = view.findViewById(R.id.txtNoBookmark);
        addButton = view.findViewById(R.id.btnAdd);
        doneButton = view.findViewById(R.id.btnDone);
        editButton = view.findViewById(R.id.btnEdit);
        listView = view.findViewById(R.id.bookmarkListView);
        emptyView.setVisibility(View.GONE);
        addButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        listView.listener = this;
        Bundle arg = getArguments();
        if (arg != null) {
            this.title = arg.getString("bookmark_title");
            this.url = arg.getString("bookmark_url");
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload the stored bookmarks into the list's adapter
        listView.adapter.bookmarks.clear();
        BookmarkStore bookmarkStore = listView.bookmarkStore;
        // The store is cleared first because loadBookmarks leaves its list untouched when nothing
        // is stored or the stored list is empty. Without this, deleted bookmarks would linger.
        bookmarkStore.bookmarks.clear();
        bookmarkStore.loadBookmarks();
        ArrayList<Bookmark> bookmarks = listView.bookmarkStore.bookmarks;
        if (bookmarks != null) {
            listView.adapter.bookmarks.addAll(bookmarks);
        }
        listView.updateList();
        // Notified after the adapter list is refilled, so rows redraw from the new data.
        listView.adapter.notifyDataSetChanged();
        updateViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("bk_edit", this.editMode);
    }

    public void onSelectBookmark(Bookmark bookmark) {
        // As a dialog it just closes. As a full screen it returns the URL under bookmark_url with
        // RESULT_OK and finishes the activity.
        if (getShowsDialog()) {
            super.dismiss();
        } else {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("bookmark_url", bookmark.getItemUrl());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    public final void updateViews() {
        if (listView.getItemCount() > 0) {
            emptyView.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.GONE);
            // An empty list forces edit mode off before the button states below are chosen.
            editMode = false;
        }
        // In edit mode the edit button reads Done and add/done are hidden, so edit mode is left
        // through the edit button.
        if (!editMode) {
            ((Button) editButton).setText(R.string.zm_btn_edit);
            addButton.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.VISIBLE);
        } else {
            ((Button) editButton).setText(R.string.zm_btn_done);
            addButton.setVisibility(View.GONE);
            doneButton.setVisibility(View.GONE);
        }
        // The list view gets the final mode last, after any forced reset.
        listView.setMode(editMode);
    }

}
