/*
 * Runnable that focuses the mentions fragment's mention field and opens the soft keyboard on it.
 */
package app.ui.callbacks;

import android.widget.EditText;

import app.util.CommonHelpers;

import com.brivivel.android.app.fragments.MentionsFragment;

public final class FocusMentionRunnable implements Runnable {
    public final MentionsFragment fragment;

    public FocusMentionRunnable(MentionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        EditText mention = this.fragment.mention;
        // When the field is null, nothing happens: no focus is requested and no keyboard is shown.
        if (mention != null) {
            mention.requestFocus();
            CommonHelpers.showKeyboard(this.fragment.mention);
        }
    }
}
