/*
 * Returns a new SinkAndReportStats instance on every invoke call.
 */
package app.transport;

final public class SinkReportFactory implements ValueFactory
{
    public Object invoke()
    {
        return new SinkAndReportStats();
    }
}
