/*
 * Rx consumer that, whatever value it receives, asks the schedule day presenter's withView to call
 * onLogout on the view.
 */
package app.schedule;

import com.brivivel.android.app.mvp.schedule.ScheduleDayPresenter;
import com.brivivel.android.app.mvp.schedule.ScheduleDayPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class LogoutConsumer implements Consumer {
    public final ScheduleDayPresenterImpl presenter;

    public LogoutConsumer(ScheduleDayPresenterImpl scheduleDayPresenterImpl) {
        this.presenter = scheduleDayPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        // The received value is ignored, so every emission triggers the same logout callback
        // whatever it carries.
        this.presenter.withView((androidx.core.util.Consumer<ScheduleDayPresenter.View>) ScheduleDayPresenter.View::onLogout);
    }
}
