/*
 * Pull-to-refresh listener for a post's likes list that asks the presenter to reload the likes.
 */
package app.ui.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivel.android.app.fragments.LikesListFragment;
import com.brivivel.android.app.ui.navigation.params.PostLikesParams;

public final class LikesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LikesListFragment fragment;
    public final PostLikesParams params;

    public LikesRefreshListener(LikesListFragment fragment, PostLikesParams postLikesParams) {
        this.fragment = fragment;
        this.params = postLikesParams;
    }

    @Override
    public void onRefresh() {
        // The post id and has-image flag come from the parameters fixed at construction, so every
        // refresh reloads the same post.
        this.fragment.presenter.refresh(this.params.getPostId(), this.params.getHasImage());
    }
}
