/*
 * Adapts an RxJava Function to the app's Function type by calling it directly and rethrowing any
 * Throwable.
 */
package app.rx;

import com.brivivel.android.app.utils.actions.Function;

public final class ComparisonResultFunction implements Function {
    public final io.reactivex.rxjava3.functions.Function function;

    @Override
    public final Object apply(Object value) {
        try {
            return function.apply(value);
        } catch (Throwable e) {
            // Checked exceptions and errors alike become one unchecked type, with the original
            // kept as the cause.
            throw new RuntimeException("Comparision failed", e);
        }
    }

    public ComparisonResultFunction(io.reactivex.rxjava3.functions.Function function) {
        this.function = function;
    }
}
