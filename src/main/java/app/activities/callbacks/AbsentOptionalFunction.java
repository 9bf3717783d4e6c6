/*
 * Maps an Optional to true when it holds no value and false when it does, through one shared
 * stateless instance.
 */
package app.activities.callbacks;

import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;

public final class AbsentOptionalFunction implements Function {

    public static final AbsentOptionalFunction INSTANCE = new AbsentOptionalFunction();

    @Override
    public Object apply(Object t) {
        final Optional op = (Optional) t;

        return !op.isPresent();
    }
}
