/*
 * Gathers static string helpers with no state: a placeholder formatter that many named variants
 * share, concatenation that skips nulls, joining and splitting, and comparisons where an odd mode
 * value selects case-insensitive matching.
 */
package app.transport;

import java.util.ArrayList;
import java.util.Locale;

/**
 * String helpers. The format methods replace {0}, {1} ... with the arguments' text.
 */
public final class Strings {
    private Strings() {
    }

    /**
     * Returns null for a null format. Otherwise it copies the format char by char and swaps in
     * argument text wherever a placeholder can be read.
     */
    public static String format(String format, Object... args) {
        if (format == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        int i = 0;
        while (i < format.length()) {
            char c = format.charAt(i);
            int close = c == '{' ? format.indexOf('}', i) : -1;
            // A match needs at least one char between the braces, so '{}' stays literal.
            if (close > i + 1) {
                String index = format.substring(i + 1, close);
                // Only an all-digit index inside the argument range is replaced, so '{x}', or
                // '{5}' with two arguments, is copied as it stands. An index too long for an int
                // makes parseInt throw.
                if (index.chars().allMatch(Character::isDigit)) {
                    int n = Integer.parseInt(index);
                    if (args != null && n < args.length) {
                        // A null argument adds nothing: format("{0}-{1}", "a", null) gives "a-".
                        builder.append(args[n] == null ? "" : args[n].toString());
                        i = close + 1;
                        continue;
                    }
                }
            }
            builder.append(c);
            i++;
        }
        return builder.toString();
    }

    /**
     * This and every format variant below only call format, so all of them share its placeholder
     * rules.
     */
    public static String formatArg(String format, Object... args) {
        return format(format, args);
    }

    public static String formatArgs(String format, Object... args) {
        return format(format, args);
    }

    public static String formatArray(String format, Object... args) {
        return format(format, args);
    }

    public static String formatBrief(String format, Object... args) {
        return format(format, args);
    }

    public static String formatDetailed(String format, Object... args) {
        return format(format, args);
    }

    public static String formatPair(String format, Object... args) {
        return format(format, args);
    }

    public static String formatSingle(String format, Object... args) {
        return format(format, args);
    }

    public static String formatThree(String format, Object... args) {
        return format(format, args);
    }

    public static String formatThreeArgs(String format, Object... args) {
        return format(format, args);
    }

    public static String formatTriple(String format, Object... args) {
        return format(format, args);
    }

    public static String formatTwo(String format, Object... args) {
        return format(format, args);
    }

    public static String formatTwoArgs(String format, Object... args) {
        return format(format, args);
    }

    public static String formatWarn(String format, Object... args) {
        return format(format, args);
    }

    public static String formatWithDetail(String format, Object... args) {
        return format(format, args);
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** Joins the parts with nothing between them; a null part adds nothing. */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part);
            }
        }
        return builder.toString();
    }

    public static String concatThree(String a, String b, String c) {
        return concat(a, b, c);
    }

    public static String concatAll(String... parts) {
        return concat(parts);
    }

    /** Three strings one after the other. */
    public static String join(String a, String b, String c) {
        return concat(a, b, c);
    }

    /**
     * Unlike concat, String.join writes a null part as the text null.
     */
    public static String join(String separator, String[] parts) {
        return String.join(separator, parts);
    }

    public static String join(String separator, Iterable<? extends CharSequence> parts) {
        return String.join(separator, parts);
    }

    /**
     * Splits at any of the delimiters, or at white space when none is given, keeping empty parts.
     */
    public static String[] split(String text, char[] delimiters) {
        ArrayList<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            boolean delimiter = false;
            if (delimiters == null || delimiters.length == 0) {
                delimiter = Character.isWhitespace(c);
            } else {
                for (char d : delimiters) {
                    delimiter |= c == d;
                }
            }
            if (delimiter) {
                // Each delimiter ends a part, so two delimiters in a row give an empty part:
                // "a,,b" split at ',' gives a, an empty part, and b.
                parts.add(text.substring(start, i));
                start = i + 1;
            }
        }
        // The text after the last delimiter is always added. So "a," gives a and an empty part,
        // and an empty text gives one empty part.
        parts.add(text.substring(start));
        return parts.toArray(new String[0]);
    }

    public static String substring(String text, int start, int length) {
        // The third argument is a length, not an end index: substring("hello", 1, 3) gives "ell".
        return text.substring(start, start + length);
    }

    /** A comparison mode with an odd value ignores case. */
    public static boolean startsWith(String text, String prefix, int comparison) {
        // Case is ignored by lowercasing both sides in Locale.ROOT, so the result does not depend
        // on the default locale.
        return comparison % 2 == 1 ? text.toLowerCase(Locale.ROOT).startsWith(prefix.toLowerCase(Locale.ROOT)) : text.startsWith(prefix);
    }

    public static int indexOf(String text, String value, int comparison) {
        return comparison % 2 == 1 ? text.toLowerCase(Locale.ROOT).indexOf(value.toLowerCase(Locale.ROOT)) : text.indexOf(value);
    }

    public static boolean isEqual(String a, String b, int comparison) {
        // Two nulls count as equal; a null and a non-null string never do.
        if (a == null || b == null) {
            return a == b;
        }
        return comparison % 2 == 1 ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    /** Removes the given characters from the end. */
    public static String trimEnd(String text, char[] characters) {
        int end = text.length();
        // Stops at the first char from the end that is not in characters: "ab.." with '.' gives
        // "ab", and an empty array removes nothing.
        while (end > 0 && new String(characters).indexOf(text.charAt(end - 1)) >= 0) {
            end--;
        }
        return text.substring(0, end);
    }
}
