package app.transport;

import fm.lanvozo.MediaFormat;

import java.util.HashMap;

/**
 * Keeps an index by payload type beside the item list. Formats with a negative registered payload
 * type are listed but not indexed.
 */
public abstract class MediaFormatCollection<TFormat extends MediaFormat<TFormat>, TFormatCollection extends MediaFormatCollection<TFormat, TFormatCollection>> extends SyncCollection
{
    /// <summary>
    /// Creates an empty media format collection.
    /// </summary>
    public MediaFormatCollection()
    {
        // formatLock guards formats, and lock is held while items is iterated.
        this.formats = new HashMap<String, TFormat>();
        this.formatLock = new Object();
        this.lock = new Object();
    }

    public HashMap<String, TFormat> formats;
    public Object formatLock;
    public Object lock;

    @Override
    public void onAdded(Object item) {
        MediaFormat format = (MediaFormat) item;
        if (format.getRegisteredPayloadType() >= 0) {
            // Keys are decimal text, so payload type 96 becomes "96", and getFormat must be given
            // that same form.
            String key = Integer.valueOf(format.getRegisteredPayloadType()).toString();
            // A later format with the same payload type replaces the earlier one in the index.
            synchronized (formatLock) {
                (this.formats).put(key, (TFormat) format);
            }
        }
    }

    @Override
    public void onRemoved(Object item) {
        MediaFormat format = (MediaFormat) item;
        if (format.getRegisteredPayloadType() >= 0) {
            String key = Integer.valueOf(format.getRegisteredPayloadType()).toString();
            synchronized (formatLock) {
                // Removal goes by payload type key, not by which format object was indexed.
                AsciiDecoder.removeKey(this.formats, key);
            }
        }
    }

    /// <summary>
    /// Gets the format corresponding to the requested payload type.
    /// </summary>
    /// <param name="payloadType">The payload type of the requested format (null if not found).</param>
    public TFormat getFormat(String payloadType) {
        // Returns null for an unknown key. The lookup runs under formatLock.
        TFormat tmp;
        int returned = 0;
        synchronized (formatLock) {
            if ((this.formats).containsKey(payloadType) == false) {
                tmp = null;
            }
            else {
                tmp = (this.formats).get(payloadType);
                returned = 1;
            }
            if (returned == 0) {
                return null;
            }
        }
        return tmp;
    }

    /// <summary>
    /// Get formats that are compatible with the supplied format.
    /// </summary>
    /// <param name="format">The format against which to check.</param>
    /// <returns>An array of compatible formats.</returns>
    public TFormat[] getCompatibleFormats(TFormat format) {
        // Fills a new collection of the same kind with the compatible items, in item order.
        MediaFormatCollection result = (MediaFormatCollection) createCollection();
        synchronized (lock) {
            for (MediaFormat item : (MediaFormat[]) items) {
                if (format.isCompatible((TFormat) item)) {
                    result.add(item);
                }
            }
        }
        return (TFormat[]) result.items;
    }

    /// <summary>
    /// Gets the first equivalent format.
    /// </summary>
    /// <param name="format">The format for which to check.</param>
    public TFormat findEquivalent(TFormat format) {
        // Returns the first equivalent item in item order, or null.
        synchronized (lock) {
            for (MediaFormat item : (MediaFormat[]) items) {
                TFormat item2 = (TFormat) item;
                if (item.isEquivalent(format)) {
                    return item2;
                }
            }
        }
        return null;
    }

    /// <summary>
    /// Checks if the collection contains an equivalent format.
    /// </summary>
    /// <param name="format">The format for which to check.</param>
    public boolean containsEquivalent(TFormat format) {
        synchronized (lock) {
            for (MediaFormat item : (MediaFormat[]) items) {
                TFormat item2 = (TFormat) item;
                if (item.isEquivalent(format)) {
                    return true;
                }
            }
        }
        return false;
    }
}
