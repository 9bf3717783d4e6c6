/*
 * Countdown timer that sets the given view to GONE once millisInFuture has elapsed. Intermediate
 * ticks do nothing.
 */
package app.schedule.actions;

import android.os.CountDownTimer;
import android.view.View;

import com.brivivel.android.app.fragments.schedule.NowButtonViewController;

public class HideOnFinishTimer extends CountDownTimer {
    public final View view;

    @Override
    public void onFinish() {
        // GONE removes the view from layout as well as hiding it, so surrounding views close the
        // gap.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    public HideOnFinishTimer(NowButtonViewController controller, long millisInFuture, long countDownInterval,
                             View view) {
        // The interval only paces onTick, which is empty here, so only the total duration affects
        // when the view is hidden.
        super(millisInFuture, countDownInterval);

        this.view = view;
    }
}
