/*
 * Rejects the promise of the target's owner with the exception it receives; the argument is cast
 * to Exception.
 */
package app.transport;

import fm.lanvozo.IAction1;

public class ExceptionForwarder implements IAction1 {
    public final ContextAction target;

    public ExceptionForwarder(ContextAction target) {
        this.target =  target;
    }

    @Override
    public void invoke(Object exception) {
        Exception ex = (Exception)exception;
        this.target.owner.promise.reject(ex);
    }
}
