/*
 * Serializes a SerializableRecord payload through IdGenerator2 with a SerializableRecordWriter.
 */
package app.transport;

public final class JsonWriter implements Callback2 {
    @Override
    public Object invoke(Object o) {
        return IdGenerator2.serializeObject((SerializableRecord) o, new SerializableRecordWriter());
    }
}
