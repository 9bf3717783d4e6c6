/*
 * This callback is registered under the audio stream's tone-receiver id. invoke casts the payload
 * to DtmfTone and requires a non-null stream.
 */
package app.transport;

import app.dtmf.DtmfTone;

import java.util.Objects;

public class DtmfToneHandler implements ActionCallback {

    public final AudioStream stream;

    public DtmfToneHandler(AudioStream stream)
    {
        this.stream = stream;
    }

    @Override
    public void invoke(Object object) {
        DtmfTone tone = (DtmfTone)object;
        Objects.requireNonNull(stream);
    }

    @Override
    public String getId() {
        // A fixed id string that does not depend on the stream.
        return "fm.lanvozo.AudioStream.dtmfReceiver_OnTone";
    }
}
