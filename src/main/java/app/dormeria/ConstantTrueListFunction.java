/*
 * Maps any list, empty or not, to true, turning each emitted list into a plain true signal; the
 * INSTANCE is stateless.
 */
package app.dormeria;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class ConstantTrueListFunction implements Function<List<?>, Boolean> {
    public static final ConstantTrueListFunction INSTANCE = new ConstantTrueListFunction();

    @Override
    public Boolean apply(List<?> triggers) {
        return Boolean.TRUE;
    }
}
