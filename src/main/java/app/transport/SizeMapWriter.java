/*
 * Copies the width and height of the size given to the constructor into a string map as decimal
 * text.
 */
package app.transport;

import fm.lanvozo.IAction2;
import fm.lanvozo.Size;

import java.util.HashMap;

public final class SizeMapWriter implements IAction2<Size, HashMap<String, String>> {
    public final Size size;

    public SizeMapWriter(Size owner) {
        this.size = owner;
    }

    @Override
    public void invoke(Size value, HashMap<String, String> map) {
        HashMap<String, String> target = map;

        // -1 marks an unset dimension
        if (this.size.width != -1) {
            // put overwrites any earlier width entry, while an unset dimension leaves an earlier
            // entry untouched.
            target.put("width", Integer.valueOf(this.size.width).toString());
        }

        if (this.size.height != -1) {
            target.put("height", Integer.valueOf(this.size.height).toString());
        }
    }
}
