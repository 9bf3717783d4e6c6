package app.ui.callbacks;

import com.brivivel.android.app.fragments.PostDetailsFragment;

/**
 * Scrolls the post's list to a reply. The position is the reply's place in the replies adapter,
 * so the list's header views (the post card and the likes/comments header) are added to it.
 */
public final class ScrollToPositionRunnable implements Runnable {
    public final PostDetailsFragment fragment;
    public final int position;

    public ScrollToPositionRunnable(PostDetailsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        fragment.mListView.smoothScrollToPosition(position + fragment.mListView.getHeaderViewsCount());
    }
}
