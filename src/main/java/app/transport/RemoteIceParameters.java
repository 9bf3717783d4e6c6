package app.transport;

/** ICE credentials (RFC 8445 5.3): the username fragment and password of one side. */
public class RemoteIceParameters {
    public String usernameFragment;
    public String password;

    public RemoteIceParameters(String usernameFragment, String password) {
        this.usernameFragment = usernameFragment;
        this.password = password;
    }
}
