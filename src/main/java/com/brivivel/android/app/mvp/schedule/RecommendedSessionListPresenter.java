/*
 * Defines the recommended-sessions contract. The presenter is told which session is being viewed
 * and which recommendations are shown, clicked or discarded, and the view receives the session
 * list with its time zone or a single session to show.
 */
package com.brivivel.android.app.mvp.schedule;

import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.mvp.Presenter;

import java.util.List;

import org.threeten.bp.ZoneId;

public interface RecommendedSessionListPresenter extends Presenter<RecommendedSessionListPresenter.View> {

    void updateRecommendedSessions(String sessionId);

    void onRecommendedSessionShown(Session session);

    void onRecommendedSessionClicked(Session session);

    /**
     * Takes only an id. The implementation records it so later emissions leave that session out.
     */
    void onRecommendedSessionDiscarded(String sessionId);

    void attachView(View view);


    interface View {
        void onRecommendationsUpdated(List<Session> sessions, ZoneId sessionsTimeZone);
        void showRecommendedSession(Session session);
    }

}
