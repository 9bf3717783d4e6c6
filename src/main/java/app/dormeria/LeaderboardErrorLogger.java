/*
 * Logs a leaderboard error as a warning through Timber, keeping the throwable's stack trace; the
 * error is consumed and not rethrown.
 */
package app.dormeria;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

public final class LeaderboardErrorLogger implements Consumer<Throwable> {

    public static final LeaderboardErrorLogger instance = new LeaderboardErrorLogger();

    @Override
    public void accept(Throwable throwable) {
        Timber.w(throwable, "leaderboard view error");
    }
}
