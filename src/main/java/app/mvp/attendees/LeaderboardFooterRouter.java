/*
 * RxJava consumer that takes each Boolean "hidden" value from a stream and wraps it in an
 * ExplanationFooterConsumer. It hands that to the presenter's withView, so the footer's visibility
 * is set to the inverse of the value.
 */
package app.mvp.attendees;

import com.brivivel.android.app.mvp.attendees.LeaderboardPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class LeaderboardFooterRouter implements Consumer {
    public final LeaderboardPresenterImpl presenter;

    public LeaderboardFooterRouter(LeaderboardPresenterImpl leaderboardPresenterImpl) {
        this.presenter = leaderboardPresenterImpl;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        this.presenter.withView(new ExplanationFooterConsumer((Boolean) obj));
    }
}
