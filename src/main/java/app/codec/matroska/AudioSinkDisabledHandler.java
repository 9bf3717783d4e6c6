/*
 * Closes the sink's output when the sink reports itself disabled and still has an output open. The
 * null check and the close run together under the sink's lock, and getId gives this handler a
 * fixed identifier string.
 */
package app.codec.matroska;

import app.transport.IdentifiedRunnable;

public class AudioSinkDisabledHandler implements IdentifiedRunnable {

    public final MatroskaSink sink;

    public AudioSinkDisabledHandler(MatroskaSink sink) {
        this.sink = sink;
    }

    @Override
    public void invoke() {
        if (sink.getDisabled()) {
            synchronized (sink.lock) {
                if (sink.output != null) {
                    sink.closeOutput();
                }
            }
        }
    }

    @Override
    public String getId() {
        return "fm.lanvozo.matroska.AudioSink.audioSink_OnDisabledChange";
    }
}
