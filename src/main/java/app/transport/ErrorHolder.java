/*
 * Mutable holder whose single public field carries one error value.
 */
package app.transport;

public class ErrorHolder
{
    public fm.lanvozo.Error error;
}
