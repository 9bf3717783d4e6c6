/*
 * Handles the sink's disabled-state change. When the sink is now disabled, it closes the recorder
 * under the sink's lock. getId returns a fixed identifier for this handler.
 */
package app.codec.matroska;

import app.transport.IdentifiedRunnable;

public class VideoSinkDisabledListener implements IdentifiedRunnable {

    public final app.codec.matroska.MatroskaVideoSink sink;

    public VideoSinkDisabledListener(app.codec.matroska.MatroskaVideoSink sink) {
        this.sink = sink;
    }

    @Override
    public void invoke() {
        if (sink.getDisabled()) {
            synchronized (sink.lock) {
                if (sink.recorder != null) {
                    sink.closeRecorder();
                }
            }
        }
    }

    @Override
    public String getId() {
        return "fm.lanvozo.matroska.VideoSink.videoSink_OnDisabledChange";
    }
}
