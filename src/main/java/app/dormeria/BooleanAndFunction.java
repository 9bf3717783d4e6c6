/*
 * Combines two booleans into their logical AND as an RxJava BiFunction; both are unboxed, and the
 * stateless INSTANCE is shared.
 */
package app.dormeria;

import io.reactivex.rxjava3.functions.BiFunction;

public final class BooleanAndFunction implements BiFunction<Boolean, Boolean, Boolean> {
    public static final BooleanAndFunction INSTANCE = new BooleanAndFunction();

    @Override
    public Boolean apply(Boolean leftBool, Boolean rightBool) {
        return leftBool && rightBool;
    }
}
