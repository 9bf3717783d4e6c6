/*
 * View callback holding a single session; accept casts its argument to the recommended session
 * list view and calls showRecommendedSession with the stored session.
 */
package app.schedule;

import androidx.core.util.Consumer;

import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.mvp.schedule.RecommendedSessionListPresenter;

public final class RecommendedSessionConsumer implements Consumer {
    public final Session session;

    public RecommendedSessionConsumer(Session session) {
        this.session = session;
    }

    @Override
    public final void accept(Object obj) {
        ((RecommendedSessionListPresenter.View) obj).showRecommendedSession(this.session);
    }
}
