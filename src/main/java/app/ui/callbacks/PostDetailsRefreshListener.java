package app.ui.callbacks;

import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Refresh listener for post details bound to the given fragment.
 */
public final class PostDetailsRefreshListener implements SwipyRefreshLayout.g_2 {
    public final PostDetailsFragment fragment;

    public PostDetailsRefreshListener(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
