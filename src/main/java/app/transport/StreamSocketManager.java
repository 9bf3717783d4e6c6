package app.transport;

import app.rtp.data.AllocateRequest;
import fm.lanvozo.ILog;

/**
 * Sends TURN allocate requests to a server over a TCP stream socket (the stream socket manager), retrying
 * on the timer; a failure or time-out sets its error and the Failed state.
 */
public class StreamSocketManager {
    public static ILog log = new Logger("fm.lanvozo.IceStreamSocketManager");

    public StreamSocket socket;
    public TaskScheduler scheduler;
    public GatheringState state = GatheringState.New;
    public fm.lanvozo.Error error;

    public StreamSocketManager(StreamSocket socket, TaskScheduler scheduler) {
        this.socket = socket;
        this.scheduler = scheduler;
    }

    public void setState(GatheringState state) {
        this.state = state;
    }

    /** Sends the event's allocate request (its tag); a failure goes to AllocateFailureHandler. */
    public static void sendAllocateMessage(StreamSocketManager manager, TrackedEvent event) {
        AllocateRequest request = (AllocateRequest) event.tag;
        if (manager.state == GatheringState.Closed || request == null) {
            return;
        }
        try {
            Frame buffer = Frame.allocate(request.getLength());
            request.encode(buffer);
            manager.socket.send(buffer);
            manager.setState(GatheringState.Gathering);
        } catch (Exception ex) {
            new AllocateFailureHandler(manager).invoke(request, ex, Boolean.FALSE);
        }
    }

    public static void sendAllocateTimedOut(StreamSocketManager manager, TrackedEvent event) {
        AllocateRequest request = (AllocateRequest) event.tag;
        if (manager.state == GatheringState.Closed || request == null) {
            return;
        }
        new AllocateFailureHandler(manager).invoke(request, new Exception("Request timed out."), Boolean.TRUE);
    }
}
