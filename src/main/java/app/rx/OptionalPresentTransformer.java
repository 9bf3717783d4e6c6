/*
 * Wraps each upstream item in Optional, then turns an upstream error into one empty Optional that
 * ends the stream normally. Last, it applies RxUtils.filterOptionalPresent, so errors never reach
 * subscribers.
 */
package app.rx;

import com.brivivel.android.app.utils.actions.Optional;
import com.brivivel.android.app.utils.rx.RxUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

public final class OptionalPresentTransformer implements ObservableTransformer {
    public static final OptionalPresentTransformer INSTANCE = new OptionalPresentTransformer();

    @Override
    public final ObservableSource apply(Observable upstream) {
        return upstream
                .map(Optional::of)
                .onErrorReturn(EmptyOptionalFunction.INSTANCE)
                .compose(RxUtils.filterOptionalPresent());
    }
}
