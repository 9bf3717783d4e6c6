/*
 * On each focus change, keeps the edit text's error only while the field has focus and clears it
 * on focus loss. It then lets the edit text update its state for the new focus.
 */
package app.widget.internal;

import android.view.View;

import com.brivivel.android.app.widget.FloatLabelEditText;

public final class FloatLabelFocusListener implements View.OnFocusChangeListener {

    public final FloatLabelEditText editText;

    public FloatLabelFocusListener(final FloatLabelEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        editText.mError = hasFocus ? editText.mError : null;
        editText.changeState(hasFocus);
    }
}
