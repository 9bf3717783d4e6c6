/*
 * Rx consumer that casts each emission to Boolean, wraps it in an IndicatePastSessionsConsumer and
 * hands that to the schedule day presenter's withView so the flag reaches the view.
 */
package app.schedule;

import com.brivivel.android.app.mvp.schedule.ScheduleDayPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class IndicatePastSessionsDispatcher implements Consumer {
    public final ScheduleDayPresenterImpl presenter;

    public IndicatePastSessionsDispatcher(ScheduleDayPresenterImpl scheduleDayPresenterImpl) {
        this.presenter = scheduleDayPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.withView(new IndicatePastSessionsConsumer((Boolean) obj));
    }
}
