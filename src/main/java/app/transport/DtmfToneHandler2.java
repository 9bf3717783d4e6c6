/*
 * Tone-change callback for an AudioStream; invoke only casts the tone and checks that target is
 * non-null.
 */
package app.transport;

import java.util.Objects;

public class DtmfToneHandler2 implements ActionCallback {
    public final AudioStream target;

    public DtmfToneHandler2(AudioStream target) {
        this.target = target;
    }

    @Override
    public void invoke(Object tone) {
        // A non-DtmfTone argument throws ClassCastException.
        app.dtmf.DtmfTone dtmfTone = (app.dtmf.DtmfTone) tone;
        Objects.requireNonNull(target);
    }

    @Override
    public String getId() {
        return "fm.lanvozo.AudioStream.dtmfSender_OnToneChange";
    }
}
