/*
 * Shared error consumer for poll reporting. It only logs the throwable at warning level through
 * Timber and does not rethrow, so the failure goes no further once it has been logged.
 */
package app.schedule.actions;

import com.brivivel.android.app.fragments.schedule.SessionPollsFragment;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class PollReportErrorConsumer implements Consumer {
    public static final PollReportErrorConsumer INSTANCE = new PollReportErrorConsumer();

    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;

        int defaultIndexConst = SessionPollsFragment.DEFAULT_INDEX;
        Timber.w(throwable, "What the heck, error while poll reporting");
    }
}
