/*
 * Ignores its input and fetches the current user's profile. It maps the profile to an update
 * action, or to an error action if the request fails.
 */
package app.epics2;

import com.brivivel.android.app.data.reductor.meta.UserProfile;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.functions.Function;

public final class UserProfileReloadFunction implements Function {

    public final RpcApi rpcApi;

    public UserProfileReloadFunction(RpcApi rpcApi) {
        this.rpcApi = rpcApi;
    }

    @Override
    public Object apply(Object value) throws Throwable {

        // onErrorReturn turns a failure into one error action and then completes, so the epic
        // using this function does not fail.
        return rpcApi.myProfile()
            .toObservable()
            .map((Function<Profile, Action>) UserProfile.actionsCreator::update)
            .onErrorReturn(error -> UserProfile.actionsCreator.error(error));
    }
}
