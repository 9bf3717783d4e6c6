package app.transport;

public final class StringPairSetter implements FieldAssigner
{
    /**
     * The target must be an Attributes and the key and value Strings, or the casts throw.
     */
    public void invoke(Object target, Object key, Object value)
    {
        ((Attributes)target).setProperty((String)key, (String)value);
    }
}
