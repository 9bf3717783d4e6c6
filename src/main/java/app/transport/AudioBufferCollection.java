/*
 * Gives the generic buffer collection an AudioBuffer array form of its list and new empty
 * collections of the same audio type.
 */
package app.transport;

import fm.lanvozo.AudioBuffer;
import fm.lanvozo.AudioFormat;

import java.util.ArrayList;

/**
 * The buffers of an audio frame.
 */
public class AudioBufferCollection extends BufferCollection<AudioBuffer, AudioBufferCollection, AudioFormat> {
    @Override
    public Object[] toArray(ArrayList lst) {
        // Any element that is not an AudioBuffer makes toArray throw ArrayStoreException.
        return (AudioBuffer[]) lst.toArray(new AudioBuffer[0]);
    }

    @Override
    public SyncCollection createEmpty() {
        return new AudioBufferCollection();
    }
}
