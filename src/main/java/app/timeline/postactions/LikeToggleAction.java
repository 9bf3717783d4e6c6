/*
 * Rx action that, when run, toggles the like state through the helper's action presenter.
 */
package app.timeline.postactions;

import com.brivivel.android.app.mvp.timeline.SocialActionHelper;

import io.reactivex.rxjava3.functions.Action;

public final class LikeToggleAction implements Action {
    public final SocialActionHelper helper;
    @Override
    public final void run() {
        helper.actionPresenter.toggleLike();
    }

    public LikeToggleAction(SocialActionHelper helper) {
        this.helper = helper;
    }
}
