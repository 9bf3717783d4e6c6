package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.Promise;

public class MediaSourceStartHandler implements IAction1<Object> {
    public final MediaSourceHolder source;
    public final Promise promise;

    public MediaSourceStartHandler(MediaSourceHolder source, Promise promise) {
        this.source = source;
        this.promise = promise;
    }

    @Override
    public void invoke(Object object) {
        MediaSourceHolder.log.info(Strings.format("Media source ({0}) has been started.", source.getLabel()));

        // Logging runs outside the lock, while the state change and promise.resolve both run while
        // holding stateLock.
        synchronized (source.stateLock) {
            source.setState(MediaState.Started);
            promise.resolve(object);
        }
    }
}
