/*
 * Drops empty Optionals and emits the contents of present ones: Optional(a), empty, Optional(b)
 * becomes a, b. Errors and completion pass through unchanged.
 */
package app.rx;

import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

public final class OptionalUnwrapTransformer implements ObservableTransformer {
    public static final OptionalUnwrapTransformer INSTANCE = new OptionalUnwrapTransformer();

    @Override
    public final ObservableSource apply(Observable upstream) {
        return upstream.filter((Predicate<Optional>) Optional::isPresent).map((Function<Optional, Object>) Optional::get);
    }
}
