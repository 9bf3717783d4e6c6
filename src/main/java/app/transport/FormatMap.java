/*
 * Keeps parallel arrays that describe formats by index (id, name, alias, payload type and more),
 * plus a locked map from payload type to format, over a collection that must start empty. The
 * arrays grow through the static append helpers, which build a new array on each call. Lookups
 * scan linearly. updateNames checks and writes under lock, and getFormat reads the map under the
 * map's own lock.
 */
package app.transport;

import fm.lanvozo.MediaFormat;

public class FormatMap<TFormat extends MediaFormat<TFormat>, TFormatCollection extends MediaFormatCollection<TFormat, TFormatCollection>> implements StreamListener {
    public long[] ids;
    public String[] names;
    public String[] aliases;
    public int[] payloadTypes;
    public long[] clockRates;
    public String[] fmtpParameters;
    public String[] encodingNames;
    public int[] sampleRates;
    public LockedMap<Integer, TFormat> formatsByPayloadType;
    public TFormat fallbackFormat;
    public TFormat defaultFormat;
    public Object lock = new Object();
    public Object cacheLock = new Object();
    public TFormatCollection collection;
    public String encodingName;

    public FormatMap(TFormatCollection collection) {
        // A non-empty collection fails construction with a RuntimeException wrapping a plain
        // Exception.
        if (collection.getCount() != 0) {
            throw new RuntimeException(new Exception("Format collection must be empty."));
        }

        this.ids = new long[0];
        this.names = new String[0];
        this.aliases = new String[0];
        this.payloadTypes = new int[0];
        this.clockRates = new long[0];
        this.fmtpParameters = new String[0];
        this.encodingNames = new String[0];
        this.sampleRates = new int[0];
        this.formatsByPayloadType = new LockedMap<Integer, TFormat>();
        this.collection = collection;
    }

    /**
     * Returns a new array one element longer with id at the end; the input is left unchanged, so
     * callers must keep the result. For {3,5} and 7 it returns {3,5,7}.
     */
    public static int[] appendInt(int[] array, int id) {
        int[] tmp = new int[(array.length + 1)];
        int index = 0;
        for (int i = 0; i < array.length; i++) {
            tmp[index] = array[i];
            index++;
        }

        tmp[index] = id;
        return tmp;
    }

    /**
     * Same copying append as appendInt, for long arrays.
     */
    public static long[] appendLong(long[] array, long id) {
        long[] tmp = new long[(array.length + 1)];
        int index = 0;
        for (int i = 0; i < array.length; i++) {
            tmp[index] = array[i];
            index++;
        }

        tmp[index] = id;
        return tmp;
    }

    public static String[] appendString(String[] array, String id) {
        String[] tmp = new String[(array.length + 1)];
        int index = 0;
        for (int i = 0; i < array.length; i++) {
            tmp[index] = array[i];
            index++;
        }

        tmp[index] = id;
        return tmp;
    }

    /**
     * Returns the first index holding data, or -1. Negative data returns -1 without scanning, so
     * searching {-1} for -1 still gives -1.
     */
    public static int indexOfLong(long[] array, long data) {
        int index = -1;
        if (data >= 0) {
            for (int i = 0; i < array.length; i++) {
                if (array[i] == data) {
                    index = i;
                    break;
                }
            }
        }

        return index;
    }

    /**
     * Returns the payload type at the index of the first matching name, which relies on names and
     * payloadTypes staying aligned; -1 when no name matches.
     */
    public int getPayloadTypeByName(String name) {
        for (int i = 0; i < names.length; i++) {
            if (Enums.equals(names[i], name)) {
                return payloadTypes[i];
            }
        }
        return -1;
    }

    public TFormat getFormat(int payloadType) {
        Integer key = payloadType;
        LockedMap<Integer, TFormat> map = formatsByPayloadType;
        Object value;
        synchronized (map.lock) {
            // Missing and null entries both yield null.
            value = map.containsKey(key) ? map.map.get(key) : null;
        }
        return (TFormat) value;
    }

    /**
     * Returns the registered payload type of the first collection item the format is compatible
     * with, so collection order decides between several matches; a null format or no match gives
     * -1.
     */
    public int findPayloadType(TFormat format) {
        if (format == null) {
            return -1;
        }

        for (MediaFormat fmt : (MediaFormat[]) collection.items) {
            if (format.isCompatible((TFormat) fmt)) {
                return fmt.getRegisteredPayloadType();
            }
        }

        return -1;
    }

    public boolean hasAlias(String alias) {
        if (alias == null) {
            return false;
        }

        for (String str : aliases) {
            if (Enums.equals(str, alias)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasName(String name) {
        if (name == null) {
            return false;
        }

        for (String str : names) {
            if (Enums.equals(str, name)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasId(long id) {
        if (id < 0) {
            return false;
        }

        for (long item : ids) {
            if (item == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Refuses when the id is unknown, or when the new name or alias is already held by any entry,
     * this one included. A null name or alias passes those checks and leaves that field as it is.
     * Concurrent updateNames calls are serialized on lock.
     */
    public boolean updateNames(long id, String name, String alias) {
        synchronized (lock) {
            if (!hasId(id)) {
                return false;
            }

            if (hasName(name)) {
                return false;
            }

            if (hasAlias(alias)) {
                return false;
            }

            int index = indexOfLong(ids, id);
            if (name != null) {
                names[index] = name;
            }
            if (alias != null) {
                aliases[index] = alias;
            }
            return true;
        }
    }

    /** The names of the redundant audio (RFC 2198) and ULP FEC (RFC 5109) formats. */
    public static final String redFormatId = "red";
    public static final String fecFormatId = "ulpfec";
}
