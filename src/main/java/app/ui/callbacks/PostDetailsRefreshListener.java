/*
 * SwipyRefreshLayout callback for post details. It passes each refresh gesture to the fragment's
 * onPullRefresh along with the swipe direction as given, so the fragment can tell which edge was
 * pulled.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

public final class PostDetailsRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
    public final PostDetailsFragment fragment;

    public PostDetailsRefreshListener(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        fragment.onPullRefresh(direction);
    }
}
