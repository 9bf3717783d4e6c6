/*
 * Callback run when an asynchronous send completes: it may log a verbose summary, then passes the
 * response and the originating batch to the connection's response handling.
 */
package app.transport;

import fm.lanvozo.IAction1;

public class AsyncSendCallback implements IAction1<MessageResponse> {
    public final Connection connection;
    public final MessageRequest request;
    public final RequestBatch handler;

    public AsyncSendCallback(Connection connection, MessageRequest request, RequestBatch handler) {
        this.connection = connection;
        this.request = request;
        this.handler = handler;
    }

    @Override
    public void invoke(MessageResponse requestState) {
        // The summary is built only when verbose logging is on; the transport is labelled
        // websocket for a RemoteResolver and http otherwise.
        if (Connection.log.isVerboseEnabled()) {
            String transDesc = "";
            if (connection.transport instanceof RemoteResolver) {
                transDesc = "websocket";
            } else {
                transDesc = "http";
            }

            // A response without a messages array is reported as 0 received.
            int candidateCount = 0;
            BayeuxMessage[] messages = requestState.messages;
            if (messages != null) {
                candidateCount = requestState.messages.length;
            }

            Connection.log.verbose(Strings.format("Finished asynchronous send on {0} for {1} messages. Received {2} messages.", new Object[] {
                    transDesc,
                    Integer.valueOf(request.messages.length).toString(),
                    Integer.valueOf(candidateCount).toString()
            }));
        }

        // Runs whether or not the summary was logged.
        connection.handleResponse(handler, requestState);
    }
}
