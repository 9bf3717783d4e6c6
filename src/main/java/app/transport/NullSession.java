/*
 * A Message2 subclass that adds no members.
 */
package app.transport;

public class NullSession extends Message2
{
}
