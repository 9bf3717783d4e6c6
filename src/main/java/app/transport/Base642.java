package app.transport;

import java.util.Base64;
import java.util.regex.Pattern;

/**
 * Base64 text (RFC 4648, with padding).
 */
public final class Base642 {
    private Base642() {
    }

    /** Matches well-formed base64 text. */
    public static final Pattern pattern = Pattern.compile("^(?:[A-Za-z0-9+/]{4})*(?:[A-Za-z0-9+/]{2}==|[A-Za-z0-9+/]{3}=)?$");

    public static String encode(byte[] bytes) {
        return bytes == null ? null : Base64.getEncoder().encodeToString(bytes);
    }

    /** The bytes of base64 text, or null when it is not base64. */
    public static byte[] decode(String text) {
        if (text == null || !pattern.matcher(text).matches()) {
            return null;
        }
        return Base64.getDecoder().decode(text);
    }
}
