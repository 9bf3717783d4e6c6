package app.transport;

public final class StringPairSetter implements FieldAssigner
{
    /**
     * The target must be a PropertyOwner and the key and value Strings, or the casts throw.
     */
    public void invoke(Object target, Object key, Object value)
    {
        ((PropertyOwner)target).setProperty((String)key, (String)value);
    }
}
