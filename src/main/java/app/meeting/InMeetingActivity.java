/*
 * Extends the normal conference activity and exposes in-meeting actions as public methods: cloud
 * recording, raising and lowering a hand, audio and video control, sharing, chat, page and scene
 * switching, and a custom meeting id. Most methods read the ConfMgr singleton's record manager,
 * conference context or own user and return false or do nothing when that object is null. The
 * others delegate to helper singletons or superclass handlers. The activity always enables sensor
 * orientation and full screen, and the status callbacks near the end are empty hooks for
 * subclasses.
 */
package app.meeting;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.brivivel.zoom.R;
import com.zipow.videobox.ConfActivityNormal;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.ConfUI;
import com.zipow.videobox.confapp.RecordMgr;
import com.zipow.videobox.confapp.VideoSessionMgr;
import com.zipow.videobox.confapp.component.ZMConfComponentMgr;
import com.zipow.videobox.util.ConfLocalHelper;
import com.zipow.videobox.util.ConfShareLocalHelper;
import com.zipow.videobox.util.UIMgr;

import us.zoom.androidlib.util.ParamsList;
import us.zoom.androidlib.widget.ZMIgnoreKeyboardLayout;

import app.annotate.color.ColorController;
import app.audio.autoconnect.ChatViewLauncher;

public class InMeetingActivity extends ConfActivityNormal {


    @Override
    public int getLayout() {
        return super.getLayout();
    }

    @Override
    public boolean isSensorOrientationEnabled() {
        return true;
    }

    public boolean isAlwaysFullScreen() {
        return true;
    }

    /**
     * Because isAlwaysFullScreen returns true, immersive mode follows only the superclass setting.
     */
    @Override
    public boolean isImmersedModeEnabled() {
        return isAlwaysFullScreen() && super.isImmersedModeEnabled();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is looked up after super.onCreate has set the content view, and it is
        // null-checked so other layouts without this id still work.
        ZMIgnoreKeyboardLayout contentLayout = (ZMIgnoreKeyboardLayout) findViewById(R.id.confViewContentLayout);

        if (contentLayout != null) {
            contentLayout.setIgnoreKeyboardOpen(false);
        }
    }

    /**
     * Starts cloud recording only when a record manager exists and reports that cloud recording
     * can be started.
     */
    public void startCloudRecord() {
        RecordMgr recordmgr = ConfMgr.getInstance().getRecordMgr();
        if (recordmgr != null && recordmgr.canStartCMR()) {
            recordmgr.startCMR();
        }
    }

    /**
     * Stopping is also gated on canStartCMR and on a recording in progress; whether cloud
     * recording is running is passed to stopRecord.
     */
    public void stopCloudRecord() {
        RecordMgr recordmgr = ConfMgr.getInstance().getRecordMgr();
        if (recordmgr != null && recordmgr.canStartCMR()) {
            if (recordmgr.isRecordingInProgress()) {
                recordmgr.stopRecord(recordmgr.isCMRInProgress());
            }
        }
    }

    public boolean isCMREnabled() {
        RecordMgr recordmgr = ConfMgr.getInstance().getRecordMgr();
        return recordmgr != null && recordmgr.canStartCMR();
    }

    public boolean isCMRInProgress() {
        RecordMgr recordmgr = ConfMgr.getInstance().getRecordMgr();
        return recordmgr != null && recordmgr.isCMRInProgress();
    }

    /**
     * Returns false when there is no conference context.
     */
    public boolean isInSilentMode() {
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        return confContext != null && confContext.inSilentMode();
    }

    public boolean isRaisedHand() {
        CmmUser mySelf = ConfMgr.getInstance().getMyself();
        if (mySelf == null) {
            return false;
        }
        return mySelf.getRaiseHandState();
    }

    /**
     * Does nothing without an own user or when the hand is already lowered, so the user command is
     * sent only on an actual state change; the command goes out with own node id.
     */
    public void lowerHand() {
        CmmUser mySelf = ConfMgr.getInstance().getMyself();
        if (mySelf == null) {
            return;
        }
        if (!mySelf.getRaiseHandState()) {
            return;
        }
        ConfMgr.getInstance().handleUserCmd(37, mySelf.getNodeId());
    }

    /**
     * The mirror of lowerHand, using command 36, and it is skipped when the hand is already
     * raised.
     */
    public void raiseHand() {
        CmmUser mySelf = ConfMgr.getInstance().getMyself();
        if (mySelf == null) {
            return;
        }
        if (mySelf.getRaiseHandState()) {
            return;
        }

        ConfMgr.getInstance().handleUserCmd(36, mySelf.getNodeId());
    }

    @Override
    public void onClickParticipants() {
        super.onClickParticipants();
    }

    /**
     * Unlike onClickParticipants, it dismisses temporary tips before opening the list.
     */
    public void showParticipants() {
        dismissAllTips();
        super.onClickParticipants();
    }

    /**
     * On large-mode screens chat opens as a fragment; otherwise it opens as a separate activity.
     */
    public void showChatsView() {
        if (UIMgr.isLargeMode(this)) {
            ChatViewLauncher.showAsFragment(getSupportFragmentManager(), 0L);
        } else {
            ChatViewLauncher.showAsActivity(this, 0, 0L);
        }
    }

