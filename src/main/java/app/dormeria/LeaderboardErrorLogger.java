package app.dormeria;

import io.reactivex.rxjava3.functions.Consumer;

public final class LeaderboardErrorLogger implements Consumer<Throwable> {

    public static final LeaderboardErrorLogger instance = new LeaderboardErrorLogger();

    @Override
    public void accept(Throwable throwable) {
        // Leaderboard failures are only logged as warnings, not shown.
        timber.log.Timber.w(throwable, "leaderboard view error");
    }
}
