/*
 * Error callback that hands the exception to an optional callback and then rejects the stored
 * promise with it.
 */
package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.Promise;

public class ErrorForwarder2 implements IAction1 {
	// class members
	public final IAction1 callback;
	public final Promise promise;
	
	public ErrorForwarder2(Promise ignored, IAction1 callback, Promise promise) {
		this.callback = callback;
		this.promise = promise;
	}
	
	@Override
	public void invoke(final Object error) {
		final Exception exception = (Exception) error;
		if (this.callback != null) {
			this.callback.invoke(exception);
		}
		// The promise is rejected even when no callback is set.
		this.promise.reject(exception);
	}
}
