/*
 * Class with no fields; its only member is a no-argument constructor.
 */
package app.transport;

public class EmptyHolder {

    public EmptyHolder() {
    }
}
