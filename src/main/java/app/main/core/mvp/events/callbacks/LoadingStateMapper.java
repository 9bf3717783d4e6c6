/*
 * Maps each app state to the loading flag of its yourEvents slice, for use in an RxJava map.
 */
package app.main.core.mvp.events.callbacks;

import com.brivivel.android.app.data.reductor.meta.FlavorAppState;

import io.reactivex.rxjava3.functions.Function;

/**
 * Whether the user's events are loading.
 */
public final class LoadingStateMapper implements Function<FlavorAppState, Boolean> {

    /**
     * The mapper has no fields, so this one shared instance serves every stream.
     */
    public static final LoadingStateMapper instance = new LoadingStateMapper();

    @Override
    public Boolean apply(FlavorAppState state) {
        return state.yourEvents().loading();
    }
}
