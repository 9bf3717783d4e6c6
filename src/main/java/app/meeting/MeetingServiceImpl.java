/*
 * Bridges conference-engine callbacks to registered MeetingEventListener objects and answers
 * queries about the current meeting from ConfMgr state. The constructor registers sdkListener with
 * the SdkConfUIBridge singleton, and most of its callbacks post a Runnable to MainThreadHandler,
 * so listener calls happen later on that handler's thread, after the callback has already
 * returned. Each Runnable first consults ConfStateChecker (connected, ready, self-only mode, skip
 * events), then loops over the listeners and turns raw type and status codes into specific
 * listener methods. Query methods reduce user lists to the caller's own node id in self-only mode,
 * and drop breakout-room members through removeBOUsersFromList when the breakout control status is
 * 2 and this client is outside a breakout. Controllers are built lazily on first request and
 * cached in public fields.
 */
package app.meeting;

import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.CmmConfStatus;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfAppProtos;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.SdkConfUIBridge;
import com.zipow.videobox.confapp.ShareSessionMgr;
import com.zipow.videobox.confapp.VideoSessionMgr;
import com.zipow.videobox.confapp.bo.BOMgr;
import com.zipow.videobox.confapp.bo.BOUtil;
import com.zipow.videobox.confapp.qa.ZoomQABuddy;
import com.zipow.videobox.confapp.qa.ZoomQAComponent;
import com.zipow.videobox.util.ConfLocalHelper;

import java.util.ArrayList;
import java.util.List;

import app.meeting.core.util.ConfStateChecker;
import app.video.unit.ConfSession;
import app.video.unit.FeatureFlags;
import app.video.unit.MainThreadHandler;
import us.zoom.androidlib.util.ListenerList;
import us.zoom.sdk.InMeetingAudioController;
import us.zoom.sdk.InMeetingBOController;
import us.zoom.sdk.InMeetingChatController;
import us.zoom.sdk.InMeetingChatMessage;
import us.zoom.sdk.InMeetingEventHandler;
import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.InMeetingVideoController;
import us.zoom.sdk.ZoomSDK;

/**
 * In-meeting service that forwards conference events to the registered listeners.
 */
public class MeetingServiceImpl implements InMeetingService {

    /**
     * Every dispatch loop reads an Object array from listeners.b() and casts each element to
     * MeetingEventListener, so only objects of that type may be registered here.
     */
    public ListenerList listeners = new ListenerList();
    /**
     * One shared instance is handed to listeners whenever a callback expects them to answer back,
     * such as password or display-name prompts, webinar name-and-email requests and the prompt to
     * close another meeting.
     */
    public InMeetingEventHandler eventHandler = new MeetingEventHandlerImpl();
    /**
     * This field and the four controller fields below stay null until their accessors (m, a, j, c
     * and k) first run. Because the fields are public, a value assigned from outside replaces the
     * lazily built object.
     */
    public InMeetingChatController chatController;
    public InMeetingVideoController videoController;
    public InMeetingAudioController audioController;
    public ShareListeners userController;
    public InMeetingBOController boController;

    /**
     * Each new instance adds its own listener to the bridge singleton, so every instance receives
     * and forwards the same engine events.
     */
    public MeetingServiceImpl() {
        // Java runs field initializers, including sdkListener declared below, before this
        // constructor body, so the object passed here is already built.
        SdkConfUIBridge.getInstance().addListener(sdkListener);
    }

