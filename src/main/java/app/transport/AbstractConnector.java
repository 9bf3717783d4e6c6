package app.transport;

/**
 * Base of the results the signalling client hands its callers: the message's extensions and timestamp, beside
 * the caller's dynamic properties.
 */
public abstract class AbstractConnector extends Message2 {
    private JsonStringMap extensions = new JsonStringMap();
    private DateValue timestamp = new DateValue();

    public JsonStringMap getExtensions() {
        return extensions;
    }

    public void setExtensions(JsonStringMap extensions) {
        this.extensions = extensions == null ? new JsonStringMap() : extensions;
    }

    public DateValue getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(DateValue timestamp) {
        this.timestamp = timestamp == null ? new DateValue() : timestamp;
    }
}
