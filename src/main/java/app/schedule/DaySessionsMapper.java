/*
 * Turns a schedule day into an Observable that emits each of its sessions in iteration order;
 * ScheduleDaysFlattener flat-maps days through it.
 */
package app.schedule;

import com.brivivel.android.app.model.features.items.Day;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class DaySessionsMapper implements Function {
    public static final DaySessionsMapper INSTANCE = new DaySessionsMapper();

    @Override
    public final Object apply(Object obj) {
        return Observable.fromIterable(((Day) obj).sessions());
    }
}
