package app.text.spans;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * A character style that leaves the text paint unchanged.
 */
public class EmptyCharacterStyle extends CharacterStyle {

    /**
     * Attaching this span changes no paint attribute of the text beneath it.
     */
    @Override
    public void updateDrawState(TextPaint tp) {
        // Nothing happens here
    }
}
