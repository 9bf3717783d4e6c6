package fm.lanvozo;

import app.transport.VideoFrame;

import java.util.ArrayList;

/**
 * Base of the sources of local video (a camera, a screen...). A subclass opens and closes its
 * device in doStart and doStop and hands each captured frame to raiseFrame.
 */
public abstract class VideoSource extends MediaSourceBase {

    private final Object stateLock = new Object();
    private boolean started;
    private boolean destroyed;
    private final ArrayList<IAction1<VideoFrame>> frameHandlers = new ArrayList<IAction1<VideoFrame>>();

    protected VideoSource() {
    }

    /** Describes the source in logs. */
    public abstract String getLabel();

    protected abstract void doStart() throws Exception;

    protected abstract void doStop() throws Exception;

    /**
     * True once the source is destroyed; a destroyed source does not start again.
     */
    public boolean isDestroyed() {
        synchronized (stateLock) {
            return destroyed;
        }
    }

    public boolean isStarted() {
        synchronized (stateLock) {
            return started;
        }
    }

    @Override
    public Future<Object> start() {
        Promise<Object> promise = new Promise<Object>();
        try {
            synchronized (stateLock) {
                if (destroyed) {
                    throw new Exception("The video source is destroyed.");
                }
                if (!started) {
                    doStart();
                    started = true;
                }
            }
            promise.resolve(null);
        } catch (Exception ex) {
            promise.reject(ex);
        }
        return promise;
    }

    @Override
    public Future<Object> stop() {
        Promise<Object> promise = new Promise<Object>();
        try {
            synchronized (stateLock) {
                if (started) {
                    started = false;
                    doStop();
                }
            }
            promise.resolve(null);
        } catch (Exception ex) {
            promise.reject(ex);
        }
        return promise;
    }

    /**
     * Stops the source if it runs; it starts no more afterwards.
     */
    public void destroy() {
        synchronized (stateLock) {
            if (destroyed) {
                return;
            }
            destroyed = true;
        }
        stop();
    }

    public void addOnFrame(IAction1<VideoFrame> handler) {
        synchronized (frameHandlers) {
            frameHandlers.add(handler);
        }
    }

    public void removeOnFrame(IAction1<VideoFrame> handler) {
        synchronized (frameHandlers) {
            frameHandlers.remove(handler);
        }
    }

    /**
     * Hands a captured frame to the frame handlers; frames of a stopped source are dropped.
     */
    protected void raiseFrame(VideoFrame frame) {
        if (!isStarted()) {
            return;
        }
        ArrayList<IAction1<VideoFrame>> handlers;
        synchronized (frameHandlers) {
            handlers = new ArrayList<IAction1<VideoFrame>>(frameHandlers);
        }
        for (IAction1<VideoFrame> handler : handlers) {
            handler.invoke(frame);
        }
    }
}
