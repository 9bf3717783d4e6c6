/*
 * View callback that keeps a session list and its time zone and passes both to the schedule day
 * view's onSessionListUpdated when accept runs.
 */
package app.schedule;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.schedule.ScheduleDayPresenter;

import java.util.List;

import org.threeten.bp.ZoneId;

public final class SessionListUpdateConsumer implements Consumer {
    /**
     * A raw List, so its element type is not checked here and the list goes to the view unchanged.
     */
    public final List sessions;
    public final ZoneId zoneId;

    public SessionListUpdateConsumer(List sessions, ZoneId zoneId) {
        this.sessions = sessions;
        this.zoneId = zoneId;
    }

    @Override
    public final void accept(Object obj) {
        ((ScheduleDayPresenter.View) obj).onSessionListUpdated(this.sessions, this.zoneId);
    }
}
