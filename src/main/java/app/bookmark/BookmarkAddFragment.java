/*
 * Dialog fragment for adding one bookmark. It prefills title and URL from the bookmark_title and
 * bookmark_url arguments and keeps both fields in sync with the inputs through text watchers. On
 * save it appends a new Bookmark to its own BookmarkStore and writes the whole list back. That
 * store is loaded from preferences when the fragment is built, so what gets saved is that snapshot
 * plus the new entry.
 */
package app.bookmark;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivel.zoom.R;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.util.UIUtil;

public class BookmarkAddFragment extends ZMDialogFragment implements View.OnClickListener {
    public View backButton;
    public View saveButton;
    public EditText titleEdit;
    public TextView urlView;

    public String title;
    public String url;

    /**
     * Constructed with the fragment, so it reads the stored list once, at that moment.
     */
    public BookmarkStore bookmarkStore = new BookmarkStore();

    @Override
    public void dismiss() {
        // Back and save both end here, so the keyboard is closed on either exit.
        UIUtil.closeSoftKeyboard(getActivity(), getView());
        finishFragment(true);
    }

    @Override
    public void onClick(View v) {
        if (v == saveButton) {
            if (!StringUtil.m(url)) {
                Bookmark bookmark = new Bookmark(title, url);
                // A bookmark is appended only while the list holds at most 128 entries. The store
                // is written only when add reports a change, and the dialog closes either way.
                if (bookmarkStore.bookmarks.size() <= 128 && bookmarkStore.bookmarks.add(bookmark)) {
                    bookmarkStore.saveBookmarks();
                }
            }
            dismiss();
        } else if (v == backButton) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.zm_bookmark_add_view, viewgroup, false);
        backButton = view.findViewById(R.id.btnBack);
        saveButton = view.findViewById(R.id.btnStore);
        titleEdit = view.findViewById(R.id.edtTitle);
        urlView = view.findViewById(R.id.txtURL);
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("bookmark_title");
            url = arguments.getString("bookmark_url");
        }
        // Absent arguments become empty strings, so setText and the save check start from a
        // non-null value.
        if (title == null) {
            title = "";
        }
        if (url == null) {
            url = "";
        }
        titleEdit.setText(title);
        urlView.setText(url);
        saveButton.setEnabled(!StringUtil.m(url));
        titleEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // Text is trimmed before storing, so "  My page " becomes "My page". Text for
                // which StringUtil.m holds is stored as an empty string.
                String val = s.toString().trim();
                if (StringUtil.m(val)) {
                    BookmarkAddFragment.this.title = "";
                } else {
                    BookmarkAddFragment.this.title = val;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        urlView.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                String val = s.toString().trim();
                if (StringUtil.m(val)) {
                    BookmarkAddFragment.this.url = "";
                } else {
                    BookmarkAddFragment.this.url = val;
                }
                // The save button is re-evaluated on every URL change, using the same check that
                // onCreateView made.
                saveButton.setEnabled(!StringUtil.m(url));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        return view;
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
