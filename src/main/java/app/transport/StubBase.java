/*
 * Base class whose isReady always throws NullPointerException, through throw null.
 */
package app.transport;

public class StubBase {
    public boolean isReady() {
        throw null;
    }
}
