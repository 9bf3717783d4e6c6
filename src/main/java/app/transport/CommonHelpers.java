package app.transport;

/**
 * String and byte helpers of the media library (moved out of app.util.CommonHelpers, where R8 had
 * merged them with the app's helpers).
 */
public class CommonHelpers {

    public static String substringRange(String str, int offset, int end, int start) {
        // The end index is str.length() + offset + end, so negative offsets trim from the right.
        // For example, "abcdef" with offset -2, end 0 and start 1 gives substring(1, 4), which is
        // "bcd". An end past the length or below start throws StringIndexOutOfBoundsException.
        return str.substring(start, str.length() + offset + end);
    }

    public static byte[] encodeBytes(int firstOffset, int secondOffset, boolean flag, ByteBuilder builder, int value) {
        builder.insert(value, ByteCodec.toUint16(firstOffset + secondOffset, flag));
        return builder.toArray();
    }
}
