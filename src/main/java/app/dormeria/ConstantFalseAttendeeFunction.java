/*
 * Maps any throwable, whatever its type, to Boolean.FALSE, which fits an onErrorReturn fallback
 * for a boolean stream.
 */
package app.dormeria;

import io.reactivex.rxjava3.functions.Function;

public final class ConstantFalseAttendeeFunction implements Function<Throwable, Boolean> {
    public static final ConstantFalseAttendeeFunction INSTANCE = new ConstantFalseAttendeeFunction();

    @Override
    public Boolean apply(Throwable throwable) {
        return Boolean.FALSE;
    }
}
