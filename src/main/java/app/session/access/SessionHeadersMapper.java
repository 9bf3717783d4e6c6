/*
 * Puts a session id and access hash into an RPC request's headers and then starts the request. The
 * incoming pair is expected in the order SessionAccessPairer builds it, and the Single returned by
 * next becomes this step's result.
 */
package app.session.access;

import android.util.Pair;

import com.brivivel.android.app.rpc.RpcHeaders;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

public final class SessionHeadersMapper<T> implements Function<Pair<String, String>, SingleSource<T>> {

    public final Function<RpcHeaders, ? extends SingleSource<T>> next;
    public final RpcHeaders headers;

    public SessionHeadersMapper(RpcHeaders headers,
                                Function<RpcHeaders, ? extends SingleSource<T>> next) {
        this.headers = headers;
        this.next = next;
    }

    @Override
    public SingleSource<T> apply(Pair<String, String> pair) throws Throwable {

        // pair.first goes to the session header and pair.second to the access header, so swapping
        // the pair's order would swap the two header values.
        return next.apply(headers.toBuilder()
                .session(pair.first)
                .access(pair.second)
                .build());
    }
}
