/*
 * Joins Listener and Notifier into one type and adds no members.
 */
package app.transport;

public abstract interface CompositeListener extends Listener, Notifier
{
}
