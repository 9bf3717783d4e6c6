/*
 * Fans one frame out to a fixed array of FrameListener handlers, calling them in array order.
 */
package app.transport;

import fm.lanvozo.IAction1;

public class FrameDispatcher implements IAction1
{
    public final FrameListener[] handlers;

    /**
     * The source argument is not kept; only the handler array is stored.
     */
    public FrameDispatcher(final FrameSource source, final FrameListener[] array) {
        this.handlers = array;
    }

    public void invoke(final Object o) {
        final FrameData frame = (FrameData)o;
        for (final FrameListener listener : this.handlers) {
            listener.onFrame(frame);
        }
    }
}
