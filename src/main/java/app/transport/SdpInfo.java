package app.transport;

/** What a transport takes from the negotiated description: the RTP header extension ids. */
public class SdpInfo {
    public ExtensionMap extensionMap;
}
