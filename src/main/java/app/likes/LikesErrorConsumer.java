/*
 * Rx error callback for the likes list that asks the presenter, through withView, to hide the
 * view's progress indicator.
 */
package app.likes;

import com.brivivel.android.app.mvp.post.LikesListPresenter;
import com.brivivel.android.app.mvp.post.LikesListPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class LikesErrorConsumer implements Consumer {
    public final LikesListPresenterImpl presenter;

    public LikesErrorConsumer(LikesListPresenterImpl likesListPresenterImpl) {
        this.presenter = likesListPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        // The error object is never inspected, so every failure leads to the same hideProgress
        // call.
        this.presenter.withView((androidx.core.util.Consumer<LikesListPresenter.View>) LikesListPresenter.View::hideProgress);
    }
}
