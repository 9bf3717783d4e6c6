/*
 * Rx function that maps an app stage config to the result of
 * ScheduleUtils.shouldIndicatePastSessions applied to the config's data; the config itself is not
 * passed on.
 */
package app.schedule;

import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.mvp.schedule.ScheduleUtils;

import io.reactivex.rxjava3.functions.Function;

public final class PastSessionsIndicatorMapper implements Function {
    public static final PastSessionsIndicatorMapper INSTANCE = new PastSessionsIndicatorMapper();

    @Override
    public final Object apply(Object obj) {
        return ScheduleUtils.shouldIndicatePastSessions(((AppStageConfig) obj).data());
    }
}
