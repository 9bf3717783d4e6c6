/*
 * Wraps a BO id and forwards join and leave requests for it to the BOController singleton. An id
 * of zero returns false without making any call.
 */
package app.meeting;

import com.zipow.videobox.confapp.bo.BOController;

import us.zoom.sdk.IBOAttendee;

public class BOAttendeeImpl implements IBOAttendee {

    public long boId;

    public BOAttendeeImpl(long id) {
        this.boId = id;
    }

    @Override
    public boolean leaveBo() {
        return boId != 0 && BOController.getInstance().leaveBO(boId);
    }

    @Override
    public boolean joinBo() {
        return 0 != boId && BOController.getInstance().joinBO(boId);
    }
}
