/*
 * Checks and splits JSON text without building a tree. object and array return each member's value
 * as the raw JSON text it was written in, so a caller can pass that text back in to go one level
 * deeper; string decodes a string and number checks a number. Each static entry point makes a
 * fresh scanner whose position only moves forward, and all parsing goes through space, peek,
 * expect, valueText and stringValue. Malformed input, null, or anything but whitespace after the
 * value gives null (false for isValid), because the helpers throw and the entry points catch.
 */
package app.transport;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Splits JSON text into its parts for IdGenerator2: the properties of an object and the items of
 * an array as JSON text, and the values of strings and numbers. Malformed text gives null.
 */
final class JsonScanner {
    private final String text;
    /**
     * Index of the next unread char; it may equal text.length() once everything is read.
     */
    private int position;

    private JsonScanner(String text) {
        this.text = text;
    }

    static LinkedHashMap<String, String> object(String json) {
        if (json == null) {
            return null;
        }
        JsonScanner scanner = new JsonScanner(json);
        try {
            scanner.space();
            if (!scanner.peek('{')) {
                return null;
            }
            LinkedHashMap<String, String> properties = new LinkedHashMap<>();
            scanner.position++;
            scanner.space();
            if (scanner.peek('}')) {
                scanner.position++;
                // "{}" or "{ }" gives an empty map; anything but whitespace after the closing
                // brace gives null.
                return scanner.rest() ? properties : null;
            }
            while (true) {
                scanner.space();
                // Keys must be strings; an unquoted key makes expect('"') throw.
                String key = scanner.stringValue();
                scanner.space();
                scanner.expect(':');
                // A repeated key replaces the earlier value but keeps the place where that key
                // first appeared, as LinkedHashMap does.
                properties.put(key, scanner.valueText());
                scanner.space();
                if (scanner.peek(',')) {
                    scanner.position++;
                } else {
                    scanner.expect('}');
                    return scanner.rest() ? properties : null;
                }
            }
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException ex) {
            return null;
        }
    }

    static ArrayList<String> array(String json) {
        if (json == null) {
            return null;
        }
        JsonScanner scanner = new JsonScanner(json);
        try {
            scanner.space();
            if (!scanner.peek('[')) {
                return null;
            }
            ArrayList<String> items = new ArrayList<>();
            scanner.position++;
            scanner.space();
            if (scanner.peek(']')) {
                scanner.position++;
                return scanner.rest() ? items : null;
            }
            while (true) {
                // A trailing comma, as in [1,], fails here: valueText takes ']' as the start of a
                // literal, reads empty text, and that is not true, false, null or a number.
                items.add(scanner.valueText());
                scanner.space();
                if (scanner.peek(',')) {
                    scanner.position++;
                } else {
                    scanner.expect(']');
                    return scanner.rest() ? items : null;
                }
            }
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException ex) {
            return null;
        }
    }

    static String string(String json) {
        if (json == null) {
            return null;
        }
        JsonScanner scanner = new JsonScanner(json);
        try {
            scanner.space();
            if (!scanner.peek('"')) {
                return null;
            }
            String value = scanner.stringValue();
            return scanner.rest() ? value : null;
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException ex) {
            return null;
        }
    }

    static String number(String json) {
        if (json == null) {
            return null;
        }
        String text = json.trim();
        // The trimmed text must match JSON's number grammar: -0.5e+3 passes, while 01, 1. and +1
        // fail; the trimmed text itself is returned, not a parsed value.
        return text.matches("-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?") ? text : null;
    }

    static boolean isValid(String json) {
        if (json == null) {
            return false;
        }
        JsonScanner scanner = new JsonScanner(json);
        try {
            // Empty or all-whitespace text throws at charAt inside valueText and so counts as
            // invalid.
            scanner.valueText();
            return scanner.rest();
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException ex) {
            return false;
        }
    }

    private boolean rest() {
        // Every entry point calls this last, so trailing whitespace is allowed but any other
        // trailing text rejects the input.
        space();
        return position == text.length();
    }

    private void space() {
        while (position < text.length() && Character.isWhitespace(text.charAt(position))) {
            position++;
        }
    }

    private boolean peek(char c) {
        return position < text.length() && text.charAt(position) == c;
    }

    private void expect(char c) {
        if (!peek(c)) {
            throw new IllegalArgumentException("expected " + c);
        }
        position++;
    }

    /** Reads one value and returns its text as it stands. */
    private String valueText() {
        space();
        // The returned text starts after leading whitespace and ends at the value's last char, so
        // in { "a" : [1, 2] } the value of a is "[1, 2]" with its inner spacing kept.
        int start = position;
        char c = text.charAt(position);
        if (c == '"') {
            stringValue();
        } else if (c == '{' || c == '[') {
            char close = c == '{' ? '}' : ']';
            position++;
            space();
            if (peek(close)) {
                position++;
            } else {
                // Objects and arrays share this loop; only objects read a string key and a colon
                // before each value, and nested values recurse into valueText.
                while (true) {
                    if (c == '{') {
                        space();
                        stringValue();
                        space();
                        expect(':');
                    }
                    valueText();
                    space();
                    if (peek(',')) {
                        position++;
                    } else {
                        expect(close);
                        break;
                    }
                }
            }
        } else {
            // A bare literal runs until a comma, closing bracket or whitespace, and the whole run
            // is then checked, so 12abc or tru fail instead of stopping early.
            while (position < text.length() && ",}] \t\r\n".indexOf(text.charAt(position)) < 0) {
                position++;
            }
            String literal = text.substring(start, position);
            if (!literal.equals("true") && !literal.equals("false") && !literal.equals("null") && number(literal) == null) {
                throw new IllegalArgumentException("bad literal");
            }
        }
        return text.substring(start, position);
    }

    private String stringValue() {
        expect('"');
        StringBuilder builder = new StringBuilder();
        while (true) {
            // position moves past each char read, so on return it sits just after the closing
            // quote; an unclosed string throws at the end of the text.
            char c = text.charAt(position++);
            if (c == '"') {
                return builder.toString();
            }
            if (c != '\\') {
                builder.append(c);
                continue;
            }
            char e = text.charAt(position++);
            switch (e) {
                case 'n':
                    builder.append('\n');
                    break;
                case 'r':
                    builder.append('\r');
                    break;
                case 't':
                    builder.append('\t');
                    break;
                case 'b':
                    builder.append('\b');
                    break;
                case 'f':
                    builder.append('\f');
                    break;
                case 'u':
                    builder.append((char) Integer.parseInt(text.substring(position, position + 4), 16));
                    position += 4;
                    break;
                // Any other escaped char is kept as itself, which covers \", \\ and \/.
                default:
                    builder.append(e);
            }
        }
    }
}
