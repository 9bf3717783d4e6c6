/*
 * Kotlin no-argument action that switches the activity's visible content using fixed parameters.
 * Implementing Function0 returning Unit lets Kotlin code call it as an ordinary lambda.
 */
package app.ui.helpers;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.ui.navigation.SwitcherParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchContentAction implements Function0<Unit> {
    public final BaseAppActivity activity;
    public final SwitcherParams params;

    public SwitchContentAction(BaseAppActivity activity, SwitcherParams params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public Unit invoke() {
        // The activity's content switcher is fetched at invoke time, not at construction.
        activity.contentSwitcher()
                .switchContent(params);
        // Kotlin lambdas with no result must still return the Unit singleton.
        return Unit.INSTANCE;
    }
}
