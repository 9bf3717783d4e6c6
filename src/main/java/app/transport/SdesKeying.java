package app.transport;

import sdp.attributes.CryptoAttribute;

import java.util.ArrayList;

/**
 * A stream's SDES keying (SDP "a=crypto" lines): the crypto attributes it offers and those the
 * remote peer signalled. The negotiated pair is the first local attribute that a remote one
 * answers with the same tag and suite, and that remote attribute.
 */
public class SdesKeying {
    public final ArrayList<CryptoAttribute> localAttributes = new ArrayList<CryptoAttribute>();

    public final ArrayList<CryptoAttribute> remoteAttributes = new ArrayList<CryptoAttribute>();

    /** The local (local true) or the remote attribute of the negotiated pair; null before one is. */
    public CryptoAttribute select(boolean local) {
        synchronized (this) {
            for (CryptoAttribute localAttribute : localAttributes) {
                for (CryptoAttribute remoteAttribute : remoteAttributes) {
                    if (localAttribute.tag == remoteAttribute.tag && Booleans.areEqual(localAttribute.suite, remoteAttribute.suite)) {
                        return local ? localAttribute : remoteAttribute;
                    }
                }
            }
            return null;
        }
    }
}
