package app.chat.ui;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

/** The chat's text input: an edit field that, focused while empty, starts over from "". */
public class TextInputPanel extends LinearLayout {
    public final InputView inputView;

    public TextInputPanel(Context context) {
        super(context);
        inputView = new InputView(context);
        addView(inputView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputView.setOnFocusChangeListener(new ClearOnEmptyFocusListener(this));
    }

    /** The edit field; updateText replaces the text and puts the cursor at its end. */
    public static class InputView extends EditText {
        public InputView(Context context) {
            super(context);
        }

        public void updateText(CharSequence text) {
            setText(text);
            setSelection(length());
        }
    }
}
