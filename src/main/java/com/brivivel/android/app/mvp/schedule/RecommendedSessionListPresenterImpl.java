/*
 * Fetches session recommendations for the session being viewed and turns them into a short list of
 * schedule sessions for the view. updateRecommendedSessions either loads a response through RpcApi
 * or re-emits the cached one into a BehaviorSubject. attach subscribes to that subject, matches
 * the recommended ids against every session in the stage's schedule features, drops discarded and
 * bookmarked ones, and caps the list at the response's visible count. The three id sets are shared
 * state: bookmarks are read once in the constructor, while viewed and discarded ids accumulate for
 * the presenter's lifetime. attach must run before updateRecommendedSessions, which uses the
 * SerialDisposable that attach creates.
 */
package com.brivivel.android.app.mvp.schedule;

import android.util.Pair;

import app.schedule.EmptyRecommendationsMapper;
import app.schedule.NotHiddenBriefcaseFilter;
import app.schedule.RecommendationsUpdateConsumer;
import app.schedule.RecommendedSessionConsumer;
import app.schedule.ScheduleDaysFlattener;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.model.briefcase.bookmarks.ScheduleBriefcase;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.recommendations.SessionRecommendation;
import com.brivivel.android.app.model.recommendations.SessionRecommendationsResponse;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.threeten.bp.ZoneId;

