/*
 * Click listener for the now button: it gives a short haptic pulse, ends any running tooltip
 * countdown and scrolls the schedule to the present.
 */
package app.schedule.actions;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;

import com.brivivel.android.app.fragments.schedule.NowButtonViewController;

public final class NowButtonClickListener implements View.OnClickListener {
    public final NowButtonViewController controller;

    public NowButtonClickListener(NowButtonViewController nowButtonViewController) {
        this.controller = nowButtonViewController;
    }

    @Override
    public final void onClick(View view) {
        // The 25-millisecond vibration comes first, before the tooltip closes or the list scrolls.
        NowButtonViewController controller = this.controller;
        ((Vibrator) controller.context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(25L);
        // Same dismissal as CancelCountdownClickListener: run the finish logic now, cancel so it
        // cannot fire again, and clear the field.
        CountDownTimer timer = controller.tooltipTimer;
        if (timer != null) {
            timer.onFinish();
            controller.tooltipTimer.cancel();
            controller.tooltipTimer = null;
        }
        // Scrolling happens whether or not a tooltip was showing.
        controller.presenter.scrollToNow();
    }
}
