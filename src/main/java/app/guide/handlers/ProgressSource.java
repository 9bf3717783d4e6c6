package app.guide.handlers;

import com.brivivel.android.app.fragments.guide.InteractiveMapFragment;

import okio.ForwardingSource;

import okio.Buffer;
import okio.Source;

/**
 * Wraps the download source and publishes the percentage read so far.
 */
public class ProgressSource extends ForwardingSource {

    public long bytesRead = 0;
    final public long contentLength;
    public final InteractiveMapFragment fragment;

    public ProgressSource(InteractiveMapFragment fragment, Source source, long contentLength) {
        super(source);
        this.fragment = fragment;
        this.contentLength = contentLength;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws java.io.IOException {
        long bytes = super.read(sink, byteCount);
        // At end of stream super.read returns -1, which is not added to the running total.
        bytesRead += bytes != -1 ? bytes : 0;
        // report download progress in percent; an unknown (-1) or zero length gives 0 until the end
        InteractiveMapFragment.getProgressOf(fragment).onNext(bytes == -1 ? 100
                : contentLength > 0 ? (int)(bytesRead * 100 / contentLength) : 0);
        return bytes;
    }
}
