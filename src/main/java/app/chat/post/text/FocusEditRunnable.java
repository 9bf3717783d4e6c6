/*
 * Prepares the edit box for typing by moving the cursor to the end of the existing text, giving
 * the field focus, and forcing the soft keyboard open through the activity's InputMethodManager.
 */
package app.chat.post.text;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.widget.BrivivelEditText;

public final class FocusEditRunnable implements Runnable {
    public final EditMessageFragment fragment;

    public FocusEditRunnable(EditMessageFragment editMessageFragment) {
        this.fragment = editMessageFragment;
    }

    @Override
    public final void run() {
        EditMessageFragment fragment = this.fragment;
        BrivivelEditText editText = fragment.mEditText;
        // The cursor is placed at the end first, so the field gains focus after the last character
        // rather than at position 0.
        editText.setSelection(editText.getText().length());
        fragment.mEditText.requestFocus();
        ((InputMethodManager) fragment.getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
