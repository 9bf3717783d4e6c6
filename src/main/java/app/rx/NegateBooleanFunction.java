/*
 * Shared function that maps a Boolean to its opposite, e.g. true to false. A null value fails on
 * unboxing with NullPointerException, and a non-Boolean value throws ClassCastException.
 */
package app.rx;

import com.brivivel.android.app.utils.rx.RxFunction;

import io.reactivex.rxjava3.functions.Function;

public final class NegateBooleanFunction implements Function {
    public static final NegateBooleanFunction INSTANCE = new NegateBooleanFunction();

    @Override
    public final Object apply(Object value) {
        Boolean flag = (Boolean) value;
        // reading the field initializes RxFunction
        Function<Boolean, Boolean> not = RxFunction.not;
        return !flag;
    }
}
