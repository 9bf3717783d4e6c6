/*
 * When the input view gains focus and its text is empty or null, the panel's input view is reset
 * to an empty string.
 */
package app.chat.ui;

import android.view.View;

import us.zoom.androidlib.util.StringUtil;

public class ClearOnEmptyFocusListener implements View.OnFocusChangeListener {

    public final TextInputPanel editorHolder;

    public ClearOnEmptyFocusListener(TextInputPanel editorHolder) {
        this.editorHolder = editorHolder;
    }

    @Override
    public void onFocusChange(View view, boolean focus) {
        // Losing focus, or gaining it while text is present, leaves the input untouched.
        if (focus && StringUtil.isEmptyOrNull(
                editorHolder.inputView.getText().toString()
        ))
            editorHolder.inputView.updateText("");
    }
}
