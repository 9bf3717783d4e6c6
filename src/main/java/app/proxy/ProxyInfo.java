package app.proxy;

import java.net.InetSocketAddress;
import java.net.Proxy;

import app.util.CommonHelpers;

public class ProxyInfo {
    public Proxy proxy;

    public ProxyInfo(Proxy proxy) {
        this.proxy = proxy;
    }

    // Returns null if we have a DIRECT connection or if something goes wrong
    public String getHost() {
        String host = null;
        if (proxy != null && proxy.type() != Proxy.Type.DIRECT) {
            InetSocketAddress sockaddr = (InetSocketAddress) proxy.address();
            if(sockaddr != null) {
                // getHostName may do a reverse DNS lookup when the address was built from an IP
                // literal.
                host = sockaddr.getHostName();
            }
        }
        return host;
    }

    // Returns 0 if we have a DIRECT connection or if something goes wrong
    public int getPort() {
        int port = 0;
        if(proxy != null && proxy.type() != Proxy.Type.DIRECT) {
            InetSocketAddress sockaddr = (InetSocketAddress)proxy.address();
            if(sockaddr != null) {
                port = sockaddr.getPort();
            }
        }
        return port;
    }

    /**
     * A null proxy is reported as DIRECT, so toString and the other callers never see a null type.
     */
    public Proxy.Type getType() {
        if (proxy != null)
            return proxy.type();
        else
            return Proxy.Type.DIRECT;
    }

    @Override
    public String toString() {
        String proxyText = "";
        Proxy.Type type = getType();
        if (type != Proxy.Type.DIRECT && proxy != null) {
            String proxyType = null;
            if(type == Proxy.Type.HTTP)
                proxyType = "http";
            else if(type == Proxy.Type.SOCKS)
                proxyType = "socks";

            if(proxyType != null) {
                proxyText = CommonHelpers.newBuilderConcatStrings(proxyType, "://")
                        .append(getHost())
                        .append(":")
                        .append(getPort())
                        .toString();
            }
        }
        return proxyText;
    }

}
