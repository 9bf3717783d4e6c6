/*
 * Handles a failed allocate request sent over a TCP connection for a StreamSocketManager. It casts
 * the three callback arguments, ignores the failure once the owner is Closed, turns the exception
 * into an Error, stores it on the owner, and reports it to the request's callback or logs it when
 * there is none. Only after that does it move the owner to Failed.
 */
package app.transport;

import app.rtp.data.AllocateRequest;
import fm.lanvozo.IAction1;

public class AllocateFailureHandler implements ActionCallback3 {
    public final StreamSocketManager owner;

    public AllocateFailureHandler(StreamSocketManager owner) {
        this.owner = owner;
    }

    @Override
    public void invoke(Object request, Object exception, Object timedout) {
        AllocateRequest req = (AllocateRequest)request;
        Exception error = (Exception)exception;
        boolean timeout = (Boolean)timedout;

        if (Booleans.areEqual(this.owner.state, GatheringState.Closed)) {
            return;
        }

        fm.lanvozo.Error errorInfo;

        // The socket-closed message is checked before the timeout flag, so it wins when both
        // apply.
        if ("Socket closed".equals(error.getMessage())) {
            errorInfo = new fm.lanvozo.Error(ErrorCode.SocketClosed, new Exception("Could not send allocate request over TCP connection: socket closed."));
        } else if (timeout) {
            errorInfo = new fm.lanvozo.Error(ErrorCode.SocketSendError, new Exception("Could not send allocate request over TCP connection: request timed out."));
        } else {
            errorInfo = new fm.lanvozo.Error(ErrorCode.SocketSendError, error);
        }

        this.owner.error = errorInfo;

        IAction1<ErrorHolder> callback = req.callback;
        ErrorHolder holder = new ErrorHolder();
        holder.error = errorInfo;

        if (callback != null) {
            callback.invoke(holder);
        } else {
            StreamSocketManager.log.error(Strings.format("Unable to send request: {0}", errorInfo.getDescription()));
        }

        this.owner.setState(GatheringState.Failed);
    }

    @Override
    public String getId() {
        return "fm.lanvozo.IceStreamSocketManager.sendAllocateFailure";
    }
}
