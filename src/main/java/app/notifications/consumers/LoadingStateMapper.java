/*
 * Maps a Notifications.State to whether its view state has finished loading.
 */
package app.notifications.consumers;

import com.brivivel.android.app.data.reductor.Notifications;

import io.reactivex.rxjava3.functions.Function;

public final class LoadingStateMapper implements Function<Notifications.State, Boolean> {

    public static final LoadingStateMapper INSTANCE = new LoadingStateMapper();

    @Override
    public Boolean apply(@io.reactivex.rxjava3.annotations.NonNull Notifications.State state) {
        // The flag is inverted: loading true yields false, and loading false yields true.
        return !state.viewState().loading();
    }
}
