/*
 * Holds a local address passed through NetworkUtil.normalizeAddress, plus a lifetime in
 * milliseconds; toString returns the address text.
 */
package app.transport;

public class IpAddressInfo
{
    public String address;
    public long lifetimeMs;
    
    public IpAddressInfo(String address, String prefixLength, long lifetimeMs, NetworkType type) {
        this.address = NetworkUtil.normalizeAddress(address);
        NetworkUtil.normalizeAddress(prefixLength);
        this.lifetimeMs = lifetimeMs;
    }
    
    @Override
    public String toString() {
        return address;
    }
}
