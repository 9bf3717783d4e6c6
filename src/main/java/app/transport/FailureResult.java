/*
 * An abstract connector base that adds one public field for an Exception.
 */
package app.transport;

public abstract class FailureResult extends AbstractConnector {

    public Exception error;
}
