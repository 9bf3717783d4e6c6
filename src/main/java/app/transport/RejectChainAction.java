package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.Promise;

/**
 * The rejection side of fail: the callback sees the error, and the next promise is rejected too.
 */
@SuppressWarnings("rawtypes")
public class RejectChainAction extends RejectHandler {
    public RejectChainAction(Promise owner, IAction1 callback, Promise next) {
        super(owner, callback, next);
    }
}
