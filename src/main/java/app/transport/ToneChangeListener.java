/*
 * Callback with a fixed string id that receives a DTMF tone. invoke casts its argument to DtmfTone
 * and requires the target stream to be non-null. A non-tone argument therefore throws
 * ClassCastException, and a null target throws NullPointerException.
 */
package app.transport;

import app.dtmf.DtmfTone;

import java.util.Objects;

public class ToneChangeListener implements ActionCallback {

    public final AudioStream target;

    public ToneChangeListener(AudioStream target) {
        this.target = target;
    }

    @Override
    public void invoke(Object arg) {

        DtmfTone tone = (DtmfTone) arg;

        Objects.requireNonNull(target);
    }

    @Override
    public String getId() {
        return "fm.lanvozo.AudioStream.dtmfReceiver_OnToneChange";
    }
}
