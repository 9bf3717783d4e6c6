/*
 * Interface for types that report a list of names through getNames.
 */
package app.transport;

public interface SupportedNames
{
    String[] getNames();
}
