package app.transport;

/**
 * What a caller gives with a signalling request: the extensions to send with it, beside its dynamic properties.
 */
public abstract class BaseOptions extends Message2 {
    private JsonStringMap extensions = new JsonStringMap();

    public JsonStringMap getExtensions() {
        return extensions;
    }

    public void setExtensions(JsonStringMap extensions) {
        this.extensions = extensions == null ? new JsonStringMap() : extensions;
    }
}
