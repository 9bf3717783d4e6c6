package app.transport.ice;

import app.stun.StunMessage;

/** The STUN message a server answered with. */
public class ResponseBody {
    public StunMessage message;

    public ResponseBody(StunMessage message) {
        this.message = message;
    }
}
