/*
 * Click handler for writing a rating. It holds the controller, a shared CompositeDisposable, the
 * activity and the target's id, type and name. On each click it passes all of them, plus the
 * clicked view, to the controller's handleLoginRequired. It keeps no state of its own, so each
 * click starts a separate call.
 */
package app.widget.rating;

import android.view.View;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.widget.controller.RatingPanelController;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class RatingWriteClickListener implements View.OnClickListener {

    public final RatingPanelController controller;
    public final CompositeDisposable disposables;
    public final BaseAppActivity activity;
    public final String targetId;
    public final String targetType;
    public final String targetName;

    public RatingWriteClickListener(RatingPanelController controller,
                                    CompositeDisposable disposables,
                                    BaseAppActivity activity,
                                    String targetId,
                                    String targetType,
                                    String targetName) {
        this.controller = controller;
        this.disposables = disposables;
        this.activity = activity;
        this.targetId = targetId;
        this.targetType = targetType;
        this.targetName = targetName;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view is passed last, so the controller receives whichever view this listener
        // was attached to.
        this.controller.handleLoginRequired(
                this.disposables,
                this.activity,
                this.targetId,
                this.targetType,
                this.targetName,
                v
        );
    }
}
