/*
 * An empty interface that declares no methods or constants, so implementing it adds only a type.
 */
package app.transport;

public abstract interface MarkerInterface {
}
