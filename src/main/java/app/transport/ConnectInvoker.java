/*
 * Callback that takes a Response2, passes it to this.connection.z.H, and calls c on the result
 * with a ContextAction and a ConnectFailureHandler, both built around this invoker.
 */
package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.ManagedConnection;
import fm.lanvozo.Promise;

public class ConnectInvoker implements IAction1 {
	// class members
	public final ManagedConnection connection;
	public final Response2 request;
	public final Promise promise;
	
	public ConnectInvoker(ManagedConnection connection, Response2 request, Promise promise) {
		this.connection = connection;
		this.request = request;
		this.promise = promise;
	}
	
	@Override
	public void invoke(final Object cfg) {
		final Response2 response = (Response2) cfg;
		this.connection.z.H(response).c(new ContextAction(this), new ConnectFailureHandler(this));
	}
}
