/*
 * Plain data record for one server reply: body, message, endpoint, success flag and timestamp.
 */
package app.transport;

import app.transport.ice.ResponseBody;

public class ServerResponse
{
    public ResponseBody body;

    public TrackedEvent message;

    public ServerAddress endpoint;

    public boolean success;

    public long timestamp;
}
