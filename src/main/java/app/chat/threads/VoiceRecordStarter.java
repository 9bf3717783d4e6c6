/*
 * Starts a voice recording for a VoiceRecordView unless its e0 flag is set. It creates a temp
 * "amr" file in the view's f0 directory, filling f0 from the app cache path the first time. The
 * VoiceRecorder is capped at 60000 ms and reports to a VoiceRecorderListener. If recording starts,
 * it calls the view's b(). If prepare or start fails, it releases the recorder, sets c0 to null
 * and calls a(false, path, 0).
 */
package app.chat.threads;

import com.zipow.cmmlib.AppUtil;
import com.zipow.videobox.ptapp.mm.VoiceRecorder;
import com.zipow.videobox.view.mm.VoiceRecordView;

public class VoiceRecordStarter implements Runnable {
    public final VoiceRecordView recordView;

    public VoiceRecordStarter(VoiceRecordView view) {
        recordView = view;
    }

    @Override
    public void run() {
        VoiceRecordView recordView = this.recordView;
        if (recordView.e0) {
            return;
        }
        if (recordView.f0 == null) {
            recordView.f0 = AppUtil.getCachePath();
        }
        String path = AppUtil.createTempFile("voice", recordView.f0, "amr");
        (recordView.c0 = new VoiceRecorder()).setMaxDuration(60000);
        recordView.c0.setOutputFile(path);
        recordView.c0.setListener(new VoiceRecorderListener(recordView));
        if (recordView.c0.prepare()) {
            if (recordView.c0.startRecord()) {
                recordView.b();
            } else {
                recordView.c0.release();
                recordView.c0 = null;
                recordView.a(false, path, 0L);
            }
        } else {
            recordView.c0.release();
            recordView.c0 = null;
            recordView.a(false, path, 0L);
        }
    }
}
