package app.transport;

import java.util.HashMap;

/**
 * The requests sent in one transfer, and the same by message id, to match the server's replies to them;
 * enabled marks the batch of a /meta/connect poll.
 */
public class RequestBatch {
    public PendingRequest[] items;
    public HashMap<String, PendingRequest> byId;
    public boolean enabled;
}
