package fm.lanvozo;

import java.util.ArrayList;
import java.util.List;

/**
 * The chain of elements an audio track runs through, from its first element (a source or a
 * decoder) to its last (a sink).
 */
public class AudioTrack extends app.transport.AudioTrackBase {
    private final Object[] elements;

    /** Handlers of the buffers the track puts out. */
    public final List<IAction1<AudioBuffer>> outputHandlers = new ArrayList<IAction1<AudioBuffer>>();

    public AudioTrack(Object... elements) {
        this.elements = elements == null ? new Object[0] : elements.clone();
    }

    /** The elements, first to last. */
    public Object[] toArray() {
        return elements.clone();
    }

    /** The last element, where the audio ends (the sink of a remote track); null for an empty track. */
    public Object getLastElement() {
        return elements.length == 0 ? null : elements[elements.length - 1];
    }
}
