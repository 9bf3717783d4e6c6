/*
 * Declares the meeting event callbacks for participants joining, leaving and updating, host and
 * co-host changes, active video and speaker, audio and video status, hand raising, chat, failures,
 * prompts and silent mode. Most callbacks identify a user by a long id. The prompt callbacks
 * receive an InMeetingEventHandler so the receiver can answer them.
 */
package app.meeting;

import java.util.List;

import us.zoom.androidlib.util.IListener;
import us.zoom.sdk.InMeetingAudioController;
import us.zoom.sdk.InMeetingChatMessage;
import us.zoom.sdk.InMeetingEventHandler;

/**
 * Extends IListener so implementations can be held in an IListener-based listener list.
 */
public interface MeetingEventListener extends IListener {
    void onMeetingUserJoin(List<Long> list);

    void onMeetingUserLeave(List<Long> list);

    void onMeetingUserUpdated(long userId);

    void onMeetingHostChanged(long userId);

    void onMeetingCoHostChanged(long userId);

    void onActiveVideoUserChanged(long userId);

    void onActiveSpeakerVideoUserChanged(long userId);

    void onMyAudioSourceTypeChanged(int alertResId);

    /**
     * Receives the leave result as a long code.
     */
    void onMeetingLeaveComplete(long ret);

    void onMeetingNeedPasswordOrDisplayName(boolean needPassword, boolean needDisplayName, InMeetingEventHandler handler);

    void onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError error);

    void onUserAudioStatusChanged(long userId);

    void onHostAskUnMute(long userId);

    void onHostAskStartVideo(long userId);

    void onUserAudioTypeChanged(long userId);

    void onMeetingActiveVideo(long userId);

    void onSinkAllowAttendeeChatNotification(int allowAttendeeChat);

    void onSinkAttendeeChatPriviledgeChanged(int privilege);

    void onLowOrRaiseHandStatusChanged(long userId, boolean bRaise);

    void onChatMessageReceived(InMeetingChatMessage msg);

    void onUserVideoStatusChanged(long userId);

    /**
     * Supplies both a public error code and an internal one.
     */
    void onMeetingFail(int errorCode, int internalErrorCode);

    void onMeetingSecureKeyNotification(byte[] bytesKeyID);

    void onJoinWebinarNeedUserNameAndEmail(InMeetingEventHandler handler);

    void onSpotlightVideoChanged(boolean on);

    void onMeetingNeedColseOtherMeeting(InMeetingEventHandler handler);

    void onUserNetworkQualityChanged(long userId);

    void onFreeMeetingReminder(boolean isOrignalHost, boolean canUpgrade, boolean isFirstGift);

    void onSilentModeChanged(boolean inSilentMode);

    void onWebinarNeedRegister();
}
