/*
 * Click callback for a mentions screen that hands the clicked stripped attendee to the fragment's
 * presenter.
 */
package app.ui.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.fragments.MentionsFragment;
import com.brivivel.android.app.model.attendee.AttendeeStripped;

public final class AttendeeClickConsumer implements Consumer {
    public final MentionsFragment fragment;

    public AttendeeClickConsumer(MentionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) {
        // The presenter field is read at call time, so it must be set before the first click
        // arrives.
        this.fragment.presenter.attendeeClicked((AttendeeStripped) value);
    }
}
