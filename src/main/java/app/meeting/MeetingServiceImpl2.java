/*
 * Tracks meeting state by turning conference status callbacks, failure codes and call-out or
 * call-me updates into MeetingStatus changes and listener notifications. The constructor registers
 * the instance with the SDK UI bridge and with PTUI. After that, both status callbacks, the
 * password result and onConfFail all pass through notifyMeetingStatus. notifyMeetingStatus stores
 * the new status in the shared meetingStatus field and posts delivery to meetingListeners on the
 * main-thread handler. joinFlags collects four separate join signals before entry is reported, and
 * e() clears it while forcing the idle state. Call status updates go through notifyCallStatus to
 * callStatusListeners directly on the calling thread.
 */
package app.meeting;

import com.zipow.videobox.confapp.CmmConfStatus;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.SdkConfUIBridge;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTUI;

import app.meeting.core.util.ConfStateChecker;
import app.video.unit.MainThreadHandler;
import us.zoom.androidlib.util.IListener;
import us.zoom.androidlib.util.ListenerList;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;

public class MeetingServiceImpl2 implements MeetingService, PTUI.IConfFailListener, PTUI.IInviteByCallOutListener, PTUI.ICallMeListener {
    public static final String TAG = "x";

    public ZoomSDK zoomSDK;
    /**
     * Last status passed to notifyMeetingStatus; it starts idle, and each new status is compared
     * against it so repeats are dropped.
     */
    public MeetingStatus meetingStatus = MeetingStatus.MEETING_STATUS_IDLE;

    /**
     * Bit set of join signals from onConfStatusChanged2, using bits 8, 4, 2 and 1; a value of 15
     * means all four arrived, after which it goes back to 0.
     */
    public int joinFlags = 0;

    public ListenerList meetingListeners = new ListenerList();

    public ListenerList callStatusListeners = new ListenerList();

    public MeetingServiceImpl2(ZoomSDK zoomSDK) {
        this.zoomSDK = zoomSDK;
        // sdkConfUIListener is declared further down, but field initializers run before the
        // constructor body, so it is already non-null here.
        SdkConfUIBridge.getInstance().addListener(sdkConfUIListener);
        PTUI.getInstance().addConfFailListener(this);
        PTUI.getInstance().addInviteByCallOutListener(this);
        PTUI.getInstance().addCallMeListener(this);
    }

    @Override
    public long a() {
        // Reports 0 instead of the active meeting number when zoomSDK.j() returns false.
        if(!zoomSDK.j()) {
            return 0;
        }
        return PTApp.getInstance().getActiveMeetingNo() ;
    }

    @Override
    public void b(MeetingStatusListener listener) {
        meetingListeners.c(listener);
    }

    @Override
    public void c(MeetingStatusListener listener) {
        meetingListeners.a(listener);
    }

    @Override
    public void d(boolean end) {
        // Leaving or ending is only attempted in these four states; any other status returns
        // without touching ConfMgr.
        if (getMeetingStatus() != MeetingStatus.MEETING_STATUS_CONNECTING
                && getMeetingStatus() != MeetingStatus.MEETING_STATUS_INMEETING
                && getMeetingStatus() != MeetingStatus.MEETING_STATUS_IN_WAITING_ROOM
                && getMeetingStatus() != MeetingStatus.MEETING_STATUS_WAITINGFORHOST) {
            return;
        }
        ConfMgr confMgr = ConfMgr.getInstance();
        CmmConfStatus cmmConfStatus = confMgr.getConfStatusObj();
        // Ending the whole conference needs end to be true, a non-null status object and the host
        // role; any other combination, including a null status object, leaves instead.
        if (cmmConfStatus != null && end && cmmConfStatus.isHost()) {
            confMgr.endConference();
        } else {
            confMgr.leaveConference();
        }
    }

    @Override
    public void e() {
        // Clearing joinFlags drops any partly collected join signals, so they cannot complete a
        // later join.
        joinFlags = 0;
        notifyMeetingStatus(MeetingStatus.MEETING_STATUS_IDLE, 0, 0);
    }

    @Override
    public boolean f(String url) {
        return PTApp.getInstance().handleZoomWebUrl(url);
    }

