/*
 * Casts the target to ReportStats and passes it one key and value as strings to deserialize.
 */
package app.transport;

public final class StringPairInvoker implements FieldAssigner {
    @Override
    public void invoke(Object value, Object key, Object value1)
    {
        ((ReportStats)value).deserializeProperty((String)key, (String)value1);
    }
}
