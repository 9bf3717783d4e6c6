/*
 * Maps any Long input to the single value given at construction; the input number itself is
 * ignored.
 */
package app.timeline.rx;

import io.reactivex.rxjava3.functions.Function;

public final class ConstantFunction implements Function<Long, Object> {

    public final Object value;

    public ConstantFunction(Object value) {
        this.value = value;
    }

    @Override
    public Object apply(Long aLong) {
        return value;
    }
}
