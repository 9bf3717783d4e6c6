package app.transport;

import fm.lanvozo.MediaBuffer;
import fm.lanvozo.MediaFormat;
import fm.lanvozo.MediaFrame;

/**
 * Base of the RTP media transports: a media transport with the RTP header extensions it writes
 * and reads.
 */
public abstract class RtpTransportBase<TFrame extends MediaFrame<TBuffer, TBufferCollection, TFormat, TFrame>, TBuffer extends MediaBuffer<TFormat, TBuffer>, TBufferCollection extends BufferCollection<TBuffer, TBufferCollection, TFormat>, TFormat extends MediaFormat<TFormat>, TFormatCollection extends MediaFormatCollection<TFormat, TFormatCollection>> extends MediaTransport<TFrame, TBuffer, TBufferCollection, TFormat, TFormatCollection> {
    public final RtpHeaderExtensionSettings headerExtensions = new RtpHeaderExtensionSettings();

    public RtpTransportBase(Object lock) {
        super(lock);
    }
}
