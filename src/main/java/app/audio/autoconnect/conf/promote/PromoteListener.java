package app.audio.autoconnect.conf.promote;

import com.zipow.videobox.confapp.meeting.PromoteOrDowngradeItem;

/** Hears that a participant is to be promoted to panelist or demoted to attendee. */
public interface PromoteListener {
    void onPromoteOrDowngrade(PromoteOrDowngradeItem item);
}
