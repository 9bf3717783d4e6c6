/*
 * Turns an app stage state into a stream of at most one value: its app config when one is set,
 * otherwise a stream that completes without emitting.
 */
package app.epics;

import com.brivivel.android.app.data.reductor.AppStageState;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class AppConfigSelector implements Function<AppStageState, Observable> {

    public static final AppConfigSelector INSTANCE = new AppConfigSelector();

    public AppConfigSelector() {
    }

    @Override
    public Observable apply(final AppStageState appState) {
        return appState.configs().appConfig() != null
                ? Observable.just(appState.configs().appConfig())
                : Observable.empty();
    }
}
