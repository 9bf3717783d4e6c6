/*
 * Routes the result of a login flow toward the rating screen. The target id, type and name are
 * captured at construction and are only used once login is complete.
 */
package app.widget.rating;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.RateReviewParams;
import com.brivivel.android.app.utils.FlowUtils;

import io.reactivex.rxjava3.functions.Consumer;

public final class LoginActionRatingConsumer
implements Consumer<FlowUtils.LoginAction> {

    public final BaseAppActivity activity;
    public final String targetId;
    public final String targetType;
    public final String targetName;

    public LoginActionRatingConsumer(BaseAppActivity activity,
                                     String targetId,
                                     String targetType,
                                     String targetName) {
        this.activity = activity;
        this.targetId = targetId;
        this.targetType = targetType;
        this.targetName = targetName;
    }

    @Override
    public final void accept(FlowUtils.LoginAction loginAction) {
        // An unfinished login sends the user to the create-profile fragment with the action
        // resolved by FlowUtils. A completed login switches the activity's content to the
        // rate-or-review screen, using RateReviewParams built from the captured target.
        if (!FlowUtils.loginComplete(loginAction)) {
            FlowUtils.showCreateProfileFragment(FlowUtils.resolveLoginAction(loginAction), this.activity);
        } else {
            this.activity.contentSwitcher().switchContent(ContentTypes.RATE_OR_REVIEW,
                    new RateReviewParams(this.targetId, this.targetType, this.targetName));
        }
    }
}
