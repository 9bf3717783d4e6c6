/*
 * Splits MultiAutoCompleteTextView input into '@' mentions: a token runs from the nearest '@'
 * before the cursor up to the next space, and a completed token gets a trailing space.
 */
package com.brivivel.android.app.utils;

import android.text.TextUtils;
import android.widget.MultiAutoCompleteTextView;

public class AttendeeTokenizer implements MultiAutoCompleteTextView.Tokenizer {

    @Override
    public int findTokenStart(CharSequence text, int cursor) {

        // The token starts at the '@' itself
        int i = cursor - 1;

        // Example: text "hi @bo" with cursor 6 steps back from index 5 to the '@' at 3 and returns
        // 3. With no '@', the loop stops at 0, making all text before the cursor one token; a
        // cursor of 0 gives -1, which is clamped to 0.
        while (i > 0 && text.charAt(i) != '@') {
            i--;
        }

        return Math.max(0, i);
    }

    @Override
    public int findTokenEnd(CharSequence text, int cursor) {
        int i = cursor;
        int len = text.length();

        // Stops at the first space at or after the cursor; with none, the token ends at the end of
        // the text.
        while (i < len) {
            if (text.charAt(i) == ' ') {
                return i;
            } else {
                i++;
            }
        }

        return len;
    }

    @Override
    public CharSequence terminateToken(CharSequence text) {
        return TextUtils.concat(text, " ");
    }
}
