/*
 * Matches only a JsonRpcException whose RPC error message is exactly "Permission denied"; every
 * other throwable gives false, and so does a null message.
 */
package app.activities.callbacks;

import com.brivivel.android.app.rpc.JsonRpcException;

import io.reactivex.rxjava3.functions.Predicate;

public final class PermissionDeniedPredicate implements Predicate {

    public static final PermissionDeniedPredicate INSTANCE = new PermissionDeniedPredicate();

    @Override
    public boolean test(Object t) {
        final Throwable e = (Throwable) t;

        return e instanceof JsonRpcException ?
                "Permission denied".equals(((JsonRpcException) e).mRpcError.message) : false;
    }
}
