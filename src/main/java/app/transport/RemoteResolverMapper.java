/*
 * Maps a string argument to a new RemoteResolver built from it.
 */
package app.transport;

public final class RemoteResolverMapper implements Callback2 {
    @Override
    public Object invoke(Object arg) {
        // A non-String argument throws ClassCastException.
        String text = (String) arg;

        return new RemoteResolver(text);
    }
}
