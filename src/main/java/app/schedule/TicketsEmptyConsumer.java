/*
 * View callback holding a profile; on accept it pulls an email out with DataUtils.retrieveEmail
 * and passes it to the schedule day view's onTicketsEmpty.
 */
package app.schedule;

import androidx.core.util.Consumer;

import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.mvp.schedule.ScheduleDayPresenter;
import com.brivivel.android.app.utils.DataUtils;

public final class TicketsEmptyConsumer implements Consumer {
    /**
     * The email is read at accept time, not at construction, so it reflects the profile as it is
     * then.
     */
    public final Profile profile;

    public TicketsEmptyConsumer(Profile profile) {
        this.profile = profile;
    }

    @Override
    public final void accept(Object obj) {
        ((ScheduleDayPresenter.View) obj).onTicketsEmpty(DataUtils.retrieveEmail(this.profile));
    }
}
