/*
 * Ignores the value it receives and uses its arrival only as a signal to focus the post fragment's
 * edit text and raise the keyboard through Utils.
 */
package app.chat.post.text;

import com.brivivel.android.app.fragments.create_post.BasePostFragment;
import com.brivivel.android.app.fragments.create_post.SendMessageFragment;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Consumer;

public final class FocusOnLoadConsumer implements Consumer {
    public final SendMessageFragment fragment;

    public FocusOnLoadConsumer(SendMessageFragment sendMessageFragment) {
        this.fragment = sendMessageFragment;
    }

    @Override
    public final void accept(Object object) {
        // The assignment compiles because SendMessageFragment is a BasePostFragment.
        BasePostFragment fragment = this.fragment;
        Utils.requestFocusAndKeyboard(fragment.mEditText);
    }
}
