/*
 * Shared stateless function that returns each value as given, without cast or copy.
 */
package app.rx;

import com.brivivel.android.app.utils.rx.RxFunction;

import io.reactivex.rxjava3.functions.Function;

public final class IdentityFunction implements Function {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    @Override
    public final Object apply(Object value) {
        // reading the field initializes RxFunction
        Function<Boolean, Boolean> not = RxFunction.not;
        return value;
    }
}
