package app.epics;

import io.reactivex.rxjava3.functions.Consumer;

import q.a.a;

public final class LeaderboardFetchErrorLogger implements Consumer<Throwable> {

    public static final LeaderboardFetchErrorLogger INSTANCE = new LeaderboardFetchErrorLogger();

    @Override
    public void accept(Throwable throwable) {
        // Logs the error only; the error itself is left as it is.
        a.d.e(throwable, "Fetch leaderboard failed");
    }
}
