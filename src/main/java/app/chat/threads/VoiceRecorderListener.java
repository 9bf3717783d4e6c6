package app.chat.threads;

import com.zipow.videobox.ptapp.mm.VoiceRecorder;
import com.zipow.videobox.view.mm.VoiceRecordView;

/** Ends the recording of the view when the recorder stops on its own: kept at the maximum duration, dropped on an error. */
public class VoiceRecorderListener implements VoiceRecorder.Listener {
    public final VoiceRecordView recordView;

    public VoiceRecorderListener(VoiceRecordView recordView) {
        this.recordView = recordView;
    }

    @Override
    public void onError(int what) {
        recordView.post(new VoiceRecordFinisher(recordView, true));
    }

    @Override
    public void onMaxDuration() {
        recordView.post(new VoiceRecordFinisher(recordView, false));
    }
}
