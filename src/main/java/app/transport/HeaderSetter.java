/*
 * Three-argument action that calls setProperty on a SourceAndReportStats with a string key and
 * value.
 */
package app.transport;

public final class HeaderSetter implements Action3 {
    @Override
    public void invoke(Object a, Object k, Object v) {
        SourceAndReportStats host = (SourceAndReportStats) a;
        host.setProperty((String) k, (String) v);
    }
}
