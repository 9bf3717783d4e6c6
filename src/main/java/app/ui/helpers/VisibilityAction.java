/*
 * ButterKnife action that sets one fixed visibility on every view it is applied to.
 */
package app.ui.helpers;

import android.view.View;

import butterknife.Action;

public final class VisibilityAction implements Action<View> {

    /**
     * Expected to be one of View.VISIBLE, INVISIBLE or GONE.
     */
    public final int visibility;

    public VisibilityAction(int visibility) {
        this.visibility = visibility;
    }

    @Override
    public void apply(View view, int index) {
        // The index within the view list is ignored; every view gets the same value.
        view.setVisibility(visibility);
    }
}
