/*
 * Factory whose every call returns a new stats object built with its no-argument constructor.
 */
package app.transport;

public final class SessionFactory implements ValueFactory {
  @Override
  public java.lang.Object invoke() {
    return new SourceAndReportStats();
  }
}
