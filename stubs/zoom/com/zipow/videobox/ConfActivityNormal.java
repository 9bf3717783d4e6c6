/** Stand-in for the Zoom SDK class com.zipow.videobox.ConfActivityNormal (not served by any registry): only the members this app calls. */
package com.zipow.videobox;

public class ConfActivityNormal extends com.zipow.videobox.ConfActivity {
    public int getLayout() { return 0; }
    public boolean isSensorOrientationEnabled() { return false; }
    public boolean isImmersedModeEnabled() { return false; }
    public void onClickParticipants() { }
    public void switchToNextPage() { }
    public void switchToPreviousPage() { }
    public void switchToDriveScene() { }
    public void switchToVideoWall() { }
    public void switchToActiveSpeaker() { }
    public void muteAudio(boolean p0) { }
    public void showAudioOptions() { }
    public boolean canSwitchAudioSource() { return false; }
    public android.graphics.Bitmap getShareBitmap() { return null; }
    public void onAudioStatusChanged() { }
    public void onMyAudioTypeChanged() { }
    public void onMyAudioSourceTypeChanged() { }
    public void onMyRaiseLowerHandStatusChanged(boolean p0) { }
    public void onMyVideoStatusChanged() { }
    public void onMeetingConnected() { }
    public void onStartShare() { }
    public void onStopShare() { }
    public void onSilentModeChanged(boolean p0) { }
    public void onJoinMeetingConfirmed() { }
    /** The SDK's menus and tips are not rebuilt: these buttons open nothing. */
    public void onClickMore() { }
    public void onClickBtnAudio() { }
    public void dismissTempTips() { }
    /** Leaves the meeting and closes the screen. */
    public void onClickLeave() {
        com.zipow.videobox.confapp.ConfMgr.getInstance().leaveConference();
        finish();
    }
}
