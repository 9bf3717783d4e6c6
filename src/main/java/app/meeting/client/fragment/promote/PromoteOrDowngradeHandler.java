package app.meeting.client.fragment.promote;

import com.zipow.videobox.confapp.meeting.PromoteOrDowngradeItem;

/** Carries out a promotion to panelist (or a demotion to attendee) that a list screen asked for. */
public interface PromoteOrDowngradeHandler {
    void promoteOrDowngrade(PromoteOrDowngradeItem item);
}
