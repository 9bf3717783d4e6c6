/*
 * Mutable box for one untyped Object value, null until assigned.
 */
package app.transport;

public class ValueHolder
{
    public Object value;
}
