/*
 * Static helpers with no shared state: hex text to and from bytes, comparing, filling and copying
 * byte-array ranges, copying lists, and picking the larger or smaller of two doubles where a
 * negative value counts as absent.
 */
package app.transport;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Array and list helpers of the media library (moved out of b.h.a.d.u.ArrayUtils, where R8 had
 * merged them with the app's helpers).
 */
public class ArrayUtils {

    /**
     * Expects an even number of hex digits; with an odd count, charAt(i + 1) runs past the end and
     * throws.
     */
    public static byte[] hexToBytes(String hex) {
        int length = hex.length();
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            int index = i / 2;
            // The high digit is shifted into the top nibble and the low digit is added to it, e.g.
            // "a7": 10 << 4 = 160, stored as byte -96, plus 7 gives -89, which is 0xA7.
            bytes[index] = (byte) (Character.digit(hex.charAt(i), 16) << 4);
            bytes[index] = (byte) (Character.digit(hex.charAt(i + 1), 16) + bytes[index]);
        }
        return bytes;
    }

    public static String bytesToHex(byte[] bytes, int offset, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = offset; i < offset + length; i++) {
            // Masking with 255 gives the unsigned value, so byte -1 prints as "ff"; a single digit
            // such as "5" is padded to "05".
            String hexString = Integer.toHexString(bytes[i] & 255);
            if (hexString.length() == 1) {
                sb.append('0');
            }
            sb.append(hexString);
        }
        return sb.toString();
    }

    public static boolean arrayRegionEquals(byte[] first, int firstOffset, byte[] second, int secondOffset, int length) {
        // Two null arrays are equal; one null array, or a range that runs past the end of either
        // array, gives false instead of throwing.
        if (first == null && second == null) {
            return true;
        }
        if (first != null && second != null && first.length >= firstOffset + length && second.length >= secondOffset + length) {
            for (int i = 0; i < length; i++) {
                if (first[firstOffset + i] != second[secondOffset + i]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static void fillByteRange(byte[] bytes, int offset, int length, int value) {
        // The end index of Arrays.fill is exclusive, hence offset + length.
        Arrays.fill(bytes, offset, length + offset, (byte) value);
    }

    public static byte[] copyBytesRange(byte[] bytes, int offset, int length) {
        byte[] copy = new byte[length];
        for (int i = 0; i < length; i++) {
            copy[i] = bytes[offset + i];
        }
        return copy;
    }

    /**
     * Throws if start + count is past the end of the list.
     */
    public static <T> ArrayList<T> copyRange(ArrayList<T> list, int start, int count) {
        ArrayList<T> copy = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            copy.add(list.get(start + i));
        }
        return copy;
    }

    public static <T> void addAllFromIterable(ArrayList<T> list, Iterable<T> iterable) {
        for (T element : iterable) {
            list.add(element);
        }
    }

    public static <T> void addAllFromArray(ArrayList<T> list, T[] array) {
        for (T element : array) {
            list.add(element);
        }
    }

    public static <T> ArrayList<T> arrayToList(T[] array) {
        ArrayList<T> list = new ArrayList<>(array.length);
        for (T element : array) {
            list.add(element);
        }
        return list;
    }

    /**
     * A negative value counts as absent, so maxNonNegative(-1, 3) is 3; if both are negative,
     * second is returned as it is.
     */
    public static double maxNonNegative(double first, double second) {
        if (first < 0.0d) {
            return second;
        }
        if (second < 0.0d) {
            return first;
        }
        return Math.max(first, second);
    }

    public static double minNonNegative(double first, double second) {
        if (first < 0.0d) {
            return second;
        }
        if (second < 0.0d) {
            return first;
        }
        return Math.min(first, second);
    }
}
