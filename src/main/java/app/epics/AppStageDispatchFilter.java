/*
 * Matches dispatch-to-app-stage actions whose first two payload values yield, through
 * Utils.extractAppEventKey, the same key as the one fixed at construction.
 */
package app.epics;

import com.brivivel.android.app.utils.Utils;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.functions.Predicate;

public final class AppStageDispatchFilter implements Predicate<Action> {

    public final String appEventKey;

    public AppStageDispatchFilter(String appEventKey) {
        this.appEventKey = appEventKey;
    }

    @Override
    public boolean test(Action action) {
        // The type is checked first so the casts below only run on dispatch actions, whose first
        // two values must be strings.
        if (!action.type.equals("META_ACTION_DISPATCH_TO_APPSTAGE")) {
            return false;
        }

        Object[] payload = action.values;
        String incomingAppId = (String) payload[0];
        String incomingAppStageId = (String) payload[1];
        String incomingAppEventKey = Utils.extractAppEventKey(incomingAppId, incomingAppStageId);

        return appEventKey.equals(incomingAppEventKey);
    }
}
