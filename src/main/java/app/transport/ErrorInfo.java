/*
 * A Message2 subtype that carries one Exception in a public field.
 */
package app.transport;

public class ErrorInfo extends Message2
{
    public Exception error;
}
