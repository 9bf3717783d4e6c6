package app.chat.threads;

import us.zoom.androidlib.util.ZMAsyncTask;

/** The chat's attachment picker: a popup, and the task that reads the picked file. */
public class AttachmentPickerPanel {
    public ZMAsyncTask asyncTask;
    public Object taskData;
    public boolean popupVisible;

    public void setPopupVisible(boolean visible) {
        popupVisible = visible;
    }
}
