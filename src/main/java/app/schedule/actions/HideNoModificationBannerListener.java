/*
 * Click listener that asks the schedule pager's presenter to hide the no-modification
 * notification, then logs that the banner was closed.
 */
package app.schedule.actions;

import android.view.View;

import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.fragments.schedule.SchedulePagerFragment;

public final class HideNoModificationBannerListener implements View.OnClickListener {
    public final SchedulePagerFragment fragment;

    public HideNoModificationBannerListener(SchedulePagerFragment schedulePagerFragment) {
        this.fragment = schedulePagerFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.presenter.hideNoModificationNotification();
        // Logged after hiding, so an exception from the presenter skips the event.
        Logbook.logRegistrationCloseModifyDisabledBanner();
    }
}
