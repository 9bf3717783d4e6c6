/*
 * Runnable posted by SwitchDialogClickListener; when it runs, it sets the switch's l to GONE and
 * clears d0, which held this task.
 */
package app.chat.ui;

import android.view.View;

import com.zipow.videobox.view.ConfInterpretationSwitch;

public class HideSwitchTask implements Runnable {
    public final ConfInterpretationSwitch switchView;

    public HideSwitchTask(ConfInterpretationSwitch view) {
        switchView = view;
    }

    @Override
    public void run() {
        switchView.l.setVisibility(View.GONE);
        switchView.d0 = null;
    }
}
