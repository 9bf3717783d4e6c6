/*
 * Static helpers for the transport layer that turn connection states into text keys, convert IP
 * addresses between bytes and text, tell an address's family, hand out an HttpClient from a
 * replaceable factory, and list local interface addresses. getLocalAddresses uses ipToBytes for
 * its link-local test and NetworkUtil for address text and subnet masks. The HashMap helpers
 * report whether a key is present through a boolean, so a null value is not mistaken for a missing
 * key.
 */
package app.transport;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;

public class AsciiDecoder
{    
    /**
     * Returns null for a null state or for any value outside the seven listed.
     */
    public static String stateKey(ConnectionStatus state) {
        if (state == ConnectionStatus.Initializing) {
            return "connection.initializing";
        }
        if (state == ConnectionStatus.Connecting) {
            return "connection.connecting";
        }
        if (state == ConnectionStatus.Connected) {
            return "connection.connected";
        }
        if (state == ConnectionStatus.Failing) {
            return "connection.failing";
        }
        if (state == ConnectionStatus.Failed) {
            return "connection.failed";
        }
        if (state == ConnectionStatus.Closing) {
            return "connection.closing";
        }
        if (state == ConnectionStatus.Closed) {
            return "connection.closed";
        }
        return null;
    }
    
    public static String bytesToIp(byte[] bytes) {
        try {
            return InetAddress.getByAddress(bytes).toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * The address text of 4 or 16 address bytes, without the slash InetAddress puts before it.
     */
    public static String decode(byte[] bytes) {
        return NetworkUtil.normalizeAddress(bytesToIp(bytes));
    }

    /**
     * A literal address is parsed without a lookup, but a host name makes getByName resolve it;
     * any failure comes back as a RuntimeException.
     */
    public static byte[] ipToBytes(String ip) {
        try {
            return InetAddress.getByName(ip).getAddress();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public static AddressFamily ipVersionOf(String str) {
        try {
            InetAddress ip = InetAddress.getByName(str);
            if (ip instanceof Inet6Address) {
                return AddressFamily.IPv6;
            } else if (ip instanceof Inet4Address) {
                return AddressFamily.IPv4;
            }
        }
        catch (Exception e) {
        }
        
        return null;
    }
    
    /**
     * The factory is public and static, so callers may replace it. The default makes a fresh
     * HttpTransport, with its own thread pool, on every getTransport call, and a factory that
     * returns null also falls back to a new HttpTransport.
     */
    public static ValueFactory<HttpClient> transportFactory;
    public static HttpClient getTransport() {
        if (transportFactory == null) {
            transportFactory = new ValueFactory<HttpClient>() {
                @Override
                public HttpClient invoke() {
                    return new HttpTransport();
                }
            };
        }

        HttpClient transport = transportFactory.invoke();
        if (transport == null) {
            transport = new HttpTransport();
        }
        return transport;
    }

    public static IpAddressInfo[] getLocalAddresses(AddressFamily[] families) {
        try {
            // family settings
            boolean includeIpV4 = false;
            boolean includeIpV6 = false;
            // Duplicates in families do no harm. An empty array leaves both flags false, so every
            // address is skipped and the result is empty.
            for (AddressFamily family : families) {
                if (family == AddressFamily.IPv4) {
                    includeIpV4 = true;
                }
                if (family == AddressFamily.IPv6) {
                    includeIpV6 = true;
                }
            }

            // enumerate devices
            ArrayList<IpAddressInfo> addressInfos = new ArrayList<IpAddressInfo>();
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface intf = interfaces.nextElement();
                if (intf.isLoopback() || !intf.isUp()) {
                    continue;
                }
                for (InterfaceAddress infAddress : intf.getInterfaceAddresses()) {
                    InetAddress address = infAddress.getAddress();

                    // filter by family
                    if ((!includeIpV6 || !(address instanceof Inet6Address)) && (!includeIpV4 || !(address instanceof Inet4Address))) {
                        continue;
                    }

                    // sanitized address
                    String ipAddress = address.toString();
                    ipAddress = NetworkUtil.normalizeAddress(ipAddress);

                    // filter out link-local addresses (IPv6 and IPv4)
                    boolean isLinkLocalAddress = false;
                    try {
                        byte[] ipBytes = ipToBytes(ipAddress);

                        // bytes of address
                        int b1 = ipBytes[0];
                        if (b1 < 0) {
                            b1 += 256;
                        }
                        int b2 = ipBytes[1];
                        if (b2 < 0) {
                            b2 += 256;
                        }

                        // A 16-byte address is link-local when it lies in fe80::/10, which means a
                        // first byte of 0xFE and a second byte from 0x80 to 0xBF. A 4-byte address
                        // is link-local when it is 169.254.x.x.
                        if (ipBytes.length == 16) {
                            isLinkLocalAddress = (b1 == 0xFE) && (b2 >= 0x80) && (b2 <= 0xBF);
                        } else {
                            isLinkLocalAddress = (b1 == 169) && (b2 == 254);
                        }
                    } catch (Exception e) {
                        // A parse failure only logs a warning; the flag stays false and the
                        // address is still returned.
                        Log2.log.warn(Strings.format("Error parsing IP address '{0}'; could not determine if it is a link-local address.", ipAddress), e);
                    }
                    if (isLinkLocalAddress) {
                        continue;
                    }

                    // find prefix
                    String ipPrefix = null;
                    short prefixLength = infAddress.getNetworkPrefixLength();
                    // The prefix length indexes NetworkUtil.subnetMasks, so 24 picks entry 24; a
                    // negative or too large length leaves ipPrefix null.
                    if (prefixLength >= 0 && prefixLength < NetworkUtil.subnetMasks.length) {
                        ipPrefix = NetworkUtil.subnetMasks[(int) prefixLength];
                    }

                    // add device to result
                    IpAddressInfo addressInfo = new IpAddressInfo(ipAddress, ipPrefix, 1000000, NetworkType.Unknown);
                    addressInfos.add(addressInfo);
                }
            }
            return addressInfos.toArray(new IpAddressInfo[addressInfos.size()]);
        } catch (Exception e) {
            // Any failure while enumerating interfaces surfaces as a RuntimeException.
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Because this uses containsKey, a key mapped to null still counts as present and is removed.
     */
    public static <K, V> boolean removeKey(HashMap<K, V> hashMap, K key) {
        if (!hashMap.containsKey(key)) {
            return false;
        }
        
        hashMap.remove(key);
        return true;
    }
    
    /**
     * Math.round returns a long, which is widened back to double here. Halves round up, so 2.5
     * gives 3.0 and -2.5 gives -2.0.
     */
    public static double roundValue(double value) {
        return Math.round(value);
    }
    
    public static String intToString(Integer value) {
        return value.toString();
    }
    
    public static String longToString(Long value) {
        return value.toString();
    }
    
    /**
     * value.value is written only when the key exists, so on false it keeps its old content.
     */
    public static <K, V> boolean tryGet(HashMap<K, V> hashMap, K key, ValueHolder3<V> value) {
        if (!hashMap.containsKey(key))
        {
            return false;
        }
        
        value.value = hashMap.get(key);
        return true;
    }
}
