/*
 * Shows a dialog fragment where the user edits the topic of the current meeting. onCreateView
 * fills the text field from the conference manager when a conference is connected, or sets a hint
 * built from the user's screen name. It also wires the clear, save and back controls and the
 * keyboard action. saveTopic checks the network, trims the text and hands it to the conference
 * manager. Back and a successful save both end in dismiss, which hides the soft keyboard before
 * finishing the fragment.
 */
package app.audio.autoconnect;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.brivivel.zoom.R;
import com.zipow.videobox.confapp.ConfMgr;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.NetworkUtil;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.util.UIUtil;

public class MeetingTopicFragment extends ZMDialogFragment implements View.OnClickListener {

    public static final int NONE = 0;

    public EditText topicInput;

    public Button saveButton;

    public Button backButton;

    public ImageView clearButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.zm_meeting_topic, container, false);

        topicInput = (EditText) v.findViewById(R.id.edtMeetingTopic);
        saveButton = (Button) v.findViewById(R.id.btnSave);
        backButton = (Button) v.findViewById(R.id.btnBack);
        clearButton = (ImageView) v.findViewById(R.id.imgClear);

        // Shows the clear icon only while the field holds text; INVISIBLE keeps the icon's layout
        // space when it is hidden.
        topicInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                    int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        // With no connected conference the field stays empty and has no hint.
        if (ConfMgr.getInstance().isConfConnected()) {
            String meetingTopic = ConfMgr.getInstance().getMeetingTopic();
            if (!StringUtil.m(meetingTopic)) {
                topicInput.setText(meetingTopic);
                // Places the cursor after the last character so that typing extends the existing
                // topic.
                topicInput.setSelection(meetingTopic.length());
            } else if (ConfMgr.getInstance().getMyself() != null) {
                // The hint formats the string resource with the user's own screen name; getMyself
                // is checked first because its result is dereferenced here.
                String hint = String.format(getString(R.string.zm_mi_meeting_topic_name_105983),
                        ConfMgr.getInstance().getMyself().getScreenName());
                topicInput.setHint(hint);
            }
        }

        clearButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // Every editor action saves and is reported as handled, whatever its actionId or event.
        topicInput.setOnEditorActionListener((view, actionId, event) -> {
            saveTopic();
            return true;
        });

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void dismiss() {
        // The host activity must be a ZMActivity, or this cast throws ClassCastException.
        UIUtil.closeSoftKeyboardInActivity((ZMActivity) getActivity());
        finishFragment(true);
    }

    public final void saveTopic() {
        // The keyboard is closed first so that it is gone on every exit path, including the
        // network-failure return.
        UIUtil.closeSoftKeyboard(getActivity(), saveButton);
        // Without a network the topic is not sent and the dialog stays open with a toast; the
        // activity is checked because getActivity returns null once the fragment is detached.
        if (!NetworkUtil.g(getActivity())) {

            String msg = getString(R.string.zm_msg_disconnected_try_again);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
            }
            return;
        }

        String topic = topicInput.getText().toString().trim();
        if (!StringUtil.m(topic)) {

            // A false result keeps the dialog open with a toast so the user can retry; only a true
            // result dismisses.
            boolean success = ConfMgr.getInstance().setMeetingTopic(topic);
            if (!success) {
                String msg = getString(R.string.zm_lbl_profile_change_fail_cannot_connect_service);
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                }
            } else {
                dismiss();
            }
        } else {
            // When the trimmed text does not pass the StringUtil check, nothing is sent and the
            // dialog simply closes.
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        // Clearing the text fires afterTextChanged, which hides the clear icon.
        if (id == R.id.imgClear) {
            topicInput.setText("");
        } else if (id == R.id.btnBack) {
            dismiss();
        } else if (id == R.id.btnSave) {
            saveTopic();
        }
    }
}
