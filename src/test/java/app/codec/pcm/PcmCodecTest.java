/*
 * Drives the PCM encoder and decoder and the PCMA packetizer and depacketizer with whole frames
 * and captures what each emits through an output listener. The first test cuts 2500 bytes of
 * stereo L16 into chunks, checks each chunk's size, format and timestamp, feeds the chunks through
 * the decoder and compares the joined result with the input. The second sends one A-law frame
 * through the packetizer and back, checking the packet's header count, payload type and the
 * unchanged payload.
 */
package app.codec.pcm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.codec.pcma.PcmaDepacketizer;
import app.codec.pcma.PcmaFormat;
import app.codec.pcma.PcmaPacketizer;
import app.media.format.PcmAudioFormat;
import app.transport.Frame;
import app.transport.PacketizedAudioBuffer;
import fm.lanvozo.AudioBuffer;
import fm.lanvozo.AudioConfig;
import fm.lanvozo.AudioFrame;
import fm.lanvozo.IAction1;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/**
 * Raw PCM (L16) is cut by the encoder into chunks of at most maxChunkSize bytes with timestamps that
 * advance by the samples sent, and the decoder hands the bytes on in the PCM format; PCMA payloads go through
 * the packetizer and depacketizer unchanged, under the static payload type 8.
 */
public class PcmCodecTest {
    /**
     * Returns a live list the listener appends to; the tests read it right after processFrame, so
     * frames are expected before that call returns.
     */
    private static List<AudioFrame> collect(fm.lanvozo.IAudioOutput output) {
        List<AudioFrame> frames = new ArrayList<>();
        output.addOnFrame(new IAction1<AudioFrame>() {
            @Override
            public void invoke(AudioFrame frame) {
                frames.add(frame);
            }
        });
        return frames;
    }

    @Test
    public void encoderChunksAndTimesTheSamplesAndTheDecoderHandsThemOn() {
        AudioConfig stereo = new AudioConfig(48000, 2);
        byte[] pcm = new byte[2500];
        // A pattern that changes from byte to byte, so lost, repeated or reordered bytes show in
        // the final comparison.
        for (int i = 0; i < pcm.length; i++)
            pcm[i] = (byte) (i * 31);
        PcmEncoder encoder = new PcmEncoder(stereo);
        List<AudioFrame> chunks = collect(encoder);
        AudioFrame input = new AudioFrame(20, new AudioBuffer(Frame.wrapWithFlag(pcm, true), new PcmAudioFormat(stereo)));
        input.timestamp = 9600;
        encoder.processFrame(input);

        // 2500 bytes come out as four chunks of 625.
        assertEquals(4, chunks.size());
        PcmDecoder decoder = new PcmDecoder(stereo);
        List<AudioFrame> decoded = collect(decoder);
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        for (int i = 0; i < chunks.size(); i++) {
            AudioFrame chunk = chunks.get(i);
            AudioBuffer buffer = chunk.getLastBuffer();
            assertEquals(625, buffer.getData().length);
            assertEquals("L16", buffer.format.getName());
            // 625 bytes of 16-bit stereo are 156 samples a channel
            assertEquals(9600 + 156 * i, chunk.timestamp);
            decoder.processFrame(chunk);
            byte[] bytes = decoded.get(i).getLastBuffer().getData().toArray();
            joined.write(bytes, 0, bytes.length);
        }
        // Joined in order, the decoded chunks give back exactly the input bytes.
        assertArrayEquals(pcm, joined.toByteArray());
        assertTrue(decoded.get(0).getLastBuffer().format.isCompatible(new PcmAudioFormat(stereo)));
    }

    @Test
    public void pcmaPayloadsArePacketizedAndDepacketizedUnchanged() {
        AudioConfig mono = new AudioConfig(8000, 1);
        // 160 one-byte A-law samples are 20 ms at 8 kHz mono.
        byte[] alaw = new byte[160];
        Arrays.fill(alaw, (byte) 0xd5);
        // A first byte unlike the rest, so a shifted or clipped payload fails the comparison.
        alaw[0] = 0x2a;
        PcmaPacketizer packetizer = new PcmaPacketizer(mono);
        PcmaDepacketizer depacketizer = new PcmaDepacketizer(mono);
        List<AudioFrame> packets = collect(packetizer);
        List<AudioFrame> payloads = collect(depacketizer);
        packetizer.processFrame(new AudioFrame(20, new AudioBuffer(Frame.wrap(alaw), new PcmaFormat(mono))));

        AudioBuffer packet = packets.get(0).getLastBuffer();
        assertTrue(packet instanceof PacketizedAudioBuffer);
        // One header means the 160 bytes went out as a single packet.
        assertEquals(1, ((PacketizedAudioBuffer) packet).headers.length);
        assertEquals(8, packet.format.getRegisteredPayloadType());
        assertTrue(packet.format.getIsPacketized());
        depacketizer.processFrame(packets.get(0));
        AudioBuffer payload = payloads.get(0).getLastBuffer();
        assertEquals("PCMA", payload.format.getName());
        assertFalse(payload.format.getIsPacketized());
        assertArrayEquals(alaw, payload.getData().toArray());
    }
}
