package app.rpc.call;

import com.brivivel.android.app.rpc.RpcApiClient;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Headers;

/**
 * Adapts one prepared OkHttp call into a Single; each subscription wraps the same call, so it is
 * meant to be subscribed once.
 */
public final class RpcSingle implements SingleOnSubscribe {
    public final RpcApiClient client;
    public final Type responseType;
    public final String requestName;
    public final Headers headers;
    public final Call call;

    public RpcSingle(RpcApiClient client, Type responseType, String requestName, Headers headers, Call call) {
        this.client = client;
        this.responseType = responseType;
        this.requestName = requestName;
        this.headers = headers;
        this.call = call;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        RpcCallback callback = new RpcCallback(client, emitter, responseType, requestName, headers);

        // disposing the Single cancels the running HTTP call
        emitter.setCancellable(call::cancel);
        // The cancellable is registered before the call starts, so a dispose that races the
        // response still cancels it.
        call.enqueue(callback);
    }
}
