/*
 * Base for media transports: it keeps handler lists of three kinds, each fanned out by one
 * dispatcher field, and a lifecycle state guarded by a lock the caller supplies. start moves
 * through Starting to Started or Failed around startCore, telling the state dispatcher at each
 * step. stop sets Stopping, waits outside the lock until in-flight send, receive and control-frame
 * work ends, then calls stopCore and ends in Stopped. processControlFrames raises the processing
 * counter while it runs so that stop waits for it.
 */
package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.MediaBuffer;
import fm.lanvozo.MediaControlFrame;
import fm.lanvozo.MediaFormat;
import fm.lanvozo.MediaFrame;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class MediaTransport<TFrame extends MediaFrame<TBuffer, TBufferCollection, TFormat, TFrame>, TBuffer extends MediaBuffer<TFormat, TBuffer>, TBufferCollection extends BufferCollection<TBuffer, TBufferCollection, TFormat>, TFormat extends MediaFormat<TFormat>, TFormatCollection extends MediaFormatCollection<TFormat, TFormatCollection>> implements ComponentHandle {
    /**
     * Registered callbacks per kind; the unregister methods match entries by ActionCallback ID.
     */
    public List<IAction1<MediaControlFrame[]>> controlFrameHandlers;
    public List<IAction1<TFrame>> frameHandlers;
    public List<IAction1<ComponentHandle>> stateHandlers;
    /**
     * Single dispatchers that fan out to the lists; an unregister that empties a list sets its
     * dispatcher back to null.
     */
    public IAction1<MediaControlFrame[]> controlFrameHandler;
    public IAction1<TFrame> frameHandler;
    public IAction1<ComponentHandle> stateHandler;
    public String id;
    public RtpState state;
    /**
     * stop waits until both flags are false and processing is zero before calling stopCore.
     */
    public volatile boolean sendInProgress;
    public final AtomicInteger processing = new AtomicInteger();
    public volatile boolean receiveInProgress;
    public FormatMap<TFormat, TFormatCollection> formats;
    public SdpInfo pool;
    /**
     * Caller-supplied monitor for start and stop; a null value makes those synchronized blocks
     * throw NullPointerException.
     */
    public Object lock;

    /**
     * Removes a state change handler.
     */
    @Override
    public void unregisterStateHandler(IAction1<ComponentHandle> handler) {
        // look up the registered handler with the same ID
        IAction1<ComponentHandle> match = Enums.findById(stateHandlers, ((ActionCallback) handler).getId());
        // Removes the registered instance with the same ID, so an equal-ID wrapper still removes
        // the original. The handler must implement ActionCallback, or the cast throws.
        if (match != null) {
            handler = match;
        }

        stateHandlers.remove(handler);

        // no handlers left?
        if (stateHandlers.size() == 0) {
            stateHandler = null;
        }
    }

    /**
     * Adds a state change handler.
     */
    public void registerStateHandler(final IAction1<ComponentHandle> handler) {
        // create the dispatcher on first registration
        if (stateHandler == null) {
            // Created once and reused; later registrations only add to the list, which the
            // dispatcher reads on each call.
            stateHandler = new IAction1() {
                /**
                 * Invokes the callback.
                 *
                 * @param obj The data.
                 */
                @Override
                public void invoke(Object obj) {
                    ComponentHandle handle = (ComponentHandle) obj;

                    // Copies the list so handlers may unregister during a callback.
                    for (IAction1<ComponentHandle> del : new ArrayList<IAction1<ComponentHandle>>(stateHandlers)) {
                        del.invoke(handle);
                    }
                }
            };
        }

        stateHandlers.add(handler);
    }

    /**
     * Removes a control frame handler.
     */
    public void unregisterControlFrameHandler(IAction1<MediaControlFrame[]> handler) {
        // look up the registered handler with the same ID
        IAction1<MediaControlFrame[]> match = Enums.findById(controlFrameHandlers, ((ActionCallback) handler).getId());
        // Same ID matching as unregisterStateHandler; the handler must be an ActionCallback or the
        // cast above throws.
        if (match != null) {
            handler = match;
        }

        controlFrameHandlers.remove(handler);

        // no handlers left?
        if (controlFrameHandlers.size() == 0) {
            controlFrameHandler = null;
        }
    }

    /**
     * Removes a frame handler.
     */
    public void unregisterFrameHandler(IAction1<TFrame> handler) {
        // look up the registered handler with the same ID
        IAction1<TFrame> match = Enums.findById(frameHandlers, ((ActionCallback) handler).getId());
        if (match != null) {
            handler = match;
        }

        frameHandlers.remove(handler);

        // no handlers left?
        if (frameHandlers.size() == 0) {
            frameHandler = null;
        }
    }

    /**
     * Initializes a new instance of {@link MediaTransport}.
     */
    public MediaTransport(Object obj) {
        this.formats = null;
        this.pool = new SdpInfo();

        new ArrayList<>();
        this.controlFrameHandlers = new ArrayList<IAction1<MediaControlFrame[]>>();
        this.frameHandlers = new ArrayList<IAction1<TFrame>>();
        this.stateHandlers = new ArrayList<IAction1<ComponentHandle>>();
        this.controlFrameHandler = null;
        this.frameHandler = null;
        this.stateHandler = null;
        this.id = IdGenerator2.generateId();
        // Every transport begins in New, which start accepts.
        this.state = RtpState.New;
        this.sendInProgress = false;
        this.receiveInProgress = false;

        this.lock = obj;
    }

    public abstract boolean startCore();

    public abstract boolean stopCore();

    public int processControlFrames(MediaControlFrame[] mediaControlFrames) {
        // Only a Started transport sends; any other state returns -1 without touching the counter.
        if (Enums.areEqual(state, RtpState.Started)) {
            processing.incrementAndGet();

            try {
                // Rechecks after raising the counter: if stop set Stopping in between, this
                // returns -1, and if stop comes later it waits for the counter to drop.
                if (Enums.areEqual(state, RtpState.Started)) {
                    // Assumes this instance is an RtpTransport; any other subclass makes this cast
                    // throw ClassCastException.
                    RtpTransport rtpTransport = (RtpTransport) this;
                    ControlFrameArgs args = new ControlFrameArgs();
                    args.frames = mediaControlFrames;
                    args.timestamp = (Long) rtpTransport.timestampSource.invoke();

                    int t = rtpTransport.transmitControlFrames(args);
                    // Only a result of 0 reports the frames to controlFramesSentHandler; the
                    // result is returned either way.
                    if (t == 0) {
                        IAction1 iAction1 = rtpTransport.controlFramesSentHandler;
                        if (iAction1 != null) {
                            iAction1.invoke(args.frames);
                        }
                    }
                    return t;
                }
            } finally {
                processing.decrementAndGet();
            }
        }
        return -1;
    }

    /**
     * Gets the ID.
     */
    @Override
    public String getId() {
        return id;
    }

    /**
     * Gets the state of the object.
     */
    @Override
    public RtpState getState() {
        return state;
    }

    /**
     * Starts the object.
     */
    public boolean start() {
        synchronized (lock) {
            // ensure we're not already started or stopping
            if (Enums.areEqual(state, RtpState.Started) || Enums.areEqual(state, RtpState.Starting) || Enums.areEqual(state, RtpState.Stopping)) {
                return false;
            }

            state = RtpState.Starting;

            IAction1<ComponentHandle> stateHandler = this.stateHandler;
            if (stateHandler != null) {
                // Handlers see Starting before startCore runs, then Started or Failed after it.
                stateHandler.invoke(this);
            }

            if (startCore()) {
                state = RtpState.Started;

                IAction1<ComponentHandle> stateHandler2 = this.stateHandler;
                if (stateHandler2 != null) {
                    stateHandler2.invoke(this);
                }
                return true;
            } else {
                state = RtpState.Failed;

                IAction1<ComponentHandle> stateHandler3 = this.stateHandler;
                if (stateHandler3 != null) {
                    stateHandler3.invoke(this);
                }
                return false;
            }
        }
    }

    /**
     * Stops the object.
     */
    public boolean stop() {
        synchronized (lock) {
            // Returns false unless Started, so a second stop while Stopping is refused.
            if (!Enums.areEqual(state, RtpState.Started)) {
                return false;
            }

            state = RtpState.Stopping;

            IAction1<ComponentHandle> stateHandler = this.stateHandler;
            if (stateHandler != null) {
                stateHandler.invoke(this);
            }
        }

        // wait for in-flight operations to finish
        while (sendInProgress || processing.get() > 0 || receiveInProgress) {
            ThreadPoster.sleepMillis(10);
        }

        synchronized (lock) {
            try {
                stopCore();
                Log2.log.debug(MessageFormat.format("MediaTransport {0} shut down gracefully.", id));
            } finally {
                state = RtpState.Stopped;

                IAction1<ComponentHandle> stateHandler2 = this.stateHandler;
                if (stateHandler2 != null) {
                    stateHandler2.invoke(this);
                }
            }

            return true;
        }
    }

}
