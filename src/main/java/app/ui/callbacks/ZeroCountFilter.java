/*
 * Passes only counts equal to zero; a null Integer throws NullPointerException on unboxing.
 */
package app.ui.callbacks;

import io.reactivex.rxjava3.functions.Predicate;

public final class ZeroCountFilter implements Predicate<Integer> {

    public static final ZeroCountFilter instance = new ZeroCountFilter();

    @Override
    public final boolean test(Integer num) {
        return num.intValue() == 0;
    }
}
