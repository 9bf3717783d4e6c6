/*
 * Holds a key and a byte payload; the constructor stores type as the key and does not keep tag.
 */
package app.transport;

public class TaggedPayload extends HttpConnectorBase {

    public TaggedPayload(String tag, String type, byte[] value) {
        this.key = type;
        this.value = value;
    }

    public String key;
    public byte[] value;
}
