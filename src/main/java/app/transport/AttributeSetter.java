/*
 * Stores one string key-value pair on a KeyValueTarget by casting the untyped instance, key and
 * value, then calling setValue.
 */
package app.transport;

public final class AttributeSetter implements FieldAssigner
{
    @Override
    public void invoke
    (
        Object instance,
        Object key,
        Object value
    )
    {
        KeyValueTarget attributes = (KeyValueTarget) instance;
        String keyString = (String) key;
        String valueString = (String) value;

        attributes.setValue(keyString, valueString);
    }
}
