package app.transport;

import java.util.HashMap;

/**
 * A serializable object that also carries named values added at run time (its dynamic
 * properties).
 */
public abstract class Message2 extends SerializableState {
    private HashMap<String, Object> dynamicProperties = new HashMap<String, Object>();

    public HashMap<String, Object> getDynamicProperties() {
        return dynamicProperties;
    }

    public void setDynamicProperties(HashMap<String, Object> value) {
        dynamicProperties = value == null ? new HashMap<String, Object>() : value;
    }

    public Object getDynamicValue(String key) {
        return dynamicProperties.get(key);
    }

    public void setDynamicValue(String key, Object value) {
        dynamicProperties.put(key, value);
    }
}
