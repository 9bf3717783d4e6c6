/*
 * Stand-in for the media SDK's Android microphone source (fm.lanvozo.android, on AudioRecord): the microphone
 * is a device. It starts, stops and is destroyed as a source does, at the configuration given, but captures
 * no frames.
 */
package fm.lanvozo.android;

import android.content.Context;

import fm.lanvozo.AudioConfig;
import fm.lanvozo.AudioSource;

public class AudioRecordSource extends AudioSource {
    private final Context context;

    public AudioRecordSource(Context context, AudioConfig config) {
        super(config);
        this.context = context;
    }

    @Override
    public String getLabel() {
        return "Microphone " + config;
    }

    @Override
    protected void doStart() {
    }

    @Override
    protected void doStop() {
    }
}
