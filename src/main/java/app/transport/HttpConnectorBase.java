/*
 * Abstract AbstractConnector subclass that adds no members of its own.
 */
package app.transport;

public abstract class HttpConnectorBase extends AbstractConnector
{
}
