/*
 * Forwards each audio buffer it receives to every output handler registered on its track, so the
 * forwarder can itself be registered as a single buffer handler.
 */
package app.transport;

import fm.lanvozo.AudioBuffer;
import fm.lanvozo.AudioTrack;
import fm.lanvozo.IAction1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AudioBufferForwarder implements IAction1<AudioBuffer> {
    public final AudioTrack track;

    public AudioBufferForwarder(AudioTrack track) {
        this.track = track;
    }

    @Override
    public void invoke(AudioBuffer audioBuffer) {
        // Pass the buffer to a snapshot of the track's handlers.
        List<IAction1<AudioBuffer>> list = new ArrayList<IAction1<AudioBuffer>>(this.track.outputHandlers);

        // Iterating the copy means a handler that adds or removes track handlers during its invoke
        // call does not disturb this pass; such changes apply from the next buffer.
        Iterator<IAction1<AudioBuffer>> iter = list.iterator();
        while (iter.hasNext()) {
            iter.next().invoke(audioBuffer);
        }
    }
}
