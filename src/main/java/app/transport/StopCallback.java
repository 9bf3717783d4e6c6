/*
 * Completion callback for stopping a media source. It logs the stop with the source label, then
 * marks the source Stopped and resolves the promise with the callback argument.
 */
package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.Promise;

public class StopCallback implements IAction1<Object> {
    public final MediaSourceHolder source;
    public final Promise promise;

    public StopCallback(MediaSourceHolder source, Promise promise) {
        this.source = source;
        this.promise = promise;
    }

    @Override
    public void invoke(Object e) {
        // The log call runs outside the lock, so it never waits on stateLock.
        MediaSourceHolder.log.info(Strings.format("Media source ({0}) has been stopped.", source.getLabel()));

        // The state changes to Stopped before promise.resolve runs, and both happen inside stateLock.
        synchronized (this.source.stateLock) {
            this.source.setState(MediaState.Stopped);
            promise.resolve(e);
        }
    }
}
