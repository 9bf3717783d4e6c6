/*
 * Runnable that hides the edit fragment's photo view with GONE. The view then also stops taking
 * layout space, instead of leaving an empty gap.
 */
package app.chat.post.text;

import android.view.View;

import com.brivivel.android.app.fragments.create_post.EditMessageFragment;

public final class HidePhotoRunnable implements Runnable {
    public final EditMessageFragment fragment;

    public HidePhotoRunnable(EditMessageFragment editMessageFragment) {
        this.fragment = editMessageFragment;
    }

    @Override
    public final void run() {
        this.fragment.mPhotoImageView.setVisibility(View.GONE);
    }
}
