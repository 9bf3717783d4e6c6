/*
 * Empty class with no state or behavior, so an instance carries only its identity.
 */
package app.transport;

public class SyncToken {
}
