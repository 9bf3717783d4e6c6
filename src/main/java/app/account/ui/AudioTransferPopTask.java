/*
 * Runnable that shows the audio-transfer-to-meeting popup for a call screen, anchored at the view
 * its host activity exposes.
 */
package app.account.ui;

import com.zipow.videobox.util.SipPopUtils;

public class AudioTransferPopTask implements Runnable {
    private final MeetingCallActivity host;

    public AudioTransferPopTask(MeetingCallActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        SipPopUtils.showAudioTransferToMeetingPop(this.host, this.host.audioTransferPopAnchor);
    }
}
