/*
 * Rx action that, when run, asks the presenter to call onComplain on its view through withView.
 */
package app.timeline.postactions;

import com.brivivel.android.app.mvp.timeline.PostActionPresenter;
import com.brivivel.android.app.mvp.timeline.PostActionPresenterImpl;

import io.reactivex.rxjava3.functions.Action;

public final class ComplainAction implements Action {
    public final PostActionPresenterImpl presenter;
    @Override
    public final void run() {
        // No view check is made here; that is left to withView.
        presenter.withView(PostActionPresenter.View::onComplain);
    }

    public ComplainAction(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
