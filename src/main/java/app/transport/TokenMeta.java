/*
 * Holds token metadata, with numbers starting at -1 and strings at null.
 */
package app.transport;

public class TokenMeta
{
    public long startTime = -1;
    public String label = null;
    public String value = null;
    public int index = -1;
}
