/*
 * Dialog click handler that ignores which button was pressed. It shows the switch and stores a new
 * HideSwitchTask in d0. It then posts that task on l to run after 5 seconds and calls a(). The
 * task clears d0 when it runs.
 */
package app.chat.ui;

import android.content.DialogInterface;
import android.view.View;

import com.zipow.videobox.view.ConfInterpretationSwitch;

public class SwitchDialogClickListener implements DialogInterface.OnClickListener {
    public final ConfInterpretationSwitch switchView;

    public SwitchDialogClickListener(ConfInterpretationSwitch root) {
        switchView = root;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        switchView.setVisibility(View.VISIBLE);
        HideSwitchTask hideTask = new HideSwitchTask(switchView);
        switchView.d0 = hideTask;
        switchView.l.postDelayed(hideTask, 5 * 1000L);
        switchView.a();
    }
}
