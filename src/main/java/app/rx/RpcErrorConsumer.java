package app.rx;

import com.brivivel.android.app.rpc.JsonRpcException;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * Implementation of Consumer (a la error handler) that verifies Throwable type
 * and skips error handling if exception is JsonRpc-based and also matches
 * the specified filter.
 *
 * The filter receives the JsonRpcError of the exception rather than the Throwable.
 */
public final class RpcErrorConsumer implements Consumer {
    public final Function filter;
    public final Consumer consumer;

    @Override
    public final void accept(Object value) throws Throwable {
        Throwable t = (Throwable) value;
        if (t instanceof JsonRpcException) {
            // A filter result of true suppresses the error, and false forwards it. A null result
            // throws on unboxing. An exception from the filter propagates out of accept and never
            // reaches consumer.
            if (!(Boolean) filter.apply(((JsonRpcException) t).mRpcError)) {
                consumer.accept(t);
            }
        } else {
            consumer.accept(t);
        }
    }

    public RpcErrorConsumer(Function filter, Consumer consumer) {
        this.filter = filter;
        this.consumer = consumer;
    }
}
