/*
 * Maps an action to its app event key by reading the app id and app stage id from its first two
 * payload values and combining them with Utils.extractAppEventKey.
 */
package app.epics;

import com.brivivel.android.app.utils.Utils;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.functions.Function;

public final class AppEventKeyExtractor implements Function<Action, String> {

    public static final AppEventKeyExtractor INSTANCE = new AppEventKeyExtractor();

    @Override
    public String apply(Action action) {
        Object[] payload = action.values;
        String incomingAppId = (String) payload[0];
        String incomingAppStageId = (String) payload[1];
        return Utils.extractAppEventKey(incomingAppId, incomingAppStageId);
    }
}
