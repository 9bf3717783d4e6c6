/*
 * Parses a JSON string into a DataObject through IdGenerator2, using a new creator and property
 * handler on each call.
 */
package app.transport;

public final class JsonValueParser implements Callback2 {
    @Override
    public Object invoke(Object data) {
        return (DataObject) IdGenerator2.deserializeObject((String) data, new DataObjectCreator(), new DataObjectPropertyHandler());
    }
}
