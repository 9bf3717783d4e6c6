/*
 * Adds the current access hash to an RPC request's headers and then starts the request. It
 * receives the access state, puts that state's hash into a builder started from the stored
 * headers, and passes the built headers to next, whose Single becomes this step's result.
 */
package app.session.access;

import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.rpc.RpcHeaders;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

public final class AccessHeadersMapper<T> implements Function<AccessSettings.State, SingleSource<T>> {

    public final Function<RpcHeaders, ? extends SingleSource<T>> next;
    public final RpcHeaders headers;

    public AccessHeadersMapper(RpcHeaders headers,
                               Function<RpcHeaders, ? extends SingleSource<T>> next) {
        this.headers = headers;
        this.next = next;
    }

    @Override
    public SingleSource<T> apply(AccessSettings.State state) throws Throwable {
        // The stored headers are only the starting point of the builder, so one mapper can serve
        // many access states; any failure thrown by next propagates out of apply.
        return next.apply(headers.toBuilder()
                .access(state.accessHash())
                .build());
    }
}
