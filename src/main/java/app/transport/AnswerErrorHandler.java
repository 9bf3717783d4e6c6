package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.ManagedConnection;

public class AnswerErrorHandler implements IAction1
{
	public final ManagedConnection source;
	public AnswerErrorHandler(ManagedConnection source)
	{
		this.source = source;
	}

    /**
     * Logs the error, stores it on the connection as a local description error, then fails the
     * connection.
     */
    @Override
    public void invoke(Object value /*Exception e*/)
    {
        Exception e = (Exception)value;
		ManagedConnection.log.error(source.peerConnection.id, "Could not create answer.", e);
		
		ManagedConnection connection = source;
		fm.lanvozo.Error error = new fm.lanvozo.Error(ErrorCode.LocalDescriptionError, e);
		Connection2 context = connection.peerConnection;
		// Set before fail so listeners can read the error.
		context.error = error;
		context.fail();
	}
}
