/*
 * Logs a failed leaderboard fetch at error level through Timber with the throwable attached;
 * FetchTopAttendeesMapper calls it before the error is replaced.
 */
package app.epics;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class LeaderboardFetchErrorLogger implements Consumer<Throwable> {

    public static final LeaderboardFetchErrorLogger INSTANCE = new LeaderboardFetchErrorLogger();

    @Override
    public void accept(Throwable throwable) {
        Timber.e(throwable, "Fetch leaderboard failed");
    }
}
