/*
 * When an AppStageConfig arrives, asks the activity for the initial fragment matching that config
 * and hands it to setupFragment; each emission repeats both calls.
 */
package app.activities.callbacks;

import com.brivivel.android.app.activities.BaseMainActivity;
import com.brivivel.android.app.model.config.AppStageConfig;

import io.reactivex.rxjava3.functions.Consumer;

public final class InitialFragmentConsumer implements Consumer {

    public final BaseMainActivity activity;

    public InitialFragmentConsumer(BaseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object t) {
        final AppStageConfig appConfig = (AppStageConfig) t;

        activity.setupFragment(activity.getInitialFragment(appConfig));
    }
}
