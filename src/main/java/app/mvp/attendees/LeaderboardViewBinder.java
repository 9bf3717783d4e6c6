/*
 * RxJava consumer that asks the presenter to render each emitted leaderboard state onto its view.
 * The state is captured in a callback passed to withView, so renderState runs only when withView
 * invokes that callback with a view.
 */
package app.mvp.attendees;

import com.brivivel.android.app.data.reductor.Leaderboard;
import com.brivivel.android.app.mvp.attendees.LeaderboardPresenter;
import com.brivivel.android.app.mvp.attendees.LeaderboardPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class LeaderboardViewBinder implements Consumer {
    public final LeaderboardPresenterImpl presenter;

    public LeaderboardViewBinder(LeaderboardPresenterImpl leaderboardPresenterImpl) {
        this.presenter = leaderboardPresenterImpl;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        // Both locals are final so the anonymous callback below can capture them.
        final LeaderboardPresenterImpl leaderboardPresenterImpl = this.presenter;
        final Leaderboard.State state = (Leaderboard.State) obj;
        leaderboardPresenterImpl.withView(new androidx.core.util.Consumer() {
            @Override // androidx.core.util.Consumer
            public final void accept(Object view) {
                leaderboardPresenterImpl.renderState(state, (LeaderboardPresenter.View) view);
            }
        });
    }
}
