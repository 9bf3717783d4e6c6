/*
 * Packetizer for L16 PCM, built on a PcmFormat made from the audio configuration.
 */
package app.codec.pcm;

import fm.lanvozo.AudioConfig;

import app.transport.BasicAudioPacketizer;

public class PcmEncoderFactory extends BasicAudioPacketizer {
    public PcmEncoderFactory(AudioConfig audioConfig) {
        super(new PcmFormat(audioConfig));
    }
}
