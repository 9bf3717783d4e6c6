/*
 * Runnable that focuses the post's comment field, opens the soft keyboard for it, then schedules a
 * scroll of the list to the stored position 300 ms later.
 */
package app.ui.callbacks;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.brivivel.android.app.fragments.PostDetailsFragment;

public final class ShowCommentKeyboardRunnable implements Runnable {
    public final PostDetailsFragment fragment;
    public final int position;

    public ShowCommentKeyboardRunnable(PostDetailsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        this.fragment.commentEditText.requestFocus();
        // Both focus calls are made; requestFocusFromTouch is the one that can take focus while
        // the device is in touch mode.
        this.fragment.commentEditText.requestFocusFromTouch();
        ((InputMethodManager) this.fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.fragment.commentEditText, 0);
        this.fragment.mListView.postDelayed(new ScrollToPositionRunnable(this.fragment, this.position), 300L);
    }
}
