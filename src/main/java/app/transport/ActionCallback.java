package app.transport;

import fm.lanvozo.IAction1;

/**
 * A one-argument callback with a fixed id, so that it can be found again in a handler list and
 * removed.
 */
public interface ActionCallback<T> extends IAction1<T> {
    String getId();
}
