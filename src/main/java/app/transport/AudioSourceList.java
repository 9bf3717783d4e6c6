package app.transport;

import fm.lanvozo.IAudioOutput;

import java.util.ArrayList;

/**
 * The inputs an output feeds. Subclasses turn the list into an array of their input type.
 */
public abstract class AudioSourceList<TIOutput, TIInput, TFrame, TBuffer, TBufferCollection, TFormat, TIInputCollection> {
    public final IAudioOutput output;
    public final ArrayList<TIInput> inputs = new ArrayList<TIInput>();

    protected AudioSourceList(IAudioOutput output) {
        this.output = output;
    }

    public abstract Object[] toAudioInputs(ArrayList<TIInput> inputs);

    public Object[] getValues() {
        return toAudioInputs(inputs);
    }
}
