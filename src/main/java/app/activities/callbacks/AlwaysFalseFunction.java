/*
 * Maps every item to Boolean false; PollFunction uses it to turn interval ticks into false values.
 */
package app.activities.callbacks;

import io.reactivex.rxjava3.functions.Function;

public final class AlwaysFalseFunction implements Function {

    public static final AlwaysFalseFunction INSTANCE = new AlwaysFalseFunction();

    @Override
    public Object apply(Object t) {
        return false;
    }
}
