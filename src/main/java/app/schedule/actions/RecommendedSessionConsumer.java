/*
 * Consumer that forwards a clicked recommended session to the fragment's recommended-sessions
 * presenter.
 */
package app.schedule.actions;

import androidx.core.util.Consumer;

import com.brivivel.android.app.fragments.schedule.SessionFragment;
import com.brivivel.android.app.model.features.items.Session;

public final class RecommendedSessionConsumer implements Consumer {
    public final SessionFragment fragment;

    public RecommendedSessionConsumer(SessionFragment sessionFragment) {
        this.fragment = sessionFragment;
    }

    @Override
    public final void accept(Object obj) {
        // The argument must be a Session; any other type fails the cast with ClassCastException.
        this.fragment.recommendedSessionsPresenter.onRecommendedSessionClicked((Session) obj);
    }
}
