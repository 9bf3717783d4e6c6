/*
 * View callback that forwards a stored flag to the schedule day view's onIndicatePastSessions;
 * IndicatePastSessionsDispatcher builds one per emitted value and passes it to withView.
 */
package app.schedule;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.schedule.ScheduleDayPresenter;

public final class IndicatePastSessionsConsumer implements Consumer {
    public final Boolean indicatePastSessions;

    public IndicatePastSessionsConsumer(Boolean indicatePastSessions) {
        this.indicatePastSessions = indicatePastSessions;
    }

    @Override
    public final void accept(Object obj) {
        ((ScheduleDayPresenter.View) obj).onIndicatePastSessions(this.indicatePastSessions);
    }
}
