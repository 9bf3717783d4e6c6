/*
 * Builds a cancelable alert with a stop button and a cancel button. The stop button gets the
 * record manager from the conference manager when it is clicked and calls stopRecord(true) on it.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import com.brivivel.zoom.R;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.RecordMgr;

import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;

/**
 * Asks before the meeting's cloud recording stops; "Stop" stops it through the record manager.
 */
public class StopRecordDialog extends ZMDialogFragment {

    public StopRecordDialog() {
        setCancelable(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
        builder.title = getString(R.string.zm_title_stop_record);
        builder.positiveText = getString(R.string.zm_btn_stop);
        builder.positiveListener = (dialog, which) -> {
            // The manager is fetched on each click, so it matches the conference as it is at that
            // moment, not as it was when the dialog opened.
            RecordMgr recordMgr = ConfMgr.getInstance().getRecordMgr();
            // A null record manager makes the stop button do nothing.
            if (recordMgr != null) {
                recordMgr.stopRecord(true);
            }
        };
        builder.negativeText = getString(R.string.cancel);
        ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = dialog;
        return dialog;
    }
}
