/*
 * Reformats a conference-number field after each edit and repairs the cursor. beforeTextChanged
 * records whether the edit deletes or inserts and where it began; afterTextChanged runs the
 * formatter and uses those flags to keep the cursor off inserted spaces.
 */
package app.chat.ui;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.zipow.videobox.view.ConfNumberAutoCompleteTextView;

public class PhoneNumberFormatWatcher implements TextWatcher {

    public final ConfNumberAutoCompleteTextView editText;
    public boolean deleting, inserting;
    public int lastCursor;

    public PhoneNumberFormatWatcher(ConfNumberAutoCompleteTextView editText) {
        this.editText = editText;
        deleting = inserting = false;
        lastCursor = 0;
    }

    public void afterTextChanged(Editable s) {
        // Removed while formatting so the formatter's own edits don't re-enter this method;
        // re-added at the end.
        editText.removeTextChangedListener(this);
        int index = Selection.getSelectionEnd(s);
        Editable e = editText.getEditableText();
        b.h.a.d.u.ArrayUtils.formatPhoneNumber(e, editText.l);
        int newIndex = Selection.getSelectionEnd(e);
        if (newIndex > 0 && newIndex <= e.length()) {
            if (deleting) {
                if (e.charAt(newIndex - 1) == ' ') {
                    --index;
                    if (s.charAt(index) != ' ')
                        --newIndex;
                }
            }
            if (inserting) {
                // After an insertion, a cursor that moved forward and now sits just after a space
                // steps back before it.
                if (lastCursor < newIndex && e.charAt(newIndex - 1) == ' ')
                    --newIndex;
            }
        }
        Selection.setSelection(e, newIndex);
        editText.addTextChangedListener(this);
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        final int length = s.length();
        // Inserting is true only when nothing is removed at a start inside the old text: typing at
        // start 1 of "1234" sets it, but appending at start 4 does not.
        deleting = count > 0 && after == 0;
        inserting = length > start && count == 0;
        lastCursor = start;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
