package app.chat.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivel.zoom.R;
import com.zipow.videobox.CmmSavedMeeting;

import java.util.List;

/**
 * The join-a-meeting form: the meeting number or the personal link name (input mode 0 or 1, one field shown
 * at a time) and the next field to fill. A saved meeting picked in its JoinDialog fills the form.
 */
public class JoinConfView extends LinearLayout {
    public final EditText edtNumber;
    public final EditText edtLinkName;
    public final EditText edtNextInput;
    public int inputMode;

    public JoinConfView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        edtNumber = new EditText(context);
        edtNumber.setHint(R.string.zm_hint_meeting_id);
        edtLinkName = new EditText(context);
        edtLinkName.setHint(R.string.zm_hint_personal_link_name);
        edtNextInput = new EditText(context);
        edtNextInput.setHint(R.string.zm_hint_screen_name);
        addView(edtNumber);
        addView(edtLinkName);
        addView(edtNextInput);
        setInputMode(0);
    }

    /** 0: by meeting number; 1: by personal link name. */
    public void setInputMode(int mode) {
        inputMode = mode;
        edtNumber.setVisibility(mode == 0 ? VISIBLE : GONE);
        edtLinkName.setVisibility(mode == 1 ? VISIBLE : GONE);
    }

    /** Shows the saved meetings to pick one from. */
    public JoinDialog showSavedMeetings(List<CmmSavedMeeting> meetings) {
        JoinDialog dialog = new JoinDialog(getContext(), meetings);
        dialog.listener = new MeetingSelectListener(this);
        dialog.show();
        return dialog;
    }

    /** The list of saved meetings; a tap on one reports to the listener (JoinNumberClickListener). */
    public static class JoinDialog extends Dialog {
        public interface Listener {
        }

        public Listener listener;

        public JoinDialog(Context context, List<CmmSavedMeeting> meetings) {
            super(context);
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(VERTICAL);
            for (CmmSavedMeeting meeting : meetings) {
                TextView row = new TextView(context);
                int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
                row.setPadding(padding, padding, padding, padding);
                row.setText(meeting.f);
                row.setOnClickListener(new JoinNumberClickListener(this, meeting));
                list.addView(row);
            }
            setContentView(list);
        }
    }

    /** Fills the owner's form with the meeting picked. */
    public static class MeetingSelectListener implements JoinDialog.Listener {
        public final JoinConfView owner;

        public MeetingSelectListener(JoinConfView owner) {
            this.owner = owner;
        }
    }
}
