/*
 * Rx mapper that turns one list of events into an Observable emitting a single list, which holds
 * the entries passing HappeningNowFilter in their input order. An empty input emits an empty list.
 */
package app.menu.callbacks;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class HappeningNowEventsMapper implements Function {

    public static final HappeningNowEventsMapper instance = new HappeningNowEventsMapper();

    @Override
    public Object apply(Object list) {
        // Keeps only the checked-in, accessible events that are happening now
        return Observable.fromIterable((List) list)
                .filter(HappeningNowFilter.instance)
                .toList()
                .toObservable();
    }
}
