/*
 * Holds an enabled flag plus cookie, type-id and secret arrays, stored exactly as passed.
 * SctpInitChunk creates one with enabled true and all three arrays null.
 */
package app.transport;

public class SctpParams
{
    public boolean enabled;
    public byte[] cookie;
    public int[] typeIds;
    public byte[] secret;

    public SctpParams(boolean enabled, byte[] cookie, int[] typeIds, byte[] secret)
    {
        this.enabled = enabled;
        this.cookie = cookie;
        this.typeIds = typeIds;
        this.secret = secret;
    }
}
