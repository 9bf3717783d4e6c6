/*
 * On click, asks the pager fragment's presenter to hide the no-ticket notification. The presenter
 * field is read at click time, not when the listener is built.
 */
package app.schedule.actions;

import android.view.View;

import com.brivivel.android.app.fragments.schedule.SchedulePagerFragment;

public final class HideNoTicketClickListener implements View.OnClickListener {
    public final SchedulePagerFragment fragment;

    @Override
    public final void onClick(View it) {
        fragment.presenter.hideNoTicketNotification();
    }

    public HideNoTicketClickListener(SchedulePagerFragment fragment) {
        this.fragment = fragment;
    }
}
