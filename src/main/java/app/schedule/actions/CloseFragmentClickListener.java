/*
 * Closes the schedule pager fragment it was built with, by calling its closeFragment method on
 * every click.
 */
package app.schedule.actions;

import android.view.View;

import com.brivivel.android.app.fragments.schedule.SchedulePagerFragment;

public final class CloseFragmentClickListener implements View.OnClickListener {
    public final SchedulePagerFragment fragment;

    @Override
    public final void onClick(View it) {
        fragment.closeFragment();
    }

    public CloseFragmentClickListener(SchedulePagerFragment fragment) {
        this.fragment = fragment;
    }
}
