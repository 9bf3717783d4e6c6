/*
 * Rx success callback that receives the list of likes and hands it, together with the view
 * supplied by withView, to the presenter's deliverLikes.
 */
package app.likes;

import com.brivivel.android.app.mvp.post.LikesListPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class LikesListConsumer implements Consumer {
    public final LikesListPresenterImpl presenter;

    public LikesListConsumer(LikesListPresenterImpl likesListPresenterImpl) {
        this.presenter = likesListPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        LikesListPresenterImpl likesListPresenterImpl = this.presenter;
        List list = (List) obj;
        // deliverLikes runs inside the withView callback, so it gets both the list and the view.
        likesListPresenterImpl.withView(view -> likesListPresenterImpl.deliverLikes(list, view));
    }
}
