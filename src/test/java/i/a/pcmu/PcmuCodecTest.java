package i.a.pcmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.media.format.PcmAudioFormat;
import app.transport.Frame;
import fm.lanvozo.AudioBuffer;
import fm.lanvozo.AudioConfig;
import fm.lanvozo.AudioFrame;
import fm.lanvozo.IAction1;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/**
 * 16-bit PCM goes through the PCMU encoder and decoder as one mu-law byte a sample and comes back
 * within G.711's quantisation error, the full-scale negative sample included.
 */
public class PcmuCodecTest {
    @Test
    public void samplesSurviveEncodingAndDecodingWithinTheMuLawError() {
        AudioConfig config = new AudioConfig(8000, 1);
        short[] samples = {0, 1, -1, 100, -100, 1000, -1000, 12345, -12345, 32767, -32768, 30000, -30000};
        byte[] pcm = new byte[samples.length * 2];
        for (int i = 0; i < samples.length; i++) {
            pcm[2 * i] = (byte) samples[i];
            pcm[2 * i + 1] = (byte) (samples[i] >> 8);
        }

        PcmuEncoder encoder = new PcmuEncoder(config);
        PcmuDecoder decoder = new PcmuDecoder(config);
        List<byte[]> encoded = new ArrayList<>();
        List<byte[]> decoded = new ArrayList<>();
        encoder.addOnFrame(new IAction1<AudioFrame>() {
            @Override
            public void invoke(AudioFrame frame) {
                encoded.add(frame.getLastBuffer().getData().toArray());
                decoder.processFrame(frame);
            }
        });
        decoder.addOnFrame(new IAction1<AudioFrame>() {
            @Override
            public void invoke(AudioFrame frame) {
                // the decoder hands its pooled buffer back after raising the frame
                decoded.add(frame.getLastBuffer().getData().toArray());
            }
        });
        encoder.processFrame(new AudioFrame(20, new AudioBuffer(Frame.wrapWithFlag(pcm, true), new PcmAudioFormat(config))));

        byte[] ulaw = encoded.get(0);
        assertEquals(samples.length, ulaw.length);
        assertEquals((byte) 0xff, ulaw[0]);
        // the loudest positive and negative samples take the outermost codes
        assertEquals((byte) 0x80, ulaw[9]);
        assertEquals((byte) 0x00, ulaw[10]);

        Frame out = Frame.wrapWithFlag(decoded.get(0), true);
        assertEquals(pcm.length, out.length);
        for (int i = 0; i < samples.length; i++) {
            int back = out.readSignedShort(2 * i);
            int error = Math.abs(back - samples[i]);
            assertTrue(samples[i] + " came back as " + back, error <= Math.abs(samples[i]) / 16 + 16);
        }
    }
}
