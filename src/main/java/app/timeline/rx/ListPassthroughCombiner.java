/*
 * Returns the list unchanged and ignores the notification, so the notification stream acts only as
 * a trigger when combined with the list stream.
 */
package app.timeline.rx;

import com.brivivel.android.app.utils.rx.RxNotification;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.List;

public final class ListPassthroughCombiner implements BiFunction<List, RxNotification, List> {

    public static final ListPassthroughCombiner INSTANCE = new ListPassthroughCombiner();

    @Override
    public List apply(List list, RxNotification signal) {
        return list;
    }
}
