/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.StringUtil (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

import java.util.regex.Pattern;

public class StringUtil {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    /** Whether the text is null or empty. */
    public static boolean m(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isEmptyOrNull(String text) {
        return m(text);
    }

    /** Null-safe equality. */
    public static boolean n(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Null-safe equality. */
    public static boolean o(String a, String b) {
        return n(a, b);
    }

    /** Whether the text looks like an email address. */
    public static boolean q(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /** Joins the parts with the separator. */
    public static String c(String[] parts, String separator) {
        if (parts == null) {
            return "";
        }
        return String.join(separator == null ? "" : separator, parts);
    }

    /** A meeting number as text. */
    public static String e(long number) {
        return String.valueOf(number);
    }
}
