package app.transport;

/**
 * Reads one entry of a message's "ext" object into its extensions, keeping the value as JSON text.
 */
public final class ExtensionsAssigner implements FieldAssigner<JsonStringMap, String, String> {
    @Override
    public void invoke(JsonStringMap extensions, String name, String value) {
        if (name != null) {
            extensions.setValue(name, value, false);
        }
    }
}
