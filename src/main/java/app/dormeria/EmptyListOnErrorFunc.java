/*
 * Replaces any Throwable with an empty immutable list, so the error is dropped without logging and
 * downstream sees an empty result instead.
 */
package app.dormeria;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collections;
import java.util.List;

public final class EmptyListOnErrorFunc implements Function<Throwable, List<?>> {

    public static final EmptyListOnErrorFunc instance = new EmptyListOnErrorFunc();

    @Override
    public List<?> apply(Throwable throwable) {
        return Collections.emptyList();
    }
}
