/*
 * View click listener that forwards any click to the helper's action presenter comment method,
 * ignoring which view was clicked.
 */
package app.timeline.postactions;

import android.view.View;

import com.brivivel.android.app.mvp.timeline.SocialActionHelper;

public final class CommentClickListener implements View.OnClickListener {
    public final SocialActionHelper helper;
    @Override
    public final void onClick(View v) {
        helper.actionPresenter.comment();
    }

    public CommentClickListener(SocialActionHelper helper) {
        this.helper = helper;
    }
}
