/*
 * Opens an attendee's detail screen when an attendee is passed in. It asks the attendee fragment's
 * content switcher to show the attendee content type, with parameters built from that attendee.
 */
package app.attendees.list;

import androidx.core.util.Consumer;

import com.brivivel.android.app.fragments.attendees.AttendeeFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.AttendeeParams;

public final class AttendeeOpenConsumer implements Consumer {
    public final AttendeeFragment fragment;

    public AttendeeOpenConsumer(AttendeeFragment attendeeFragment) {
        this.fragment = attendeeFragment;
    }

    @Override
    public final void accept(Object obj) {
        BaseAppFragment baseAppFragment = this.fragment;
        // The raw Consumer passes an Object, so any value that is not an Attendee fails here with
        // ClassCastException.
        Attendee attendee = (Attendee) obj;
        baseAppFragment.contentSwitcher().switchContent(ContentTypes.ATTENDEE, AttendeeParams.create(attendee));
    }
}
