/*
 * Depacketizer for L16 PCM, built on a PcmFormat made from the audio configuration.
 */
package app.codec.pcm;

import fm.lanvozo.AudioConfig;

import app.transport.BasicAudioDepacketizer;

public class PcmDecoderFactory extends BasicAudioDepacketizer {
    public PcmDecoderFactory(AudioConfig audioConfig) {
        super(new PcmFormat(audioConfig));
    }
}
