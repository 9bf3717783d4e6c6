/*
 * Shows a tooltip pointing at a toolbar menu item's action view, at most once per request. Callers
 * set tooltipView, overflowMenuItem and pendingTooltip to true before calling showTooltip. The
 * method fills the text, places the tooltip horizontally against the item, shows it, vibrates
 * briefly and starts a ten-second timer that hides it again. It then tells the presenter and
 * clears the flag, so later calls do nothing until the flag is set again.
 */
package com.brivivel.android.app.fragments.schedule;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.mvp.schedule.SchedulePresenter;
import com.brivivel.android.app.utils.Utils;

public class NowButtonViewController {
    public final Context context;
    public final SchedulePresenter presenter;

    @BindView(R.id.toolbar)
    public Toolbar vToolbar;

    public View tooltipView;
    public MenuItem overflowMenuItem;
    public int menuItemPosition;

    /**
     * Replaced on every shown tooltip; the tap listener reads this field when clicked, so a tap
     * reaches the latest timer.
     */
    public CountDownTimer tooltipTimer;
    public boolean pendingTooltip = false;

    public NowButtonViewController(Context ctx,
                                   SchedulePresenter presenter) {
        this.context = ctx;
        this.presenter = presenter;
    }

    public void showTooltip(){
        // With the flag unset, nothing happens at all, including no vibration and no presenter
        // callback.
        if (pendingTooltip) {
            final String tooltipText = context.getString(R.string.go_to_current_date_and_time);
            final View tooltipView = this.tooltipView;
            final View tooltip = tooltipView.findViewById(R.id.tooltip);
            ((TextView) tooltip.findViewById(R.id.text)).setText(tooltipText);

            int[] overflowButtonLocation = new int[2];
            // Index 0 receives the action view's left x in window coordinates and is the only
            // value used. overflowMenuItem must have an action view for this call and the width
            // read below.
            overflowMenuItem.getActionView().getLocationInWindow(overflowButtonLocation);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tooltip.getLayoutParams();

            int availableInMargin = Utils.dipToPixels(context, 26);

            // The margin is the display width minus the item's left x, minus half its width, minus
            // 26 passed through Utils.dipToPixels. Example: display 1080, item at x 960 and 96
            // wide, 26 giving 78 px, so 1080 − 960 − 48 − 78 = −6. When the parent spans the
            // display width, the tooltip's end therefore lies that converted 26 past the item's
            // center.
            params.setMarginEnd(Utils.getDisplaySize(context).x - overflowButtonLocation[0]
                    - (int) (overflowMenuItem.getActionView().getWidth() * .5) - availableInMargin);
            tooltip.setLayoutParams(params);
            // Tapping the tooltip dismisses it before the timer runs out
            tooltip.setOnClickListener(v -> {
                // cancel stops the countdown without calling onFinish, so onFinish is called by
                // hand to hide the tooltip at once.
                tooltipTimer.cancel();
                tooltipTimer.onFinish();
            });

            tooltip.setVisibility(View.VISIBLE);

            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrator.vibrate(long) takes milliseconds, so this is a 15 ms pulse.
            vibrator.vibrate(15);

            // onTick is empty, so the 5 s interval has no visible effect; only the 10 s total
            // decides when the tooltip hides.
            long millisInFuture = 1000 * 10;
            long countDownInterval = 1000 * 5;
            tooltipTimer = new CountDownTimer(millisInFuture, countDownInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    tooltip.setVisibility(View.GONE);
                }
            };
            tooltipTimer.start();

            presenter.onTooltipShown();

            pendingTooltip = false;
        }
    }
}
