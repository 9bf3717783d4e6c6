/*
 * Declares no members, so implementing it adds no obligations.
 */
package app.transport;

public interface StreamListener {
}
