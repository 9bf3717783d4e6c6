package app.audio.autoconnect;

import com.zipow.videobox.confapp.meeting.PromoteOrDowngradeItem;

import app.chat.ui.AttendeeItem2;
import app.meeting.client.fragment.promote.PromoteOrDowngradeHandler;
import us.zoom.androidlib.app.ZMDialogFragment;

/** The list of a webinar's attendees; a promotion asked for from a row's menu goes to its handler. */
public class AttendeeListFragment extends ZMDialogFragment {
    public PromoteOrDowngradeHandler promoteHandler;

    /** Promotes the attendee to panelist (item type 1). */
    public void promoteAttendee(AttendeeItem2 attendee) {
        if (promoteHandler != null && attendee != null) {
            promoteHandler.promoteOrDowngrade(new PromoteOrDowngradeItem(attendee, 1));
        }
    }
}