    public final void notifyMeetingStatus(final MeetingStatus status, final int errorCode, final int internalErrorCode) {
        // An equal status returns early even when the error codes differ; for example, a second
        // FAILED with a new code is never delivered.
        if (status == meetingStatus) {
            return;
        }
        if (status != null && meetingStatus != null) {
            ZMLog.e(TAG, new StringBuilder().append("notifyMeetingStatus: old status=").append(meetingStatus).append(" new status").append(status).toString());
        }
        // The field is updated before the post, so getMeetingStatus shows the change at once while
        // listeners hear of it later on the main thread.
        meetingStatus = status;
        MainThreadHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // The listener array is fetched when the runnable runs, not when the status
                // changed.
                IListener[] listeners = meetingListeners.b();
                for (IListener listener : listeners) {
                    ((MeetingStatusListener)listener).onMeetingStatusChanged(status, errorCode, internalErrorCode);
                }
            }
        });
    }

    @Override
    public MeetingStatus getMeetingStatus() {
        // Reports idle whenever zoomSDK.j() returns false, whatever the stored field holds.
        if(!zoomSDK.j()) {
            return MeetingStatus.MEETING_STATUS_IDLE;
        }
        return meetingStatus;
    }
    public SdkConfUIBridge.ISDKConfUIListener sdkConfUIListener = new SdkConfUIBridge.SimpleSDKConfUIListener() {
        @Override
        public boolean onConfStatusChanged(int status) {
            // Starting from the current status makes unmapped codes resolve to it, and
            // notifyMeetingStatus then ignores them as repeats.
            MeetingStatus mappedStatus = meetingStatus;
            switch (status) {
                case 2:
                case 5:
                case 10:
                    mappedStatus = MeetingStatus.MEETING_STATUS_CONNECTING;
                    break;
                case 14:
                    mappedStatus = MeetingStatus.MEETING_STATUS_DISCONNECTING;
                    break;
                case 20:
                    mappedStatus  = MeetingStatus.MEETING_STATUS_RECONNECTING;
                    break;
                case 16:
                    mappedStatus  = MeetingStatus.MEETING_STATUS_WEBINAR_PROMOTE;
                    break;
                case 17:
                    mappedStatus  = MeetingStatus.MEETING_STATUS_WEBINAR_DEPROMOTE;
                    break;
            }
            notifyMeetingStatus(mappedStatus, 0, 0);

            return true;
        }

        @Override
        public boolean onConfStatusChanged2(int status, long notLogin) {
            // newFlag marks whether this status is one of the four join signals; for example, 5
            // then 8 leave joinFlags at 9, and after 6 and 62 it reaches 15.
            int newFlag = 0;
            if (status == 5) {
                joinFlags |= 8;
                newFlag = 1;
            } else if (status == 6) {
                joinFlags |= 4;
                newFlag = 1;
            } else if (status == 62) {
                joinFlags |= 2;
                newFlag = 1;
            } else if (status == 8) {
                joinFlags |= 1;
                newFlag = 1;
            }
            if (newFlag != 0) {
                // the meeting is entered only once all four flags have been collected
                boolean isAllReady = joinFlags == 15;
                if (isAllReady) {
                    MeetingStatus mappedStatus;
                    // The waiting-room check decides which of the two entry statuses is reported.
                    if (ConfStateChecker.isInWaitingRoom()) {
                        mappedStatus = MeetingStatus.MEETING_STATUS_IN_WAITING_ROOM;
                    } else {
                        mappedStatus = MeetingStatus.MEETING_STATUS_INMEETING;
                    }
                    // Reset before notifying so the next join starts collecting from zero.
                    joinFlags = 0;
                    notifyMeetingStatus(mappedStatus, 0, 0);
                }
            } else {
                // Status 39 reports entry at once, without waiting for or changing joinFlags.
                if (status == 39) {
                    MeetingStatus mappedStatus;
                    if (ConfStateChecker.isInWaitingRoom()) {
                        mappedStatus = MeetingStatus.MEETING_STATUS_IN_WAITING_ROOM;
                    } else {
                        mappedStatus = MeetingStatus.MEETING_STATUS_INMEETING;
                    }
                    notifyMeetingStatus(mappedStatus, 0, 0);
                }
            }

            return true;
        }

        @Override
        public void onJoinConfConfirmPasswordValidateResult(boolean isMeetingPassword, boolean validateSucceed) {
            // Only a successful meeting-password check moves to waiting-for-host; a failure or a
            // non-meeting password leaves the status unchanged.
            if (isMeetingPassword && validateSucceed) {
                notifyMeetingStatus(MeetingStatus.MEETING_STATUS_WAITINGFORHOST, 0, 0);
            }
        }
    };

    public final void notifyCallStatus(int requestCapability) {
        // A zero status is never forwarded to listeners.
        if (requestCapability == 0) {
            return;
        }
        // Unlike meeting status, delivery here is synchronous on the caller's thread, and each
        // listener is cast to StatusListener.
        IListener[] listeners = callStatusListeners.b();
        for (IListener listener : listeners) {
            ((StatusListener)listener).onStatusChanged(requestCapability);
        }
    }

    @Override
    public void onCallMeStatusChanged(int status) {
        notifyCallStatus(status);
    }

    @Override
    public void onCallOutStatusChanged(int status) {
        notifyCallStatus(status);
    }

    @Override
    public void onConfFail(int code, int retry) {
        // Every reported case uses FAILED with retry passed as internalErrorCode; code 1 reports
        // nothing, unlisted codes map to 100, and for example code 5 becomes errorCode 15.
        MeetingStatus status = MeetingStatus.MEETING_STATUS_FAILED;
        switch (code) {
            case 1:
                break;
            case 4:
                notifyMeetingStatus(status, 4, retry);
                break;
            case 5:
                notifyMeetingStatus(status, 15, retry);
                break;
            case 8:
                notifyMeetingStatus(status, 21, retry);
                break;
            case 10:
                notifyMeetingStatus(status, 10, retry);
                break;
            case 11:
                notifyMeetingStatus(status, 5, retry);
                break;
            case 12:
                notifyMeetingStatus(status, 6, retry);
                break;
            case 13:
                notifyMeetingStatus(status, 11, retry);
                break;
            case 14:
                notifyMeetingStatus(status, 8, retry);
                break;
            case 15:
                notifyMeetingStatus(status, 9, retry);
                break;
            case 17:
                notifyMeetingStatus(status, 13, retry);
                break;
            case 18:
                notifyMeetingStatus(status, 14, retry);
                break;
            case 19:
                notifyMeetingStatus(status, 7, retry);
                break;
            case 20:
                notifyMeetingStatus(status, 12, retry);
                break;
            case 21:
                notifyMeetingStatus(status, 16, retry);
                break;
            case 22:
                notifyMeetingStatus(status, 17, retry);
                break;
            case 23:
                notifyMeetingStatus(status, 18, retry);
                break;
            case 24:
                notifyMeetingStatus(status, 19, retry);
                break;
            case 26:
                notifyMeetingStatus(status, 20, retry);
                break;
            default:
                notifyMeetingStatus(status, 100, retry);
                break;
        }
    }
}