    /**
     * Callbacks that return boolean return true as soon as their Runnable is posted. The return
     * value therefore never reflects whether any listener was reached.
     */
    public SdkConfUIBridge.ISDKConfUIListener sdkListener = new SdkConfUIBridge.SimpleSDKConfUIListener() {
        @Override
        public boolean onChatMessageReceived(String guid, long msgID, final String senderName, final long msgTime,
                                             final String suffix, final String prefix, long receiverType) {
            // Parameters are final so the posted Runnable can read them when it runs later. The
            // connection and mode checks are made at that later time, not when the message
            // arrives.
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (!ConfStateChecker.isConfConnected(false)) {
                        return;
                    }

                    // In self-only mode a message goes through only when msgTime is zero; any
                    // nonzero time drops it.
                    if (ConfStateChecker.isSelfOnlyMode() && msgTime != 0) {
                        return;
                    }

                    if (!ConfStateChecker.shouldSkipEvents()) {
                        // A new InMeetingChatMessage is created for each listener, so listeners
                        // never share a message object.
                        Object[] listen = listeners.b();
                        for (Object l : listen) {
                            InMeetingChatMessage chatMessage = new InMeetingChatMessage();

                            ((MeetingEventListener)l).onChatMessageReceived(chatMessage);
                        }
                    }
                }
            });
            return true;
        }

        // Unlike most callbacks here, this one runs on the calling thread instead of being posted.
        // A silentMode of true reports the listed users as leaving (action 1), and false reports
        // them as joining (action 0). notifyUsersJoinOrLeave returns early on a null or empty
        // list, and in self-only mode it overwrites the list's contents.
        @Override
        public void onConfSilentModeChangedNotification(boolean silentMode,
                                                        List<Long> listUserIsInSilentMode, boolean isCanAutoUnsilence) {
            if (silentMode) {
                notifyUsersJoinOrLeave(MeetingServiceImpl.this, 1, listUserIsInSilentMode);
            } else {
                notifyUsersJoinOrLeave(MeetingServiceImpl.this, 0, listUserIsInSilentMode);
            }

            // onSilentModeChanged is sent only when auto-unsilence is allowed. When
            // isCanAutoUnsilence is false, listeners get only the join or leave notice.
            if (isCanAutoUnsilence) {
                Object[] listen = listeners.b();
                for (Object l : listen) {
                    ((MeetingEventListener)l).onSilentModeChanged(silentMode);
                }
            }
        }

        @Override
        public boolean onConfStatusChanged(final int errorType) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    Object[] listen = listeners.b();
                    for (Object l : listen) {
                        MeetingEventListener meetingEventListener = (MeetingEventListener) l;
                        // Only errorType 11 produces a call; every other value posts a Runnable
                        // that does nothing. The key is fetched again inside the loop, once for
                        // each listener.
                        if (errorType == 11) {
                            byte[] secureKey = ConfMgr.getInstance().getE2EMeetingSecureKey();
                            meetingEventListener.onMeetingSecureKeyNotification(secureKey);
                        }
                    }
                }
            });
            return true;
        }

        @Override
        public boolean onConfStatusChanged2(final int status, final long handledUserId) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // The status-1 work runs once per event, before the loop, so every listener
                    // told of the leave already sees ConfSession's session cleared whenever
                    // sdk.j() returned true.
                    if (status == 1) {

                        ZoomSDK sdk = ZoomSDK.c();
                        if (sdk.j()) {
                            if (sdk.f == null) {
                                sdk.f = new MeetingStatusHolder();
                            }
                            ConfSession.getInstance().session = null;
                        }
                    }

                    Object[] listen = listeners.b();
                    for (Object l : listen) {
                        MeetingEventListener meetingEventListener = (MeetingEventListener) l;
                        switch (status) {
                            case 1:
                                meetingEventListener.onMeetingLeaveComplete(handledUserId);
                                break;
                            case 2:
                                // For status 2 the second argument carries an error code rather
                                // than a user id, and it is narrowed to int.
                                // errorCodeToLeaveReason turns it into a reason, which the switch
                                // maps to a listener failure code, and the raw code is passed
                                // along too. For example, reason 5 yields onMeetingFail(15,
                                // errorType), and any reason not listed yields 100.
                                int errorType = (int) handledUserId;

                                switch (ConfLocalHelper.errorCodeToLeaveReason(errorType)) {
                                    case 1:
                                        // not reported as a failure
                                        break;
                                    case 4:
                                        meetingEventListener.onMeetingFail(4, errorType);
                                        break;
                                    case 5:
                                        meetingEventListener.onMeetingFail(15, errorType);
                                        break;
                                    case 8:
                                        meetingEventListener.onMeetingFail(21, errorType);
                                        break;
                                    case 10:
                                        meetingEventListener.onMeetingFail(10, errorType);
                                        break;
                                    case 11:
                                        meetingEventListener.onMeetingFail(5, errorType);
                                        break;
                                    case 12:
                                        meetingEventListener.onMeetingFail(6, errorType);
                                        break;
                                    case 13:
                                        meetingEventListener.onMeetingFail(11, errorType);
                                        break;
                                    case 14:
                                        meetingEventListener.onMeetingFail(8, errorType);
                                        break;
                                    case 15:
                                        meetingEventListener.onMeetingFail(9, errorType);
                                        break;
                                    case 17:
                                        meetingEventListener.onMeetingFail(13, errorType);
                                        break;
                                    case 18:
                                        meetingEventListener.onMeetingFail(14, errorType);
                                        break;
                                    case 19:
                                        meetingEventListener.onMeetingFail(7, errorType);
                                        break;
                                    case 20:
                                        meetingEventListener.onMeetingFail(12, errorType);
                                        break;
                                    case 21:
                                        meetingEventListener.onMeetingFail(16, errorType);
                                        break;
                                    case 22:
                                        meetingEventListener.onMeetingFail(17, errorType);
                                        break;
                                    case 23:
                                        meetingEventListener.onMeetingFail(18, errorType);
                                        break;
                                    case 24:
                                        meetingEventListener.onMeetingFail(19, errorType);
                                        break;
                                    case 26:
                                        meetingEventListener.onMeetingFail(20, errorType);
                                        break;

                                    default:
                                        meetingEventListener.onMeetingFail(100, errorType);
                                        break;
                                }
                                break;

                            // Here handledUserId is a flag: 1 means true and any other value means
                            // false. Statuses 39, 74 and 75 read it the same way.
                            case 21:
                                meetingEventListener.onSpotlightVideoChanged(handledUserId == 1);
                                break;

                            case 28:
                                // The status object and chat privilege are read again for each
                                // listener. When the status object is missing, that listener gets
                                // nothing for this event.
                                CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
                                if (confStatus == null) {
                                    break;
                                }
                                //chat privilege changed.
                                int chatPriv = confStatus.getAttendeeChatPriviledge();
                                // Webinars report the privilege through
                                // onSinkAllowAttendeeChatNotification, and ordinary meetings
                                // through onSinkAttendeeChatPriviledgeChanged, with the same
                                // value.
                                if (ConfStateChecker.isWebinar()) {
                                    meetingEventListener.onSinkAllowAttendeeChatNotification(chatPriv);
                                } else {
                                    meetingEventListener.onSinkAttendeeChatPriviledgeChanged(chatPriv);
                                }
                                break;

                            case 39:
                                meetingEventListener.onSilentModeChanged(handledUserId == 1);
                                break;

                            case 69:
                                meetingEventListener.onMeetingNeedColseOtherMeeting(eventHandler);
                                break;

                            case 74:
                            case 75:
                                // continue applies to the listener loop, so when the meeting is
                                // not ready this listener is skipped and readiness is checked
                                // again for the next one. Statuses 74 and 75 share this branch,
                                // and the last argument is true only for 74.
                                if (!ConfStateChecker.isMeetingReady()) {
                                    continue;
                                }
                                boolean isCloud = handledUserId == 1;
                                CmmConfContext context = ConfMgr.getInstance().getConfContext();
                                // Stays false when ConfMgr has no conference context, so the
                                // reminder then reports the meeting as not upgradable.
                                boolean isUpgradeAble = false;
                                if (context != null) {
                                    isUpgradeAble = context.canUpgradeThisFreeMeeting();
                                }
                                meetingEventListener.onFreeMeetingReminder(isCloud, isUpgradeAble, status == 74);
                                break;
                        }
                    }
                }
            });
            return true;
        }

        @Override
        public void onDeviceStatusChanged(final int type, final int status) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    Object[] listen = listeners.b();
                    for (Object l : listen) {
                        MeetingEventListener meetingEventListener = (MeetingEventListener) l;
                        //if it is mic and status is feedback
                        if (type == 1 && status == 10) {
                            meetingEventListener.onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError.MobileRTCMicrophoneError_FeedbackDetected);
                        } else if (type == 1 && status == 2) {
                            meetingEventListener.onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError.MobileRTCMicrophoneError_MicUnavailable);
                        }
                    }
                }
            });
        }

        @Override
        public void onJoinConfConfirmMeetingInfo(final boolean needPassword,
                                                 final boolean needUserName, final boolean isFailedPwd) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    Object[] listen = listeners.b();
                    for (Object l : listen) {
                        MeetingEventListener meetingEventListener = (MeetingEventListener) l;
                        // With needPassword false, nothing is sent. With it true, the flags map as
                        // follows: name needed and password not failed gives (true, true); name
                        // needed and password failed gives (true, false); no name needed and
                        // password not failed gives (false, true); no name needed and password
                        // failed sends nothing.
                        if (needPassword) {
                            if (needUserName) {
                                if (isFailedPwd) {
                                    meetingEventListener.onMeetingNeedPasswordOrDisplayName(true, false, eventHandler);
                                } else {
                                    meetingEventListener.onMeetingNeedPasswordOrDisplayName(true, true, eventHandler);
                                }
                            } else if (!isFailedPwd) {
                                meetingEventListener.onMeetingNeedPasswordOrDisplayName(false, true, eventHandler);
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onJoinConfConfirmMeetingStatus(final boolean needPassword, final boolean needUserName) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    Object[] listen = listeners.b();
                    for (Object l : listen) {
                        MeetingEventListener meetingEventListener = (MeetingEventListener) l;
                        // Only the case of needPassword true and needUserName false produces a
                        // prompt, and it uses the same (false, true) arguments as the matching
                        // branch above.
                        if (needPassword && !needUserName) {
                            meetingEventListener.onMeetingNeedPasswordOrDisplayName(false, true, eventHandler);
                        }
                    }
                }
            });
        }

        @Override
        public void onJoinConfConfirmPasswordValidateResult(final boolean success, final boolean isSucess) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    Object[] listen = listeners.b();
                    for (Object l : listen) {
                        MeetingEventListener meetingEventListener = (MeetingEventListener) l;
                        // Only a failed validation triggers a call, and it re-prompts with (true,
                        // false); a successful validation produces no event.
                        if (!success) {
                            meetingEventListener.onMeetingNeedPasswordOrDisplayName(true, false, eventHandler);
                        }
                    }
                }
            });

        }

        @Override
        public boolean onUserEvent(final int type, final long userId, final int error) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (!ConfStateChecker.isMeetingReady()) {
                        return;
                    }

                    // Only user event type 2 is forwarded; every other type returns without
                    // notifying anyone.
                    if (type == 2) {
                        // This applies the same rule as removeBOUsersFromList to a single user.
                        // When the breakout control status is 2 and this client is not in a
                        // breakout, updates about users inside a breakout room are dropped.
                        if (BOUtil.getBOControlStatus() == 2 && !BOUtil.isInBOMeeting()) {
                            ConfMgr confMgr = ConfMgr.getInstance();
                            if (confMgr != null) {
                                CmmUser boUser = confMgr.getUserById(userId);
                                if (boUser != null && boUser.isInBOMeeting()) {
                                    return;
                                }
                            }
                        }

                        CmmUser user = ConfMgr.getInstance().getUserById(userId);
                        // A user in silent mode is not reported, but a user unknown to ConfMgr (a
                        // null result) still is.
                        if (!ConfStateChecker.shouldSkipEvents() && (user == null || !user.inSilentMode())) {
                            // In self-only mode only updates about this client pass; when the
                            // status object is missing, the update is let through.
                            if (ConfStateChecker.isSelfOnlyMode()) {
                                CmmConfStatus status = ConfMgr.getInstance().getConfStatusObj();
                                if (status != null && !status.isMyself(userId)) {
                                    return;
                                }
                            }
                            Object[] listen = listeners.b();
                            for (Object l : listen) {
                                ((MeetingEventListener)l).onMeetingUserUpdated(userId);
                            }
                        }
                    }
                }
            });
            return true;
        }

        @Override
        public boolean onUserJoinEvent(final List<Long> lstUsers) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // The list object from the bridge is filtered in place before the emptiness
                    // check. A list holding only breakout-room users is therefore reported to no
                    // one.
                    removeBOUsersFromList(lstUsers);

                    if (lstUsers.isEmpty()) {
                        return;
                    }

                    // Readiness is checked after filtering, so lstUsers has already been changed
                    // even when no notice is sent.
                    if (!ConfStateChecker.isMeetingReady()) {
                        return;
                    }
                    notifyUsersJoinOrLeave(MeetingServiceImpl.this, 0, lstUsers);
                }
            });
            return true;
        }

        @Override
        public boolean onUserLeftEvent(final List<Long> lstUsers) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    removeBOUsersFromList(lstUsers);

                    if (lstUsers.isEmpty()) {
                        return;
                    }

                    if (!ConfStateChecker.isMeetingReady()) {
                        return;
                    }
                    notifyUsersJoinOrLeave(MeetingServiceImpl.this, 1, lstUsers);
                }
            });
            return true;
        }


        @Override
        public boolean onUserStatusChanged(final int status, final long user_id, final int value) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // The gates run in order: connected, not skipping events, and in self-only
                    // mode the event must concern this client. Only then is the user id converted.
                    if (!ConfStateChecker.isConfConnected(false)) {
                        return;
                    }

                    if (ConfStateChecker.shouldSkipEvents()) {
                        return;
                    }

                    if (ConfStateChecker.isSelfOnlyMode()) {
                        CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
                        if (confStatus != null && !confStatus.isMyself(user_id)) {
                            return;
                        }
                    }

                    // Listeners receive the ConfMgr node id, not the raw user id passed in by the
                    // engine.
                    long userNodeId = getNodeIdByUserId(user_id);

                    // A user ConfMgr does not know gives -1, and the event is dropped unless the
                    // status is 52.
                    if (userNodeId == -1 && status != 52) {
                        return;
                    }

                    Object[] listen = listeners.b();
                    for (Object l : listen) {
                        MeetingEventListener meetingEventListener = (MeetingEventListener) l;
                        switch (status) {
                            case 4:
                                meetingEventListener.onUserVideoStatusChanged(userNodeId);
                                break;
                            case 9:
                                meetingEventListener.onUserAudioStatusChanged(userNodeId);
                                break;
                            case 10:
                                meetingEventListener.onMeetingActiveVideo(userNodeId);
                                break;
                            case 1:
                                meetingEventListener.onMeetingHostChanged(userNodeId);
                                break;
                            case 21:
                                meetingEventListener.onUserAudioTypeChanged(userNodeId);
                                break;
                            case 51:
                                meetingEventListener.onHostAskUnMute(userNodeId);
                                break;
                            case 24:
                                meetingEventListener.onHostAskStartVideo(userNodeId);
                                break;
                            case 44:
                                meetingEventListener.onMeetingCoHostChanged(userNodeId);
                                break;
                            case 16:
                                meetingEventListener.onUserNetworkQualityChanged(userNodeId);
                                break;
                            case 23:
                                // Status 23 calls no listener method. With a customized meeting UI
                                // it calls e(true) on the video controller from a(), and this
                                // happens once for each registered listener.
                                if (FeatureFlags.isCustomizedMeetingUi()) {
                                    MeetingServiceImpl.this.a().e(true);
                                }
                                break;

                            case 37:
                                meetingEventListener.onLowOrRaiseHandStatusChanged(userNodeId, false);
                                break;

                            case 36:
                                meetingEventListener.onLowOrRaiseHandStatusChanged(userNodeId, true);
                                break;

                            case 18: {
                                // Both active-deck ids, read with arguments true and false, are
                                // converted to node ids. Each is reported only when positive, so
                                // an unknown user (-1) or 0 suppresses that notice.
                                VideoSessionMgr videoObj = ConfMgr.getInstance().getVideoObj();
                                if (videoObj != null) {
                                    long activeDecksUserID = getNodeIdByUserId(videoObj.getActiveDeckUserID(true));
                                    long activeUserId = getNodeIdByUserId(videoObj.getActiveDeckUserID(false));
                                    if (activeDecksUserID > 0) {
                                        meetingEventListener.onActiveVideoUserChanged(activeDecksUserID);
                                    }
                                    if (activeUserId > 0) {
                                        meetingEventListener.onActiveSpeakerVideoUserChanged(activeUserId);
                                    }
                                }
                                break;
                            }

                        }
                    }
                }
            });
            return true;
        }

        @Override
        public void onWebinarNeedRegister(final boolean needRegister) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    Object[] listen = listeners.b();
                    for (Object l : listen) {
                        MeetingEventListener meetingEventListener = (MeetingEventListener) l;
                        // needRegister true asks listeners to register for the webinar. false asks
                        // for a user name and email, with eventHandler passed so the listener can
                        // reply.
                        if (needRegister) {
                            meetingEventListener.onWebinarNeedRegister();
                        } else {
                            meetingEventListener.onJoinWebinarNeedUserNameAndEmail(eventHandler);
                        }
                    }
                }
            });
        }

        @Override
        public void onAudioSourceTypeChanged(final int type) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    Object[] listen = listeners.b();
                    for (Object l : listen) {
                        ((MeetingEventListener)l).onMyAudioSourceTypeChanged(type);
                    }
                }
            });
        }
    };

    /**
     * Returns true on every path. Action 0 sends onMeetingUserJoin and action 1 sends
     * onMeetingUserLeave; any other action loops without calling anything. Every listener receives
     * the same list instance.
     */
    public static boolean notifyUsersJoinOrLeave(MeetingServiceImpl service, int action, List userIds) {
        long myId;
        if (userIds == null || userIds.isEmpty()) {
            return true;
        }
        Object[] listeners = service.listeners.b();
        // In self-only mode the caller's list is cleared and refilled with h()'s result, so the
        // list passed in is changed. h() returns 0 when not connected, and that 0 is then added.
        // The listener array is read before this change.
        if (ConfStateChecker.isSelfOnlyMode()) {
            userIds.clear();
            myId = service.h();
            userIds.add(myId);
        }
        // myId is reused as the loop index from here, counting from 0 up to the listener count.
        myId = 0L;
        do {
            Object[] listens = listeners;
            if (myId >= listens.length) {
                return true;
            }
            MeetingEventListener meetingEventListener = (MeetingEventListener) listens[(int) myId];
            if (action == 0) {
                meetingEventListener.onMeetingUserJoin(userIds);
            } else if (action == 1) {
                meetingEventListener.onMeetingUserLeave(userIds);
            }
            ++myId;
        } while (true);
    }

    /**
     * Returns -1 for an id ConfMgr does not know. Callers check for -1 or for a positive value
     * before reporting a node id.
     */
    public final long getNodeIdByUserId(long userId) {
        CmmUser userIno = ConfMgr.getInstance().getUserById(userId);
        if (userIno != null) {
            return userIno.getNodeId();
        }
        return -1;
    }

    /**
     * Builds the video controller on first call and returns the same cached object afterwards.
     */
    @Override
    public InMeetingVideoController a() {
        if (videoController == null) {
            videoController = new ConfVideoController();
        }
        return videoController;
    }


    /**
     * Returns null, not an empty list, when the meeting is not ready, so callers must check for
     * null as i() does. In self-only mode the list holds only this client's node id, or is empty
     * when h() gives 0. Otherwise the bridge's list is filtered of breakout-room users in place.
     */
    @Override
    public List<Long> b() {
        if (!ConfStateChecker.isMeetingReady()) {
            return null;
        }
        List<Long> users = new ArrayList<>();
        if (ConfStateChecker.isSelfOnlyMode()) {
            long myselfId = this.h();
            if (myselfId > 0) {
                users.add(myselfId);
            }
        } else {
            users = SdkConfUIBridge.getInstance().getUserList();
            removeBOUsersFromList(users);
        }
        return users;
    }

    /**
     * Lazily creates a ShareSessionController and returns it as ShareListeners, caching it in
     * userController.
     */
    @Override
    public ShareListeners c() {
        if (userController == null) {
            userController = new ShareSessionController();
        }
        return userController;
    }

    /**
     * Returns null when the meeting is not ready, in self-only mode, or when neither ConfMgr nor,
     * in a webinar, the Q&A component knows the id.
     */
    @Override
    public SessionState d(long userId) {
        if (!ConfStateChecker.isMeetingReady()) {
            return null;
        }
        if (ConfStateChecker.isSelfOnlyMode()) {
            return null;
        }

        CmmUser user = ConfMgr.getInstance().getUserById(userId);
        if (user != null) {
            SessionState sessionState = new SessionState();
            // only the name and audio flags are kept; the other values are only read
            user.getNodeId();
            sessionState.name = user.getScreenName();
            user.inSilentMode();
            user.getRaiseHandState();
            user.getSmallPicPath();
            user.isH323User();
            user.isPureCallInUser();
            boolean isHasHostAssistantFaculty = !user.isHost() && !user.isCoHost();
            if (isHasHostAssistantFaculty && ConfStateChecker.isWebinar() && !user.isViewOnlyUser()) {
                user.isViewOnlyUserCanTalk();
            }
            BOMgr mgr = ConfMgr.getInstance().getBOMgr();
            if (null != mgr && mgr.isInBOMeeting()) {
                user.isBOModerator();
            }
            ConfAppProtos.CmmVideoStatus videoStatus = user.getVideoStatusObj();
            if (null != videoStatus) {
                videoStatus.getIsSending();
                videoStatus.getVideoQuality();
            }
            ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
            if (null != audioStatus) {
                // enabled takes the mute state and active takes the talking state. When the user
                // has no audio status object, both keep their SessionState defaults.
                sessionState.flags.enabled = audioStatus.getIsMuted();
                sessionState.flags.active = audioStatus.getIsTalking();
                audioStatus.getAudiotype();
            }
            if (user.isViewOnlyUser() || user.isViewOnlyUserCanTalk()) {
                user.isViewOnlyUserCanTalk();
            }
            return sessionState;
        }

        // This fallback covers webinar attendees that ConfMgr does not list. The same userId is
        // looked up as a Q&A node id, and only the name is filled in.
        if (ConfStateChecker.isWebinar()) {
            ZoomQAComponent qa = ConfMgr.getInstance().getQAComponent();
            if (qa != null) {
                ZoomQABuddy buddy = qa.getBuddyByNodeID(userId);
                if (buddy != null) {
                    SessionState sessionState = new SessionState();
                    buddy.getNodeID();
                    sessionState.name = buddy.getName();
                    buddy.getRaiseHandStatus();
                    buddy.getRole();
                    buddy.isAttendeeCanTalk();
                    return sessionState;
                }
            }
        }
        return null;
    }

    @Override
    public void e(MeetingEventListener listener) {
        // Registration goes through listeners.a and removal through listeners.c. Every dispatch
        // above casts what listeners.b() yields to MeetingEventListener.
        listeners.a(listener);
    }

    @Override
    public void f(MeetingEventListener listener) {
        listeners.c(listener);
    }


    @Override
    public boolean g() {
        // Reports the webinar state at call time; nothing is cached.
        return ConfStateChecker.isWebinar();
    }

    @Override
    public long h() {
        // Returns 0 when not connected. Callers such as b() treat 0 as having no own id.
        if (!ConfStateChecker.isConfConnected(false)) {
            return 0;
        }
        CmmUser user = ConfMgr.getInstance().getMyself();
        if (user != null) {
            return user.getNodeId();
        }
        // In a webinar, when ConfMgr has no own user, the node id is looked up in the Q&A
        // component by this client's JID. If there is no Q&A component, 0 is returned.
        if (ConfStateChecker.isWebinar()) {
            ZoomQAComponent qa = ConfMgr.getInstance().getQAComponent();
            if (qa != null) {
                String myJid = qa.getMyJID();
                return qa.getUserNodeIDByJID(myJid);
            }
        }
        return 0;
    }

    @Override
    public int i() {
        // Counts the list from b(), so in self-only mode the result is at most 1, and
        // breakout-room users are excluded in the same cases as b().
        if (!ConfStateChecker.isMeetingReady()) {
            return 0;
        }
        List<Long> users = b();
        if (users != null) {
            return users.size();
        }
        return 0;
    }


    @Override
    public InMeetingAudioController j() {
        if (audioController == null) {
            audioController = new AudioControllerImpl();
        }
        return audioController;
    }

    @Override
    public InMeetingBOController k() {
        if (boController == null) {
            boController = new BOControllerImpl();
        }
        return boController;
    }

    @Override
    public boolean l(long userId) {
        // True only when connected and the conference status object confirms the id as this
        // client's. The id is checked as given, with no node-id conversion.
        if (!ConfStateChecker.isConfConnected(false)) {
            return false;
        }
        CmmConfStatus status = ConfMgr.getInstance().getConfStatusObj();
        if (status != null) {
            return status.isMyself(userId);
        }
        return false;
    }

    @Override
    public InMeetingChatController m() {
        // Lazily creates the chat controller and returns the same cached object afterwards.
        if (chatController == null) {
            chatController = new ChatControllerImpl();
        }
        return chatController;
    }

    @Override
    public long n() {
        // Returns the share session's active user id as ShareSessionMgr gives it, unlike
        // onUserStatusChanged, which converts ids to node ids. Returns 0 when not ready or when
        // there is no share object.
        if (!ConfStateChecker.isMeetingReady()) {
            return 0L;
        }
        ShareSessionMgr shareObj = ConfMgr.getInstance().getShareObj();
        if (shareObj != null) {
            return shareObj.getActiveUserID();
        }
        return 0L;
    }

    /**
     * Removes users who are in a breakout room while this client is not in one.
     * @param users the user list to filter in place
     */
    public final void removeBOUsersFromList(List<Long> users) {
        // Filters only when the breakout control status is 2 and this client is outside a
        // breakout; otherwise the list is left as is. In that case a null list throws a
        // NullPointerException at users.size().
        if (BOUtil.getBOControlStatus() == 2
                && !BOUtil.isInBOMeeting()) {
            // Ids are collected first and removed afterwards, so the list is not changed while it
            // is being iterated, which would throw ConcurrentModificationException.
            List<Long> needViewBOHosts = new ArrayList<>(users.size());
            ConfMgr confMgr = ConfMgr.getInstance();
            if (confMgr != null) {
                for (Long userId : users) {
                    CmmUser cmmUser = confMgr.getUserById(userId);
                    if (null != cmmUser && cmmUser.isInBOMeeting()) {
                        needViewBOHosts.add(userId);
                    }
                }
            }
            // For example, with users [5, 7, 9] where only 7 is in a breakout room, the list
            // becomes [5, 9]. The list must support removal, because it is changed in place.
            if (needViewBOHosts.size() > 0) {
                users.removeAll(needViewBOHosts);
            }
        }
    }

}
