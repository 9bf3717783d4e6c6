/*
 * Sends a profile setting change to the server and then emits a user-profile reload action.
 */
package app.epics2;

import com.brivivel.android.app.data.reductor.meta.UserProfile;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class ProfileSettingsFunction implements Function {

    public final RpcApi rpcApi;

    public ProfileSettingsFunction(RpcApi rpcApi) {
        this.rpcApi = rpcApi;
    }

    @Override
    public Object apply(Object value) throws Throwable {
        // values[0] must be a String and values[1] a Boolean; the Boolean is unboxed, so a null
        // there throws.
        final Object[] args = ((Action) value).values;

        // onErrorComplete means a failed request still leads to the reload action, so the profile
        // is fetched again either way.
        return rpcApi.profileSettings(
            (String) args[0],
            (boolean) args[1]
        ).onErrorComplete()
            .andThen(
                Observable.just(
                    UserProfile.actionsCreator.reload()
                )
            );
    }
}
