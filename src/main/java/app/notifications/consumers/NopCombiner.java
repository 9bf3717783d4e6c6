/*
 * Combines a Long and a String emission into the value of RxUtils.nop(), discarding both inputs;
 * the one shared INSTANCE holds no state.
 */
package app.notifications.consumers;

import com.brivivel.android.app.utils.rx.RxUtils;

import io.reactivex.rxjava3.functions.BiFunction;

public final class NopCombiner implements BiFunction<Long, String, Object> {

    public static final NopCombiner INSTANCE = new NopCombiner();

    @Override
    public Object apply(
            @io.reactivex.rxjava3.annotations.NonNull Long aLong,
            @io.reactivex.rxjava3.annotations.NonNull String string
    ) {
        return RxUtils.nop();
    }
}
