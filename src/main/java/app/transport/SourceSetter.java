/*
 * Field assigner that casts the target to MediaTrackInfo and the key and value to String, then
 * calls setProperty.
 */
package app.transport;

public final class SourceSetter implements FieldAssigner
{
    public void invoke(Object target, Object key, Object value)
    {
        ((MediaTrackInfo)target).setProperty((String)key, (String)value);
    }
}
