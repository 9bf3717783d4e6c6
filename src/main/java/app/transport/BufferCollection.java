package app.transport;

import fm.lanvozo.MediaBuffer;
import fm.lanvozo.MediaFormat;

/**
 * The buffers of one media frame, one per format the frame is held in (encoded, packetized, raw ...).
 */
public abstract class BufferCollection<TBuffer extends MediaBuffer<TFormat, TBuffer>, TBufferCollection extends BufferCollection<TBuffer, TBufferCollection, TFormat>, TFormat extends MediaFormat<TFormat>> extends SyncCollection {
}
