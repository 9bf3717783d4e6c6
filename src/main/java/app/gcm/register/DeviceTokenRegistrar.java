/*
 * Maps an FCM device token to a subscription call on the RPC API, logging the token before the
 * call and again once the call succeeds. Each token passed in gets its own TokenRegisteredLogger,
 * so the success message names that token.
 */
package app.gcm.register;

import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.providers.retroapi.api.DeviceApi;

import app.util.CommonHelpers;

import io.reactivex.rxjava3.functions.Function;
import timber.log.Timber;

public final class DeviceTokenRegistrar implements Function {
    public final RpcApi rpcApi;

    public DeviceTokenRegistrar(RpcApi rpcApi) {
        this.rpcApi = rpcApi;
    }

    @Override
    public final Object apply(Object obj) {
        DeviceApi deviceApi = this.rpcApi;
        String token = (String) obj;
        String concatStrings = CommonHelpers.concatStrings("FCM Registering device token: ", token);
        Timber.i(concatStrings);
        return deviceApi.deviceSubscribe("gcm", token).doOnSuccess(new TokenRegisteredLogger(token));
    }
}
