/*
 * Applies a choice from a schedule-for dialog to the option layout, as scheduling either for
 * oneself or for the picked user. It then updates the listener fragment's personal options
 * visibility and its topic hint to match.
 */
package app.chat.ui;

import android.content.DialogInterface;
import android.view.View;

import app.audio.autoconnect.ScheduleFragment;
import app.widget.ItemList;

import com.brivivel.zoom.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.view.ZMScheduleMeetingOptionLayout;

import us.zoom.androidlib.util.ResourcesUtil;

public class ScheduleOptionClickListener implements DialogInterface.OnClickListener {

    public final ZMScheduleMeetingOptionLayout optionLayout;
    public final ItemList dataSource;

    public ScheduleOptionClickListener(ZMScheduleMeetingOptionLayout optionLayout, ItemList dataSource) {
        this.optionLayout = optionLayout;
        this.dataSource = dataSource;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes dataSource.items, whose entries must be ScheduleForItem.
        ZMScheduleMeetingOptionLayout.ScheduleForItem option = (ZMScheduleMeetingOptionLayout.ScheduleForItem) dataSource.items.get(which);

        ZMScheduleMeetingOptionLayout layout = optionLayout;
        int optionStyle = ZMScheduleMeetingOptionLayout.optionStyle;
        boolean checked = false;

        String hint = null;

        // Action 0 counts as scheduling for oneself only while zm_config_pmi_enabled reads true,
        // with true passed as the fallback. When the flag is false, even action 0 takes the other
        // branch and stores that item's user id and label.
        if (ResourcesUtil.getBoolean(layout.getContext(), R.bool.zm_config_pmi_enabled, true) && option.getAction() == 0) {
            // A null user id and a null name mean the meeting is scheduled for the current user,
            // and the hint uses the user's own name.
            layout.scheduleForUserId = null;
            layout.scheduleForUserName = null;
            layout.scheduleForText.setText(R.string.zm_lbl_schedule_for_myself);
            hint = PTApp.getInstance().getMyName();
            checked = true;
        } else {
            layout.scheduleForUserId = option.userId;
            layout.scheduleForUserName = option.getLabel();
            layout.scheduleForText.setText(layout.scheduleForUserName);
            hint = layout.scheduleForUserName;
        }

        ZMScheduleMeetingOptionLayout.ScheduleOptionListener listener = layout.scheduleOptionListener;
        if (listener != null) {
            // The listener must be a ScheduleFragment, or this cast throws ClassCastException.
            ScheduleFragment target = (ScheduleFragment) listener;

            // Personal options are visible only when scheduling for oneself and hidden for another
            // user.
            target.personalOptionsView.setVisibility(
                    checked ? View.VISIBLE : View.GONE);

            target.topicEdit.setHint(
                    target.getTopicHint(hint));
            // After the hint changes, moves the cursor to the end of any existing topic text.
            target.topicEdit.setSelection(target.topicEdit.getText().length());
        }
    }
}
