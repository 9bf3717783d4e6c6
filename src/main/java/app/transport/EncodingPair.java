package app.transport;

import fm.lanvozo.EncodingInfo;

/**
 * The video encodings an "update" message of the media server names: the local one (first) and the remote
 * one (second); either may be null.
 */
public class EncodingPair extends Pair2<EncodingInfo, EncodingInfo> {
    public EncodingPair() {
        super(null, null);
    }
}
