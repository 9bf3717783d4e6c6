/*
 * Callback that casts the object it receives to Exception and rejects the sink with it.
 */
package app.transport;

import fm.lanvozo.IAction1;

public class ErrorForwarder implements IAction1 {

    public final ErrorSink sink;

    public ErrorForwarder(ErrorSink sink) {
        this.sink = sink;
    }

    @Override
    public void invoke(Object error) {
        sink.reject((Exception) error);
    }
}
