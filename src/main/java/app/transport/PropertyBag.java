package app.transport;

import java.util.LinkedHashMap;

/**
 * A JSON object kept as the JSON text of each of its properties, by name, in the order they were
 * set. SessionDescriptionParser reads one, ResultMapper writes it back.
 */
public class PropertyBag {
    public LinkedHashMap<String, String> properties = new LinkedHashMap<String, String>();

    public void setProperty(String name, String value) {
        properties.put(name, value);
    }
}
