/*
 * Maps any action to a stream that completes at once, so the app settings cache epic emits
 * nothing.
 */
package app.epics;

import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class AppSettingsUpdateEmptyMapper implements Function<Action, Observable> {

    public static final AppSettingsUpdateEmptyMapper INSTANCE = new AppSettingsUpdateEmptyMapper();

    public AppSettingsUpdateEmptyMapper() {
    }

    @Override
    public Observable apply(Action ignored) {
        return Observable.empty();
    }
}
