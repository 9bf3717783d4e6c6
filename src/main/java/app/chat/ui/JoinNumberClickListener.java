/*
 * Handles a tap on a saved meeting in the join dialog: it copies the meeting's stored value into
 * the owner's matching input field, switches the input mode, moves focus to the next input with
 * the cursor at its end, and then dismisses the dialog.
 */
package app.chat.ui;

import android.view.View;
import android.widget.EditText;

import com.zipow.videobox.CmmSavedMeeting;

public class JoinNumberClickListener implements View.OnClickListener {
    public final JoinConfView.JoinDialog dialog;
    public final CmmSavedMeeting meeting;

    public JoinNumberClickListener(JoinConfView.JoinDialog dialog, CmmSavedMeeting meeting) {
        this.dialog = dialog;
        this.meeting = meeting;
    }

    @Override
    public void onClick(View v) {
        JoinConfView.JoinDialog.Listener listener = dialog.listener;
        if (listener != null) {
            // The cast requires the dialog's listener to be a MeetingSelectListener; any other
            // type throws ClassCastException.
            JoinConfView.MeetingSelectListener selectListener = (JoinConfView.MeetingSelectListener) listener;
            if (meeting != null) {
                String number = meeting.f;
                // fill the matching input field and switch the input mode accordingly
                if (b.h.a.d.u.ArrayUtils.isValidIdentifier(number)) {
                    selectListener.owner.edtLinkName.setText(number);
                    selectListener.owner.setInputMode(1);
                } else {
                    selectListener.owner.edtNumber.setText(number);
                    selectListener.owner.setInputMode(0);
                }
                selectListener.owner.edtNextInput.requestFocus();
                EditText edtNextInput = selectListener.owner.edtNextInput;
                edtNextInput.setSelection(edtNextInput.length());
            }
        }
        // Runs even when there is no listener or no meeting.
        dialog.dismiss();
    }
}
