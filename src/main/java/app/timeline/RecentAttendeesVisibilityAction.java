/*
 * A ButterKnife action applied to each view in a set of attendee slots. It sets each view's
 * visibility from the size of the captured attendee list and the view's slot index.
 */
package app.timeline;

import android.view.View;

import butterknife.Action;

import com.brivivel.android.app.adapters.timeline.RecentAttendeesViewHolder;

import java.util.List;

public final class RecentAttendeesVisibilityAction implements Action {

    public final List attendees;

    public RecentAttendeesVisibilityAction(List attendees) {
        super();
        this.attendees = attendees;
    }

    // Fewer than three attendees show one avatar, fewer than five show three, otherwise all.
    @Override
    public final void apply(View view, int index) {
        List attendees = this.attendees;
        int visibility = RecentAttendeesViewHolder.DEFAULT_PAGE_INDEX;
        // With four attendees the size is not below 3 but is below 5, so slots 0 to 2 get VISIBLE
        // (0) and slot 3 onward gets GONE (8). With two attendees, only slot 0 is shown.
        if (attendees.size() < 3) {
            if (index == 0) {
                visibility = 0;
            } else {
                visibility = 8;
            }

            view.setVisibility(visibility);
        } else {
            if (attendees.size() < 5) {
                if (index < 3) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }

                view.setVisibility(visibility);
            } else {
                // With five or more attendees every slot is visible, including slots whose index
                // is past the end of the list.
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
