/*
 * Adds two Integers and can serve as an Rx reducer or zip function.
 */
package app.notifications.consumers;

import io.reactivex.rxjava3.functions.BiFunction;

public final class IntegerSumCombiner implements BiFunction<Integer, Integer, Integer> {

    public static final IntegerSumCombiner INSTANCE = new IntegerSumCombiner();

    @Override
    public Integer apply(
            @io.reactivex.rxjava3.annotations.NonNull Integer integer,
            @io.reactivex.rxjava3.annotations.NonNull Integer integer2
    ) {
        // Both values are unboxed and int overflow wraps, so Integer.MAX_VALUE plus 1 gives
        // Integer.MIN_VALUE.
        return integer + integer2;
    }
}
