/*
 * Turns a schedule feature into one Observable of all sessions across its days by flat-mapping
 * each day through DaySessionsMapper.
 */
package app.schedule;

import com.brivivel.android.app.model.features.guide.ScheduleFeature;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class ScheduleDaysFlattener implements Function {
    public static final ScheduleDaysFlattener INSTANCE = new ScheduleDaysFlattener();

    @Override
    public final Object apply(Object obj) {
        // flatMap runs without delayed errors and with unbounded concurrency; the inner sources
        // are synchronous fromIterable ones, so sessions come out day by day in order.
        return Observable.fromIterable(((ScheduleFeature) obj).days()).flatMap(DaySessionsMapper.INSTANCE, false, Integer.MAX_VALUE);
    }
}
