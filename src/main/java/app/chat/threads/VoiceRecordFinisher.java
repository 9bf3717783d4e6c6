package app.chat.threads;

import com.zipow.videobox.ptapp.mm.VoiceRecorder;
import com.zipow.videobox.view.mm.VoiceRecordView;

/**
 * Posted when the finger lifts (or the recorder ends on its own): stops the recording and reports
 * it to the view, as sent unless it was cancelled.
 */
public class VoiceRecordFinisher implements Runnable {
    public final VoiceRecordView recordView;
    public final boolean cancelled;

    public VoiceRecordFinisher(VoiceRecordView recordView, boolean cancelled) {
        this.recordView = recordView;
        this.cancelled = cancelled;
    }

    @Override
    public void run() {
        VoiceRecordView view = this.recordView;
        // A starter still waiting in the queue does nothing once e0 is set.
        view.e0 = true;
        view.d0 = false;
        VoiceRecorder recorder = view.c0;
        if (recorder == null) {
            return;
        }
        view.c0 = null;
        recorder.stopRecord();
        recorder.release();
        view.a(!cancelled, recorder.getOutputFile(), 0L);
    }
}