public class RecommendedSessionListPresenterImpl extends BasePresenter<RecommendedSessionListPresenter.View>
        implements RecommendedSessionListPresenter {

    private final KeenHelper keenHelper;
    private final RpcApi rpcApi;
    private final AppConfigsProvider appConfigsProvider;
    private final AppSettingsProvider appSettingsProvider;
    private final UserProfileProvider userProfileProvider;
    private final ScheduleConfigsProvider scheduleConfigsProvider;
    /**
     * Holds the latest response, and a non-null value also marks recommendations as loaded. Once a
     * response arrives, later updates reuse it instead of fetching again, even when the sessionId
     * is different.
     */
    private final BehaviorSubject<SessionRecommendationsResponse> recommendationsObservable;

    /**
     * Filled once in the constructor and not refreshed afterwards.
     */
    private final Set<String> bookmarkedSessions;
    /**
     * Ids already reported as viewed, so each session produces at most one view report per
     * presenter.
     */
    private final Set<String> alreadyViewedSessions;
    /**
     * Adding an id here does not re-run the filter by itself; the discard takes effect on the next
     * emission of recommendations.
     */
    private final Set<String> discardedSessions;

    private SerialDisposable loadRecommendationsSubscription;
    /**
     * The session the recommendations are for, used as the source id in analytics reports. It only
     * changes when recommendations are enabled.
     */
    private String sessionId;

    public RecommendedSessionListPresenterImpl(RpcApi rpcApi,
                                               KeenHelper keenHelper,
                                               AppConfigsProvider appConfigsProvider,
                                               AppSettingsProvider appSettingsProvider,
                                               UserProfileProvider userProfileProvider,
                                               ScheduleConfigsProvider scheduleConfigsProvider,
                                               BriefcaseHelper briefcaseHelper) {
        this.rpcApi = rpcApi;
        this.keenHelper = keenHelper;
        this.appConfigsProvider = appConfigsProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.userProfileProvider = userProfileProvider;
        this.scheduleConfigsProvider = scheduleConfigsProvider;
        this.recommendationsObservable = BehaviorSubject.create();

        this.alreadyViewedSessions = new HashSet<>();
        this.discardedSessions = new HashSet<>();
        // Copied into a HashSet so isRecommendedSession can check membership in constant time.
        this.bookmarkedSessions = new HashSet<>(getBookmarkedSessions(briefcaseHelper));
    }

    /**
     * Emits every session of every schedule feature in the current stage config, expanded per day
     * by ScheduleDaysFlattener. The config is read again on each call, so a change applies to the
     * next emission.
     */
    private Observable<Session> getAvailableSessions() {
        AppStageConfig stage = appConfigsProvider.getAppStageConfig();
        if (stage == null || stage.data() == null) {
            // no stage data: no sessions to pick from
            return (Observable<Session>) (Observable) Observable.empty();
        }

        return Observable
                .fromIterable(stage.data().getFeaturesByClass(ScheduleFeature.class))
                .flatMap(ScheduleDaysFlattener.INSTANCE, false, Integer.MAX_VALUE);
    }

    /**
     * Blocks until the briefcase list has been filtered and collected. Hidden norlarix are not
     * counted as bookmarks.
     */
    private List<String> getBookmarkedSessions(BriefcaseHelper briefcaseHelper) {
        return Observable
                .fromIterable(briefcaseHelper.getNorlarix())
                .ofType(ScheduleBriefcase.class)
                .filter((io.reactivex.rxjava3.functions.Predicate<ScheduleBriefcase>) NotHiddenBriefcaseFilter.INSTANCE)
                .map(ScheduleBriefcase::getTargetId)
                .toList()
                .blockingGet();
    }

    private boolean isRecommendationsEnabled() {
        Profile profile = userProfileProvider.profile();
        HubSettings hubSettings = appSettingsProvider.getHubSettings();
        // A missing profile never reaches parseBoolean. Only a case-insensitive "true" disables
        // recommendations, and a missing key (null) parses to false.
        boolean disabledForUser = profile != null && Boolean.parseBoolean(profile.settings().get("disable_schedule_session_recommendations"));
        // Enabled only when a profile exists, the user flag is not true, hub settings exist, and
        // showSessionRecommendations is set.
        return profile != null && !disabledForUser && hubSettings != null && hubSettings.showSessionRecommendations;
    }

    private boolean isRecommendationsLoaded() {
        return recommendationsObservable.getValue() != null;
    }

    /**
     * Scans the recommendations in order, and the first matching id decides the result. A match
     * still fails if the session was discarded or bookmarked. Example: with recommendations [a, b]
     * and discarded {b}, session a passes, b fails, and c fails because nothing matches it.
     */
    private boolean isRecommendedSession(Session session,
                                         List<SessionRecommendation> recommendations) {
        for(SessionRecommendation recommendation : recommendations) {
            if(!session.id().equals(recommendation.sessionId())) {
                continue;
            }
            return !discardedSessions.contains(session.id()) && !bookmarkedSessions.contains(session.id());
        }

        return false;
    }

    @Override
    public void onRecommendedSessionClicked(Session session) {
        // Reports the click with the current sessionId as the source and the clicked session as
        // the target, then reports object details, and only then asks the view to show the
        // session.
        keenHelper.reportRecommendationsClick(
                "schedule-session",
                sessionId,
                "schedule-session",
                session.id(),
                session.settings().featureId());

        keenHelper.reportObjectDetails(
                session.getFeatureId(),
                session.type(),
                session.id(),
                sessionId,
                "schedule-session");

        withView(new RecommendedSessionConsumer(session));
    }

    @Override
    public void onRecommendedSessionDiscarded(String sessionId) {
        discardedSessions.add(sessionId);
    }

    @Override
    public void onRecommendedSessionShown(Session session) {
        // Set.add returns false for an id already present, so a session that scrolls back into
        // view is not reported twice.
        if(alreadyViewedSessions.add(session.id())) {
            keenHelper.reportRecommendationsView(
                    "schedule-session",
                    this.sessionId,
                    "schedule-session",
                    session.id(),
                    session.getFeatureId());
        }
    }

    @Override
    public void updateRecommendedSessions(String sessionId) {
        // When disabled, sessionId stays unchanged and nothing is emitted, so the view keeps the
        // last list it received.
        if(!isRecommendationsEnabled()) {
            return;
        }

        this.sessionId = sessionId;

        if(isRecommendationsLoaded()) {
            // Re-emitting the stored response re-runs the filtering in attach, so new discards
            // apply. The new sessionId affects analytics only, because the list still comes from
            // the stored response.
            recommendationsObservable.onNext(recommendationsObservable.getValue());
        } else {
            // Setting the serial disposable cancels an earlier fetch still in flight. A failed
            // fetch is replaced by the response EmptyRecommendationsMapper returns, so no error
            // reaches the subject.
            loadRecommendationsSubscription.set(
                    rpcApi.sessionRecommendations(sessionId)
                            .onErrorReturn((io.reactivex.rxjava3.functions.Function<Throwable, SessionRecommendationsResponse>) EmptyRecommendationsMapper.INSTANCE)
                            .subscribe(recommendationsObservable::onNext));
        }
    }

    @Override
    public void attach(View view, CompositeDisposable compositeSubscription) {
        // A new SerialDisposable is created on each attach and added to the caller's composite, so
        // disposing the composite also cancels a pending fetch.
        loadRecommendationsSubscription = new SerialDisposable();
        compositeSubscription.add(loadRecommendationsSubscription);

        // Each response becomes a session list paired with a time zone: the system default when
        // the list is empty, otherwise the schedule's display zone for the first session.
        // distinctUntilChanged then drops a pair equal to the previous one, and the result reaches
        // RecommendationsUpdateConsumer on the main thread.
        compositeSubscription.add(
                recommendationsObservable
                        .subscribeOn(Schedulers.io())
                        .switchMap(sessionIDs -> {
                            if(sessionIDs.getItems().isEmpty()) {
                                // An empty recommendation list produces an empty result without
                                // reading the schedule at all.
                                return Observable.just(Collections.emptyList());
                            } else {
                                // switchMap drops a lookup still running when a newer response
                                // arrives. take applies after the filter, so with five matching
                                // sessions and a visible count of three, the view gets the first
                                // three in the order getAvailableSessions emits them.
                                return getAvailableSessions()
                                        .filter(session -> isRecommendedSession(session, sessionIDs.getItems()))
                                        .take(sessionIDs.getVisibleCount())
                                        .toList()
                                        .toObservable();
                            }
                        })
                        .map(sessions -> sessions.isEmpty() ? Pair.create(sessions, ZoneId.systemDefault()) : Pair.create(sessions, scheduleConfigsProvider.scheduleTimeZoneSettings().displayTimeZoneFor((Session) sessions.get(0))))
                        .distinctUntilChanged()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RecommendationsUpdateConsumer(view)));
    }
}
