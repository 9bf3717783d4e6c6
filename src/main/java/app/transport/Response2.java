package app.transport;

import sdp.attributes.SessionDescriptionData;

/**
 * An SDP offer or answer message.
 * 
 */
public class Response2 {

    /**
     * Returns a value indicating whether the instance is an offer message.
     * 
     * @return A value indicating whether the instance is an offer message.
     */
    public boolean isOffer() {
        return Booleans.isEqual(this.type, SdpType.Offer);
    }

    /**
     * Returns the session ID.
     * 
     * @return The session ID.
     */
    public long getSessionId() {
        // -1 when there is no SDP message or it has no origin. The same applies to the version
        // below.
        return (this.sdpMessage == null || this.sdpMessage.origin == null) ? -1 : this.sdpMessage.origin.sessionId;
    }

    /**
     * Returns the session version.
     * 
     * @return The session version.
     */
    public long getSessionVersion() {
        return (this.sdpMessage == null || this.sdpMessage.origin == null) ? -1 : this.sdpMessage.origin.sessionVersion;
    }

    /**
     * Serializes the instance to a string.
     * 
     * @return The string.
     */
    public String serialize() {
        return IdGenerator2.serialize(this, new SessionWriter());
    }

    /**
     * Parses the specified string.
     * 
     * @param data
     *            The string to parse.
     * @return A response.
     */
    public static Response2 parse(String data) {
        // Fields with a null or unrecognized name are ignored, so unknown keys in the input are
        // skipped.
        return IdGenerator2.parseWith(data, new ValueFactory<Response2>() {
            @Override
            public Response2 invoke() {
                return new Response2();
            }
        }, new FieldAssigner<Response2, String, String>() {
            @Override
            public void invoke(Response2 target, String field, String value) {
                Response2 msg = target;
                if (field != null) {
                    switch (field) {
                        case "sdpMessage":
                            // The SDP text is stored quoted in the serialized form and must be
                            // unquoted before it is parsed.
                            msg.sdpMessage = SessionDescriptionData.parse(IdGenerator2.unquote(value));
                            break;
                        case "tieBreaker":
                            msg.tieBreaker = IdGenerator2.unquote(value);
                            break;
                        case "isOffer":
                            // Only a flag that parses and is true gives Offer. A false, missing or
                            // unparsable flag gives Answer.
                            msg.type = IdGenerator2.parseFlags(value).hasValue && IdGenerator2.parseFlags(value).value ? SdpType.Offer : SdpType.Answer;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Whether the instance is initialized.
     */
    public boolean initialized;

    /**
     * The tie-breaker value.
     */
    public String tieBreaker;

    /**
     * The SDP message.
     */
    public SessionDescriptionData sdpMessage;

    /**
     * The SDP type.
     */
    public SdpType type;
}
