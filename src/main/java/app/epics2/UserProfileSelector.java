/*
 * Ignores the incoming action and returns the user profile from the store's state at the time it
 * is applied.
 */
package app.epics2;

import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.functions.Function;

public final class UserProfileSelector implements Function<Action,Object> {

    public final Store store;

    public UserProfileSelector(Store store) {
        this.store = store;
    }

    @Override
    public Object apply(Action action) {
        // The state is read on every call instead of once at construction.
        return ((GlobalAppState) store.getState()).userProfile();
    }
}
