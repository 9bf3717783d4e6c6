package app.audio.autoconnect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.zipow.videobox.view.ZMScheduleMeetingOptionLayout;

/**
 * The schedule-a-meeting screen: the topic, and the personal options shown when the meeting is scheduled for
 * oneself. It listens to its option layout's "schedule for" choice.
 */
public class ScheduleFragment extends Fragment implements ZMScheduleMeetingOptionLayout.ScheduleOptionListener {
    public EditText topicEdit;
    public View personalOptionsView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        topicEdit = new EditText(inflater.getContext());
        personalOptionsView = new LinearLayout(inflater.getContext());
        ZMScheduleMeetingOptionLayout optionLayout = new ZMScheduleMeetingOptionLayout(inflater.getContext());
        optionLayout.scheduleOptionListener = this;
        root.addView(topicEdit);
        root.addView(optionLayout);
        root.addView(personalOptionsView);
        topicEdit.setHint(getTopicHint(null));
        return root;
    }

    /** The topic suggested for a meeting of the given host: "NAME's Meeting", or "My Meeting" without a name. */
    public String getTopicHint(String name) {
        return name == null || name.isEmpty() ? "My Meeting" : name + "'s Meeting";
    }
}
