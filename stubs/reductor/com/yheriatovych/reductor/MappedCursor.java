// Stand-in for Reductor (com.yheriatovych:reductor), which no registry serves: written from this app's callers.
package com.yheriatovych.reductor;

import java.util.Objects;

/** A cursor over the part of a parent cursor's state that a selector picks. */
public class MappedCursor<S, R> implements Cursor<R> {
    private final Cursor<S> parent;
    private final Selector<S, R> selector;

    public MappedCursor(Cursor<S> parent, Selector<S, R> selector) {
        this.parent = parent;
        this.selector = selector;
    }

    @Override
    public R getState() {
        return selector.apply(parent.getState());
    }

    /** The listener hears only the changes of the selected part. */
    @Override
    public Cancelable subscribe(StateChangeListener<R> listener) {
        Object[] last = {getState()};
        return parent.subscribe(state -> {
            R selected = selector.apply(state);
            if (!Objects.equals(selected, last[0])) {
                last[0] = selected;
                listener.onStateChanged(selected);
            }
        });
    }
}
