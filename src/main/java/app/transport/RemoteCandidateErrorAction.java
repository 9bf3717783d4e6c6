/*
 * Error callback that logs a failure to add a remote candidate at error level, tagged with the
 * peer connection's id and carrying the exception.
 */
package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.ManagedConnection;

public class RemoteCandidateErrorAction implements IAction1
{
    public final ManagedConnection connection;

    public RemoteCandidateErrorAction(ManagedConnection connection)
    {
        this.connection = connection;
    }

    public void invoke(Object arg1)
    {
        Exception ex = (Exception)arg1;

        ManagedConnection.log.error(this.connection.peerConnection.id, "Could not add remote candidate.", ex);
    }
}
