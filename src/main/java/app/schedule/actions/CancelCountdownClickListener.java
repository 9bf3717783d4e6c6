/*
 * Click listener that ends the controller's pending tooltip countdown early, running its finish
 * logic at once and then discarding the timer.
 */
package app.schedule.actions;

import android.os.CountDownTimer;
import android.view.View;

import com.brivivel.android.app.fragments.schedule.NowButtonViewController;

public final class CancelCountdownClickListener implements View.OnClickListener {
    public final NowButtonViewController controller;

    public CancelCountdownClickListener(NowButtonViewController nowButtonViewController) {
        this.controller = nowButtonViewController;
    }

    @Override
    public final void onClick(View view) {
        NowButtonViewController controller = this.controller;
        CountDownTimer timer = controller.tooltipTimer;
        if (timer != null) {
            // onFinish is invoked by hand so the end-of-countdown behaviour happens now; cancel()
            // then stops the timer from delivering it again later.
            timer.onFinish();
            controller.tooltipTimer.cancel();
            // Clearing the field makes a second click skip this block.
            controller.tooltipTimer = null;
        }
    }
}
