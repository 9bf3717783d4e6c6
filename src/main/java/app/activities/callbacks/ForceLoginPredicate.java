/*
 * Passes hub settings only when mAppMetadataHelper reports a social app and the settings exist
 * with forceLogin set; a null settings item yields false rather than throwing.
 */
package app.activities.callbacks;

import com.brivivel.android.app.activities.BaseMainActivity;
import com.brivivel.android.app.model.settings.HubSettings;

import io.reactivex.rxjava3.functions.Predicate;

public final class ForceLoginPredicate implements Predicate {

    public final BaseMainActivity activity;

    public ForceLoginPredicate(BaseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean test(Object t) {
        final HubSettings settings = (HubSettings) t;

        return activity.mAppMetadataHelper.isSocial() && settings != null && settings.forceLogin;
    }
}
