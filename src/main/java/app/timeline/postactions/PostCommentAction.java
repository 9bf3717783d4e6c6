/*
 * Action0 that, when called, has the presenter invoke onPostComment on its view through withView.
 */
package app.timeline.postactions;

import com.brivivel.android.app.mvp.timeline.PostActionPresenter;
import com.brivivel.android.app.mvp.timeline.PostActionPresenterImpl;
import com.brivivel.android.app.utils.actions.Action0;

/**
 * Implements the app's own Action0 rather than the Rx Action, so it runs through call and declares
 * no checked exception.
 */
public final class PostCommentAction implements Action0 {
    public final PostActionPresenterImpl presenter;
    @Override
    public final void call() {
        presenter.withView(PostActionPresenter.View::onPostComment);
    }

    public PostCommentAction(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
