package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.ManagedConnection;

public class AnswerErrorHandler implements IAction1
{
	public final Connection.AnswerCreator source;
	public AnswerErrorHandler(Connection.AnswerCreator source)
	{
		this.source = source;
	}

    /**
     * Logs the error, stores it on the connection context as a local description error, notifies,
     * then fails the connection.
     */
    @Override
    public void invoke(Object value /*Exception e*/)
    {
        Exception e = (Exception)value;
		Connection.log.error(source.outer.z.id, "Could not create answer.", e);
		
		ManagedConnection connection = source.outer;
		fm.lanvozo.Error error = new fm.lanvozo.Error(ErrorCode.LocalDescriptionError, e);
		ConnectionContext context = connection.z;
		// Set before notifyError so listeners can read the error.
		context.error = error;
		context.notifyError();

		Connection.failWithException(source.outer, e);
	}
}
