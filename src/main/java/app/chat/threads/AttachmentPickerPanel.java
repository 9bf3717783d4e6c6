package app.chat.threads;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivivel.zoom.R;

import us.zoom.androidlib.util.ZMAsyncTask;

/** The chat's attachment picker: a popup, and the task that reads the picked file. */
public class AttachmentPickerPanel {
    public ZMAsyncTask asyncTask;
    public Object taskData;
    public boolean popupVisible;

    /** Which shared files the list shows: 1 images, 2 other files. */
    public int filterType = 2;
    /** The popup choosing filterType. */
    public PopupWindow typePopup;
    /** The session whose shared files are listed. */
    public String listKey;
    public MessageListAdapter adapter;
    public TextView typeLabel;

    public void setPopupVisible(boolean visible) {
        popupVisible = visible;
    }

    /** Lists the shared files of the session again. */
    public void reloadList(String sessionKey) {
        listKey = sessionKey;
        if (adapter != null) {
            adapter.threadKey = sessionKey;
            adapter.onLoadMore();
            adapter.notifyDataSetChanged();
        }
    }

    /** Shows the chosen type on the type button. */
    public void updateTypeLabel() {
        if (typeLabel != null) {
            typeLabel.setText(filterType == 1 ? R.string.zm_lbl_type_images : R.string.zm_lbl_type_files);
        }
    }
}
