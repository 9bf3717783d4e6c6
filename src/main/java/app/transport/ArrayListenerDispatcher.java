package app.transport;

import app.dtmf.DtmfTone;
import fm.lanvozo.IAction1;

import java.util.ArrayList;

/**
 * Dispatches events to array listeners.
 * 
 */
public class ArrayListenerDispatcher implements IAction1<DtmfTone[]> {

    /**
     * Creates a new instance.
     * 
     * @param listeners
     *            The stream holding the listeners.
     */
    public ArrayListenerDispatcher(AudioStream listeners) {
        this.listeners = listeners;
    }

    /**
     * The stream holding the listeners.
     */
    public final AudioStream listeners;

    /**
     * Invokes the delegate.
     * 
     * @param item
     *            The item.
     */
    @Override
    public void invoke(final DtmfTone[] item) {
        // Iterates a copy so handlers may change the list during dispatch. Every handler receives
        // the same array, so one handler's changes are seen by later ones.
        for (IAction1<DtmfTone[]> handler : new ArrayList<IAction1<DtmfTone[]>>(this.listeners.toneHandlers)) {
            handler.invoke(item);
        }
    }
}
