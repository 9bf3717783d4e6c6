/*
 * Adds one field to AbstractConnector, the Exception that this result reports.
 */
package app.transport;

public class ErrorResult extends AbstractConnector
{
  public Exception exception;
}
