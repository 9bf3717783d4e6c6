/*
 * Smoothly scrolls the post details list toward a stored position when run.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.PostDetailsFragment;

public final class ScrollToPositionTask implements Runnable {

    public final PostDetailsFragment fragment;
    public final int position;

    public ScrollToPositionTask(PostDetailsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        PostDetailsFragment fragment = this.fragment;
        int position = this.position;
        // The target is two rows past the stored position; for example, position 3 scrolls to row
        // 5.
        fragment.mListView.smoothScrollToPosition(position + 2);
    }
}
