package app.transport;

import fm.lanvozo.MediaControlFrame;

/**
 * The audio stream's control frame handler as Connection2 registers it on the stream's media transport. It has
 * the same id as the registered one, so MediaTransport's unregister (by id) finds and removes it.
 */
public class AudioControlHandler implements ActionCallback<MediaControlFrame[]> {
    public final Connection2 connection;
    public final AudioStream stream;

    public AudioControlHandler(Connection2 connection, AudioStream stream) {
        this.connection = connection;
        this.stream = stream;
    }

    @Override
    public void invoke(MediaControlFrame[] frames) {
        stream.receiveControlFrames(frames);
    }

    @Override
    public String getId() {
        return "fm.lanvozo.MediaStream<fm.lanvozo.IAudioOutput,fm.lanvozo.IAudioOutputCollection,fm.lanvozo.IAudioInput,fm.lanvozo.IAudioInputCollection,fm.lanvozo.IAudioElement,fm.lanvozo.AudioSource,fm.lanvozo.AudioSink,fm.lanvozo.AudioPipe,fm.lanvozo.AudioTrack,fm.lanvozo.AudioBranch,fm.lanvozo.AudioFrame,fm.lanvozo.AudioBuffer,fm.lanvozo.AudioBufferCollection,fm.lanvozo.AudioFormat,fm.lanvozo.AudioFormatCollection>.receiveControlFrames";
    }
}
