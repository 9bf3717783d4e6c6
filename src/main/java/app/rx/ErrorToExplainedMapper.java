/*
 * Error mapper that wraps a JsonRpcException in an ExplainedException carrying the RPC error's
 * message, and wraps any other throwable in a plain RuntimeException. It is stateless and used
 * through the shared instance.
 */
package app.rx;

import com.brivivel.android.app.model.exceptions.ExplainedException;
import com.brivivel.android.app.rpc.JsonRpcException;

import io.reactivex.rxjava3.functions.Function;

public final class ErrorToExplainedMapper implements Function {
    public static final ErrorToExplainedMapper INSTANCE = new ErrorToExplainedMapper();

    @Override
    public final Object apply(Object value) {
        Throwable t = (Throwable) value;
        RuntimeException mapped;
        if (t instanceof JsonRpcException) {
            // The text comes from the RPC error object, not from the exception's own getMessage.
            String message = ((JsonRpcException) t).mRpcError.message;
            mapped = new ExplainedException(message, t);
        } else {
            mapped = new RuntimeException(t);
        }
        return mapped;
    }
}
