/*
 * Dialog fragment for changing one stored bookmark in place. It takes bookmark_pos from its
 * arguments and prefills title and URL from that entry of its own freshly loaded BookmarkStore.
 * Text watchers track edits, and on save the entry at that index is replaced with a new Bookmark
 * before the whole list is written back. The index is meaningful only if the stored list is
 * unchanged since the caller computed it.
 */
package app.bookmark;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brivivel.zoom.R;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.util.UIUtil;

public class BookmarkEditFragment extends ZMDialogFragment implements View.OnClickListener {
    public View backButton;
    public View saveButton;
    public EditText titleEdit;
    public EditText urlEdit;

    public String title;
    public String url;
    /**
     * -1 marks no target; save then leaves the store alone and just closes.
     */
    public int position = -1;

    public BookmarkStore bookmarkStore = new BookmarkStore();

    @Override
    public void dismiss() {
        UIUtil.closeSoftKeyboard(getActivity(), getView());
        finishFragment(true);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            dismiss();
        } else if (v == saveButton) {
            // Before the list is touched, StringUtil.m(url) must be false and the position must be
            // non-negative.
            if (!StringUtil.m(url) && this.position >= 0) {
                Bookmark bookmark = new Bookmark(title, url);
                // A new object replaces the old one because Bookmark has no setters. Saving
                // rewrites every entry, not just this one.
                bookmarkStore.bookmarks.set(this.position, bookmark);
                bookmarkStore.saveBookmarks();
            }
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewgroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.zm_bookmark_edit_view, viewgroup, false);
        backButton = rootView.findViewById(R.id.btnBack);
        saveButton = rootView.findViewById(R.id.btnSave);
        titleEdit = rootView.findViewById(R.id.edtTitle);
        urlEdit = rootView.findViewById(R.id.txtURL);
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        Bundle args = getArguments();
        if (args != null) {
            // An absent key yields -1, matching the field default.
            this.position = args.getInt("bookmark_pos", -1);
            // The entry comes from the store this fragment loaded at construction; for example,
            // position 2 reads the third stored bookmark.
            Bookmark bookmark = this.position >= 0 ? bookmarkStore.bookmarks.get(this.position) : null;
            if (this.position >= 0 && bookmark != null) {
                this.title = bookmark.getItemName();
                this.url = bookmark.getItemUrl();
            }
        }
        // This runs after the argument lookup, so the input and the save button start from the
        // normalized value.
        if (StringUtil.m(url)) {
            url = "";
        }
        urlEdit.setText(url);
        if (StringUtil.m(title)) {
            title = "";
        }
        titleEdit.setText(title);
        saveButton.setEnabled(!StringUtil.m(url));
        titleEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // The title is trimmed the same way as the URL but does not affect the save
                // button.
                String val = s.toString().trim();
                if (StringUtil.m(val)) {
                    BookmarkEditFragment.this.title = "";
                } else {
                    BookmarkEditFragment.this.title = val;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        urlEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // Trimming first keeps leading or trailing spaces out of the saved Bookmark.
                String val = s.toString().trim();
                if (StringUtil.m(val)) {
                    BookmarkEditFragment.this.url = "";
                } else {
                    BookmarkEditFragment.this.url = val;
                }
                // Re-evaluated on each change so that save availability follows the current URL.
                saveButton.setEnabled(!StringUtil.m(url));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        return rootView;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