    public void showMoreOptions() {
        super.onClickMore();
    }

    public void showLeaveDialog() {
        super.onClickLeave();
    }

    public void showShareOptions() {
        dismissAllTips();
        ZMConfComponentMgr.getInstance().showShareChoice();
    }

    public void stopShare() {
        ZMConfComponentMgr.getInstance().stopShare();
    }

    @Override
    public void switchToNextPage() {
        super.switchToNextPage();
    }

    @Override
    public void switchToPreviousPage() {
        super.switchToPreviousPage();
    }

    @Override
    public void switchToDriveScene() {
        super.switchToDriveScene();
    }

    @Override
    public void switchToVideoWall() {
        super.switchToVideoWall();
    }

    @Override
    public void switchToActiveSpeaker() {
        super.switchToActiveSpeaker();
    }

    public boolean isMeetingConnected() {
        return ConfMgr.getInstance().isConfConnected();
    }

    public boolean connectVoIP() {
        return ConfLocalHelper.connectVoIP();
    }

    public boolean isAudioConnected() {
        return ConfLocalHelper.isAudioConnected();
    }

    public void disconnectAudio() {
        ConfLocalHelper.disconnectAudio();
    }

    public boolean isAudioMuted() {
        return ConfLocalHelper.isAudioMuted();
    }

    public void switchAudioSource() {
        ConfLocalHelper.switchAudio(this);
    }

    @Override
    public void muteAudio(boolean isMute) {
        super.muteAudio(isMute);
    }

    public void muteVideo(boolean isMute) {
        ZMConfComponentMgr.getInstance().sinkInMuteVideo(isMute);
    }

    public void showVideoOptions() {
        dismissAllTips();
        ZMConfComponentMgr.getInstance().sinkInClickBtnVideo();
    }

    @Override
    public void showAudioOptions() {
        dismissAllTips();
        super.showAudioOptions();
    }

    /**
     * Counts video as muted when there is no video session object.
     */
    public boolean isVideoMuted() {
        VideoSessionMgr videoSessionMgr = ConfMgr.getInstance().getVideoObj();
        return videoSessionMgr == null || !videoSessionMgr.isVideoStarted();
    }

    public int getCurrentAudioSourceType() {
        return ConfUI.getInstance().getCurrentAudioSourceType();
    }

    @Override
    public boolean canSwitchAudioSource() {
        return super.canSwitchAudioSource();
    }

    public boolean canSwitchCamera() {
        return ZMConfComponentMgr.getInstance().canSwitchCamera();
    }

    public boolean isSharingOut() {
        return ConfShareLocalHelper.isSharingOut();
    }

    /**
     * Requires both an outgoing share and the ColorController sharingScreen flag.
     */
    public boolean isSharingScreen() {
        return isSharingOut() && ColorController.getInstance().sharingScreen;
    }


    /**
     * Chat is disallowed when there is no conference context or chat is turned off.
     */
    public boolean isAllowToChat() {
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (confContext == null) {
            return false;
        }
        return !confContext.isChatOff();
    }


    /**
     * Needs non-null mConfParams and id. The id is stored on mConfParams first and then written as
     * custom_meeting_id into the conference context's app params. It returns true only if a
     * context exists, so mConfParams may be updated even when the result is false.
     */
    public boolean setCustomizedMeetingId(String id) {
        if (mConfParams != null && id != null) {
            mConfParams.setCustomMeetingId(id);

            CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
            if (confContext != null) {
                ParamsList paramsList = confContext.getAppContextParams();
                paramsList.putString("custom_meeting_id", id);
                confContext.setAppContextParams(paramsList);

                return true;
            }
        }
        return false;
    }

    /**
     * Dismisses only the superclass's temporary tips.
     */
    public void dismissAllTips() {
        super.dismissTempTips();
    }

    @Override
    public Bitmap getShareBitmap() {
        return super.getShareBitmap();
    }

    @Override
    public void onAudioStatusChanged() {
        // override this method if listen audio status is necessary
    }

    @Override
    public void onMyAudioTypeChanged() {
        // override this method if listen audio type is necessary
    }

    /**
     * Left empty like the other status hooks below; subclasses override whichever events they
     * need.
     */
    @Override
    public void onMyAudioSourceTypeChanged() {

    }

    @Override
    public void onMyRaiseLowerHandStatusChanged(boolean isRaiseHand) {
        // override this method if listen raise/lower hand is necessary
    }

    @Override
    public void onMyVideoStatusChanged() {
        // override this method if listen video status is necessary
    }

    @Override
    public void onMeetingConnected() {
        // override this method if meeting connected is necessary
    }

    @Override
    public void onStartShare() {

    }

    @Override
    public void onStopShare() {

    }

    @Override
    public void onSilentModeChanged(boolean started) {

    }

    @Override
    public void onJoinMeetingConfirmed() {
        // override this method if join meeting confirmation is necessary
    }


    /**
     * Runs the same handler as the toolbar audio button.
     */
    public void doAudioAction() {
        super.onClickBtnAudio();
    }


    public void switchToNextCamera(){
        ZMConfComponentMgr.getInstance().onClickSwitchCamera();
    }
}
