/*
 * Lets through only true values; unboxing a null Boolean throws NullPointerException.
 */
package app.ui.callbacks;

import io.reactivex.rxjava3.functions.Predicate;

public final class BooleanPassFilter implements Predicate<Boolean> {

    public static final BooleanPassFilter instance = new BooleanPassFilter();

    @Override
    public final boolean test(Boolean bool) {
        return bool;
    }
}
