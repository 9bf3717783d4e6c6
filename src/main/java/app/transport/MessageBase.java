/*
 * Empty abstract base type with no members that cannot be instantiated directly.
 */
package app.transport;

public abstract class MessageBase {
}
