/*
 * Callback for a likes list that opens the attendee screen for the given attendee. It switches the
 * fragment's content to the ATTENDEE type, with parameters built from that attendee.
 */
package app.ui.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.fragments.LikesListFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.AttendeeParams;

public final class AttendeeOpenConsumer implements Consumer {
    public final LikesListFragment fragment;

    public AttendeeOpenConsumer(LikesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) {
        this.fragment.contentSwitcher().switchContent(ContentTypes.ATTENDEE, AttendeeParams.create((Attendee) value));
    }
}
