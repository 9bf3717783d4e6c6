/*
 * Video sink that records incoming frames to Matroska. On the first frame while enabled it creates
 * and initializes a recorder for the sink's input format, then passes each frame and its render
 * time to it. A failed record raises a RecordingFailedFrame control frame. The recorder is closed
 * on destroy or, through VideoSinkDisabledListener, when the sink becomes disabled. Every access
 * to the recorder happens under lock.
 */
package app.codec.matroska;

import fm.lanvozo.ILog;
import fm.lanvozo.MediaBuffer;
import fm.lanvozo.MediaFrame;
import fm.lanvozo.VideoSink;

import app.transport.Logger;
import app.codec.RecordingFailedFrame;
import app.transport.TimedBuffer;
import app.transport.VideoFrame;

public class MatroskaVideoSink extends VideoSink {

    public static ILog log = new Logger(app.codec.matroska.MatroskaVideoSink.class.getName());
    /**
     * Guards recorder; also taken by VideoSinkDisabledListener, so closing cannot interleave with
     * recording a frame.
     */
    public java.lang.Object lock = new java.lang.Object();
    public app.codec.matroska.MatroskaVideoRecorder recorder;
    public String recorderName;

    public MatroskaVideoSink(String recorderName) {
        this.recorderName = recorderName;
        super.addOnDisabledChange(new app.codec.matroska.VideoSinkDisabledListener(this));
    }

    @Override
    public void doDestroy() {
        synchronized (this.lock) {
            if (this.recorder != null) {
                closeRecorder();
            }
        }
    }

    @Override
    public void doProcessFrame(MediaFrame frame, MediaBuffer buffer) {
        VideoFrame videoFrame = (VideoFrame) frame;
        TimedBuffer rawFrame = (TimedBuffer) buffer;

        synchronized (this.lock) {
            if (!getDisabled()) {
                // Lazily created, so a recorder closed on disable is replaced by a fresh one when
                // frames arrive after re-enabling.
                if (this.recorder == null) {
                    this.recorder = new app.codec.matroska.MatroskaVideoRecorder(this.recorderName, super.getInputFormat());
                    this.recorder.initialize();
                }

                // Frames arriving while the recorder is not ready are dropped with only a warning.
                if (this.recorder.ready) {
                    if (!this.recorder.record(rawFrame, videoFrame.renderTime)) {
                        super.raiseControlFrame(new RecordingFailedFrame());
                    }
                } else {
                    log.warn("Cannot record. Recorder is not ready.");
                }
            }
        }
    }

    /**
     * Callers hold lock and have checked recorder is non-null. It flushes pending blocks, rewrites
     * the segment size and closes output, then clears the reference either way.
     */
    public final void closeRecorder() {
        MatroskaVideoRecorder recorder = this.recorder;
        if (recorder.output != null) {
            recorder.flushCluster();
            recorder.writeClusterSize();
            recorder.output.close();
            recorder.output = null;
            recorder.name = null;
        }
        this.recorder = null;
    }

    @Override
    public String getLabel() {
        return "Matroska Video Sink";
    }
}
