package app.meeting.core.util;

import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfMgr;

/**
 * The conference state the SDK glue (app.meeting) checks before it acts: connected, in the meeting with a user of
 * its own, webinar, view-only, breakout room.
 */
public final class ConfStateChecker {

    private ConfStateChecker() {
    }

    /** Whether the conference is connected; the flag is the callers' "log when not" switch. */
    public static boolean isConfConnected(boolean log) {
        return ConfMgr.getInstance().isConfConnected();
    }

    /** Connected and joined: the conference knows the own user. */
    public static boolean isInConf(boolean log) {
        return isConfConnected(log) && ConfMgr.getInstance().getMyself() != null;
    }

    public static boolean check(boolean log) {
        return isInConf(log);
    }

    public static boolean isInMeeting() {
        return isConfConnected(false);
    }

    public static boolean isMeetingReady() {
        return isInConf(false);
    }

    /** Waiting room: connected, but the own user is not in the meeting yet. */
    public static boolean isInWaitingRoom() {
        return isConfConnected(false) && ConfMgr.getInstance().getMyself() == null;
    }

    public static boolean isInBO() {
        return isInConf(false) && ConfMgr.getInstance().getBOMgr().isInBOMeeting();
    }

    public static boolean isWebinar() {
        CmmConfContext context = ConfMgr.getInstance().getConfContext();
        return context != null && context.isWebinar();
    }

    public static boolean isViewOnly() {
        return ConfMgr.getInstance().isViewOnlyMeeting();
    }

    /** A meeting without video, or a view-only attendee, may not send video. */
    public static boolean isVideoRestricted() {
        return ConfMgr.getInstance().isNoVideoMeeting() || isViewOnly();
    }

    /** In silent mode (put on hold) the own user sees nobody else. */
    public static boolean isSelfOnlyMode() {
        CmmUser myself = ConfMgr.getInstance().getMyself();
        return myself != null && myself.inSilentMode();
    }

    /** Conference events are of no use while not in the conference. */
    public static boolean shouldSkipEvents() {
        return !isInConf(false);
    }

    public static boolean canHandleInternalCmd() {
        return isInConf(false);
    }
}
