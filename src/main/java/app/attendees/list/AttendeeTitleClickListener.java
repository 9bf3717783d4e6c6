/*
 * Passes a click on the attendees host screen's title to the host fragment's presenter; the
 * clicked view itself is ignored.
 */
package app.attendees.list;

import android.view.View;

import com.brivivel.android.app.fragments.attendees.AttendeesHostFragment;

public final class AttendeeTitleClickListener implements View.OnClickListener {
    public final AttendeesHostFragment fragment;

    public AttendeeTitleClickListener(AttendeesHostFragment attendeesHostFragment) {
        this.fragment = attendeesHostFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.presenter.onTitleClicked();
    }
}
