/*
 * Applies one named string attribute to a Rect2: invoke receives the rectangle, the key and the
 * text, and writes the matching field.
 */
package app.transport;

import java.util.Objects;

public final class AttributeSetter2 implements Action3 {
    @Override
    public void invoke(Object state, Object attribute, Object value) {
        Rect2 rect = (Rect2) state;
        String key = (String) attribute;
        String text = (String) value;

        // Keys match exactly and case-sensitively; w and h are accepted for width and height, and
        // an unknown key leaves the rectangle unchanged. Numeric keys go through Integer.parseInt,
        // so text such as "12px" throws NumberFormatException.
        if (key.equals("x")) {
            rect.x = Integer.parseInt(text);
        } else if (key.equals("y")) {
            rect.y = Integer.parseInt(text);
        } else if (key.equals("w") || key.equals("width")) {
            rect.width = Integer.parseInt(text);
        } else if (key.equals("h") || key.equals("height")) {
            rect.height = Integer.parseInt(text);
        } else if (key.equals("orientation")) {
            Integer.parseInt(text);
            Objects.requireNonNull(rect);
        } else if (key.equals("uid")) {
            rect.text = IdGenerator2.fromString(text);
        } else if (key.equals("did")) {
            rect.caption = IdGenerator2.fromString(text);
        } else if (key.equals("cid")) {
            rect.label = IdGenerator2.fromString(text);
        }
    }
}
