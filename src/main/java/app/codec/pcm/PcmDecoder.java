/*
 * Decodes L16 PCM by passing each incoming buffer through a MediaPipe, whose frame handler
 * re-raises the resulting frames from this decoder. The constructor wires the pipe's dispatcher
 * and handler once. doProcessFrame then feeds each frame to the pipe on a duplicated buffer marked
 * with the output byte order.
 */
package app.codec.pcm;

import fm.lanvozo.AudioBuffer;
import fm.lanvozo.AudioConfig;
import fm.lanvozo.AudioDecoder;
import fm.lanvozo.AudioFrame;
import fm.lanvozo.IAction1;
import fm.lanvozo.MediaBuffer;
import fm.lanvozo.MediaFrame;

import app.transport.Frame;
import app.codec.FrameDispatcher;
import app.transport.MediaPipe;
import app.media.format.PcmAudioFormat;

public class PcmDecoder extends AudioDecoder {
    public MediaPipe pipeline;

    public PcmDecoder(AudioConfig audioConfig) {
        super(new PcmFormat(audioConfig), new PcmAudioFormat(audioConfig));
        pipeline = new MediaPipe(-1, audioConfig);
        IAction1<AudioFrame> onFrame = new IAction1<AudioFrame>() {
            @Override
            public void invoke(AudioFrame audioFrame) {
                PcmDecoder.this.raiseFrame(audioFrame);
            }
        };
        // A dispatcher is created only when the pipe has none, so an existing one is kept.
        if (pipeline.frameDispatcher == null) {
            pipeline.frameDispatcher = new FrameDispatcher(pipeline);
        }
        // Frames leaving the pipe reach raiseFrame through this handler, so this decoder's
        // listeners receive them.
        pipeline.frameHandlers.add(onFrame);
    }

    @Override
    public void doProcessFrame(MediaFrame mediaFrame, MediaBuffer mediaBuffer) {
        AudioFrame audioFrame = (AudioFrame) mediaFrame;
        // Work is done on a duplicate, so the littleEndian change is made on it rather than on the
        // object returned by getData.
        Frame input = ((AudioBuffer) mediaBuffer).getData().duplicate();
        try {
            // The input takes the output byte order before the pipe reads it.
            input.littleEndian = getOutputFormat().getLittleEndian();
            pipeline.process(audioFrame, new AudioBuffer(input, getOutputFormat()));
        } finally {
            // The input is released even when processing throws.
            input.asView();
        }
    }

    @Override
    public void doDestroy() {
    }

    @Override
    public String getLabel() {
        return "PCM Uncompressed (L16) Decoder";
    }
}
