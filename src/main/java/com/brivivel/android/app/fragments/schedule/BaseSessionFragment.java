/*
 * Shows the details of one schedule session. onCreate reads the session and its id from the
 * fragment's SessionParams and builds the row delegates. bindItem then fills the header, the
 * tracks, an inline video stream and the speaker, sponsor and exhibitor sections, all taken from
 * the app config. Presenters for interactivity and speaker mode are attached from onStart to
 * onStop, and an attendance heartbeat runs from onResume to onPause. The session field is shared
 * state: findSession may replace it with the config's copy, and the title animator, timezone
 * lookup and heartbeat all read it.
 */
package com.brivivel.android.app.fragments.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.schedule.actions.DismissSpeakerSnackBarAction;
import app.schedule.actions.CloseFragmentAction;
import app.schedule.actions.SpeakersFeatureFunction;
import app.schedule.actions.SpeakersErrorConsumer;
import app.schedule.actions.SpeakerClickListener;
import app.schedule.actions.NonEmptyListPredicate;
import app.schedule.actions.SponsorsErrorConsumer;
import app.schedule.actions.SponsorsSessionLoader;
import app.schedule.actions.ExhibitorsSessionLoader;
import app.schedule.actions.StartActivityAction;
import app.schedule.actions.ExhibitorClickListener;
import app.schedule.actions.SessionPairNonEmptyFilter;
import app.schedule.actions.SponsorClickListener;
import app.schedule.actions.ExhibitorsSetupErrorConsumer;
import app.schedule.actions.PairListNonEmptyFilter;
import app.navigation.params.FragmentArgs;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.delegates.ExhibitorDelegate;
import com.brivivel.android.app.adapters.delegates.SpeakerDelegate;
import com.brivivel.android.app.adapters.delegates.SponsorDelegate;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.guide.BaseDetailsFragment;
import com.brivivel.android.app.fragments.guide.GuideItemFragment;
import com.brivivel.android.app.fragments.schedule.stream.InlineStreamHelper;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.mvp.schedule.SessionAttendanceTracker;
import com.brivivel.android.app.mvp.schedule.SessionInteractivityPresenter;
import com.brivivel.android.app.mvp.schedule.stream.SpeakerModePresenter;
import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.ExhibitorParams;
import com.brivivel.android.app.ui.navigation.params.SessionActivityStreamParams;
import com.brivivel.android.app.ui.navigation.params.SessionParams;
import com.brivivel.android.app.ui.navigation.params.SpeakerParams;
import com.brivivel.android.app.ui.navigation.params.SponsorParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.behavior.AnimatableAppBarBehavior;
import com.brivivel.android.app.widget.behavior.animators.SessionDetailsTitleAnimatorImpl;
import com.brivivel.android.app.widget.controller.BaseMenuController;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.controller.SessionMenuController;
import com.brivivel.android.app.widget.snackbar.SpeakerSnackBar;
import com.brivivel.android.app.widget.snackbar.SpeakerSnackBarView;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

import org.apmem.tools.layouts.FlowLayout;
import org.threeten.bp.ZoneId;

/**
 * Implements both presenters' View callbacks, so the presenters push chat, poll and speaker-mode
 * updates straight into this fragment; ParametrizedFragment is met by getParams reading the
 * fragment arguments.
 */
public abstract class BaseSessionFragment
        extends BaseDetailsFragment<Session>
        implements AppStageInjectable,
        SessionInteractivityPresenter.View,
        SpeakerModePresenter.View,
        ParametrizedFragment {

    public static final int ZERO = 0;
    /**
     * Created with the fragment and kept for its whole life, because the same helper that shows
     * the stream in video_container is asked on back press to detach it.
     */
    private InlineStreamHelper inlineStreamHelper = new InlineStreamHelper();

    /**
     * onCreate passes mBookmarkController to all three delegates, so these fields must be injected
     * before onCreate runs.
     */
    @Inject
    public SessionInteractivityPresenter interactivityPresenter;
    @Inject
    public SpeakerModePresenter speakerModePresenter;
    @Inject
    public FollowBookmarkController mBookmarkController;
    @Inject
    public SessionMenuController menuController;
    @Inject
    public SessionAttendanceTracker sessionAttendanceTracker;
    @Inject
    public ScheduleConfigsProvider scheduleConfigsProvider;

    /**
     * The polls bar and the activity bar share the child ids attached_items_icon and
     * attached_items_title, so their children are always looked up through the bar view rather
     * than bound directly.
     */
    @BindView(R.id.place_text_view) public TextView mPlaceTextView;
    @BindView(R.id.tracks_flow_layout) public FlowLayout mTracksFlowLayout;
    @BindView(R.id.attached_items_bar) public View mPollsLayout;
    @BindView(R.id.activity_feed_bar) public View activityLayout;
    @BindView(R.id.speakers_layout) public LinearLayout mSpeakersLayout;
    @BindView(R.id.sponsors_layout) public LinearLayout sponsorsLayout;
    @BindView(R.id.exhibitors_layout) public LinearLayout exhibitorsLayout;
    @BindView(R.id.video_container) public FrameLayout videoContainer;

    /**
     * Created once in onCreate and reused for every row in the three sections and for the bookmark
     * refresh in onResume.
     */
    private SpeakerDelegate speakerDelegate;
    private SponsorDelegate sponsorDelegate;
    private ExhibitorDelegate exhibitorsDelegate;

    /**
     * Assigned in onViewCreated; setColors dereferences it, so colors can only be applied once the
     * view exists.
     */
    private SessionDetailsTitleAnimatorImpl titleAnimator;

    /**
     * May be null when the params carry only an id; findSession then fills it from the config,
     * while sessionId stays the lookup key for everything else.
     */
    public Session session;
    public String sessionId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both values come from the same params object, which must be a SessionParams or the cast
        // throws ClassCastException.
        session = ((SessionParams) getParams()).getSession();
        sessionId = ((SessionParams) getParams()).getSessionId();

        this.speakerDelegate = SpeakerDelegate.create(getContext(), mBookmarkController, true, false);
        this.sponsorDelegate = SponsorDelegate.create(getContext(), mBookmarkController, true);
        this.exhibitorsDelegate = ExhibitorDelegate.create(getContext(), mBookmarkController, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built with the session as known at this moment, which may still be null, and with the
        // zone chosen by getTimezone.
        titleAnimator = new SessionDetailsTitleAnimatorImpl(
                view,
                session,
                getTitle(requireContext()),
                getTimezone()
        );
        // Hands the animator to the app bar's behavior, replacing any earlier one, so the title is
        // driven by this session's data.
        AnimatableAppBarBehavior.updateTitleAnimator(appbarLayout, titleAnimator);

        ((ImageView)mPollsLayout.findViewById(R.id.attached_items_icon)).setImageResource(R.drawable.ic_session_polls);
        ((ImageView)activityLayout.findViewById(R.id.attached_items_icon)).setImageResource(R.drawable.ic_session_chat);

        // This static call disables WebView contents debugging for the whole process, not only for
        // views in this fragment.
        WebView.setWebContentsDebuggingEnabled(false);
    }

    @Override
    public void setColors(AppearanceSettings.Colors colors) {
        super.setColors(colors);

        titleAnimator.setColors(colors);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Attached with the id rather than the session object, so interactivity updates work even
        // while session is still null.
        interactivityPresenter.attachView(this, sessionId);
        speakerModePresenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();

       // The bookmark state is refreshed before the row bookmarks are rebound, so bookmark changes
       // made on other screens show up when returning here.
       mBookmarkController.update();

       updateSpeakersState();
       updateSponsorsState();
       updateExhibitorsState();
       // The heartbeat only starts when a session object exists; onPause stops it with the same id
       // and featureId pair.
       if (session != null) {
           sessionAttendanceTracker.startHeartbeat(session.id(), session.settings().featureId());
           speakerModePresenter.checkSpeaker(session);
       }
   }

    /**
     * Stops the heartbeat before calling super, mirroring onResume, and skips it when there is no
     * session, just as the start was skipped.
     */
    public void onPause() {
        if (session != null){
            sessionAttendanceTracker.stopHeartbeat(session.id(), session.settings().featureId());
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        // Detaches in the reverse order of the attach calls in onStart, so neither presenter
        // pushes updates to a stopped view.
        speakerModePresenter.detachView();
        interactivityPresenter.detachView();

        super.onStop();
    }

    @OnClick(R.id.attached_items_bar)
    public void onPollsClick() {
        // The polls screen is opened through the base activity with only the session id, while the
        // activity feed goes through the content switcher.
        getBaseActivity().switchContent(SessionPollsFragment.newInstance(sessionId));
    }

    @OnClick(R.id.activity_feed_bar)
    public void onActivityFeedClick() {
        // Reuses the bar's visible label, which onSessionChatsUpdated sets; a null text is turned
        // into an empty string so toString cannot fail.
        CharSequence title = ((TextView)activityLayout.findViewById(R.id.attached_items_title)).getText();
        if (title == null) title = "";
        contentSwitcher().switchContent(ContentTypes.SESSION_ACTIVITY_STREAM, new SessionActivityStreamParams(sessionId, title.toString()));
    }

    public void onSpeakerSelected(Speaker speaker){
        // The analytics report is sent before navigating, tagged with this session's id as
        // context; the sponsor and exhibitor handlers below follow the same order.
        mKeenHelper.reportObjectDetails(speaker.featureId(), speaker.type(), speaker.id(), sessionId, "object");
        contentSwitcher().switchContent(ContentTypes.SPEAKER, SpeakerParams.create(speaker));
    }

    public void onSponsorSelected(Sponsor sponsor){
        mKeenHelper.reportObjectDetails(sponsor.featureId(), sponsor.type(), sponsor.id(), sessionId, "object");
        contentSwitcher().switchContent(ContentTypes.SPONSOR, SponsorParams.create(sponsor));
    }

    public void onExhibitorSelected(Exhibitor exhibitor){
        mKeenHelper.reportObjectDetails(exhibitor.featureId(), exhibitor.type(), exhibitor.id(), sessionId, "object");
        contentSwitcher().switchContent(ContentTypes.EXHIBITOR, ExhibitorParams.create(exhibitor));
    }

    @Override
    public void onShowSpeakerModeNotification(Intent data) {
        // The snackbar is indefinite, so it stays until its close action dismisses it; its link
        // action starts an activity with the given Intent.
        SpeakerSnackBar snackbar = SpeakerSnackBar.make(getView());
        snackbar.setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE);
        SpeakerSnackBarView snackBarView = (SpeakerSnackBarView)snackbar.getView().findViewById(R.id.snackbar_view);
        snackBarView.setOnClose(new DismissSpeakerSnackBarAction(this, snackbar));
        snackBarView.setOnLink(new StartActivityAction(this, data));
        snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<SpeakerSnackBar>() {
            @Override
            public void onDismissed(SpeakerSnackBar snackbar, int event) {}
            @Override
            public void onShown(SpeakerSnackBar snackbar) {
                speakerModePresenter.onNotificationShown();
            }
        });
        snackbar.show();
    }

    @Override
    public void onSessionChatsUpdated(Boolean activityChatsEnabled, String title) {
        // The Boolean is unboxed here, so a null value would throw NullPointerException; the title
        // is set even when the bar is hidden.
        activityLayout.setVisibility(activityChatsEnabled ? View.VISIBLE : View.GONE);
        ((TextView)activityLayout.findViewById(R.id.attached_items_title)).setText(title);
    }

    @Override
    public void onPollsUpdated(List<QuickPollTimeLineItem> pollTimeLineItemList) {
        // An empty list hides the bar. Otherwise the size picks the plural form and is also the
        // format argument; with 3 polls, for example, the quantity form for 3 is chosen and
        // formatted with 3. The list must not be null.
        mPollsLayout.setVisibility(pollTimeLineItemList.isEmpty() ? View.GONE : View.VISIBLE);
        ((TextView)mPollsLayout.findViewById(R.id.attached_items_title)).setText(getResources().getQuantityString(R.plurals.polls, pollTimeLineItemList.size(), pollTimeLineItemList.size()));
    }

    @Override
    public void bindItem(AppStageConfig config, GuideItemFragment.ItemData<Session> itemData) {
        super.bindItem(config, itemData);
        Session session = itemData.item();
        Utils.setValueOrHide(session.location(), mPlaceTextView);
        Utils.bindSessionTracks(session, mTracksFlowLayout);
        // The stream is only shown when the session has a video with at least one item; otherwise
        // the container is hidden.
        if (session.video() != null && !session.video().getItems().isEmpty()){
            videoContainer.setVisibility(View.VISIBLE);
            inlineStreamHelper.showStream(R.id.video_container, getChildFragmentManager(), session);
        } else {
            videoContainer.setVisibility(View.GONE);
        }

        // Each check only scans the config. The matching setup method clears its layout and
        // refills it, so rebinding does not duplicate sections. If a check fails, that layout
        // is cleared and hidden.
        if (hasSpeakers(config)){
            // hasSpeakers returns false for a null config, so the setup methods, which dereference
            // the config, are only reached with a non-null one.
            setupSpeakers(config);
        } else {
            mSpeakersLayout.removeAllViews();
            mSpeakersLayout.setVisibility(View.GONE);
        }

        if (hasSponsors(config)){
            setupSponsors(config);
        } else {
            sponsorsLayout.removeAllViews();
            sponsorsLayout.setVisibility(View.GONE);
        }

        if (hasExhibitors(config)){
            setupExhibitors(config);
        } else {
            exhibitorsLayout.removeAllViews();
            exhibitorsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getHeaderLayoutRes() {
        return R.layout.layout_session_details_info;
    }

    @Override
    public GuideItemFragment.ItemData<Session> findItem(AppStageConfig appStageConfig) {
        // Without a config, the session from the params is used with a fixed "feature-schedule"
        // type; with neither, the lookup fails with NoSuchElementException.
        if (appStageConfig == null) {
            if (session != null){
                final String featureId = session.getFeatureId();
                return GuideItemFragment.ItemData.create(session, featureId, "feature-schedule");
            } else {
                throw new NoSuchElementException("Can't find session with id " + sessionId);
            }
        } else {
            return findSession(appStageConfig);
        }
    }

    /**
     * Scans every schedule feature, day and session for a matching id, and the first match wins
     * and replaces the field. When nothing matches but a session is already held, that session is
     * returned with the feature id captured before the scan. For example, a params session from
     * feature "A" whose id is no longer in the config is returned with featureId "A" and type
     * "feature-schedule".
     */
    private GuideItemFragment.ItemData<Session> findSession(AppStageConfig appStageConfig) {
        final String lastSessionId = session == null ? null : session.getFeatureId();
        for (ScheduleFeature scheduleFeature : appStageConfig.data().getFeaturesByClass(ScheduleFeature.class)) {
            for (Day day : scheduleFeature.days()) {
                for (Session s : day.sessions()) {
                    // Each config session must have a non-null id, because equals is called on it.
                    if (s.id().equals(sessionId)){
                        session = s;
                        final String featureId = scheduleFeature.id();
                        final String type = scheduleFeature.type();
                        return GuideItemFragment.ItemData.create(session, featureId, type);
                    }
                }
            }
        }
        if (session == null){
            throw new NoSuchElementException("Can't find session with id " + sessionId);
        } else {
            return GuideItemFragment.ItemData.create(session, lastSessionId, "feature-schedule");
        }
    }

    @Override
    public String getItemTitle(Session item) {
        return item.title();
    }

    @Override
    public String getItemSubtitle(Session item) {
        // The subtitle uses the same zone choice as the title animator, so header and subtitle
        // times agree.
        return SessionDetailsTitleAnimatorImpl.extractSubtitle(getActivity(), item, getTimezone());
    }

    @Override
    public Session getItem() {
        return session;
    }

    @Override
    public String getDescription(Session item) {
        return item.description();
    }

    @Override
    public String getItemType(Session item) {
        // Every session reports the fixed type "session", whatever feature it belongs to.
        return "session";
    }

    @Override
    public BaseMenuController<Session> getMenuController() {
        return menuController;
    }

    @Override
    public boolean onBackPressed() {
        // The helper is asked first, with a CloseFragmentAction for this fragment; if
        // requestDetach returns true, the back press counts as handled and super.onBackPressed is
        // skipped.
        return inlineStreamHelper.requestDetach(R.id.video_container, getChildFragmentManager(), new CloseFragmentAction(BaseSessionFragment.this)) || super.onBackPressed();
    }

    @Override
    public ContentParams getParams() {
        // Read from the fragment arguments on every call, which is why callers cast the result to
        // SessionParams each time.
        return FragmentArgs.getContentParams(this);
    }

    public String getScreenName() {
        // The screen name depends only on whether the params carry a registering ticket id.
        return isTicketRegistrationMode() ? "session-reg-preview-details" : "feature-item-session";
    }

    /**
     * Clears and hides the section first, so rebinding never stacks duplicates. Each
     * ExhibitorsFeature in the config is mapped by the loader to a feature and list pair, and each
     * pair that passes the filter gets a header and one row per exhibitor. The section becomes
     * visible with the first pair that passes. Errors are not delayed, so the first failure ends
     * the stream and goes to the error consumer.
     */
    private void setupExhibitors(AppStageConfig appStageConfig) {
        exhibitorsLayout.removeAllViews();
        exhibitorsLayout.setVisibility(View.GONE);

        Observable.fromIterable(appStageConfig.data().features())
                .ofType(ExhibitorsFeature.class)
                .flatMap(new ExhibitorsSessionLoader(this), false, Integer.MAX_VALUE)
                .filter(NonEmptyListPredicate.INSTANCE)
                .subscribe(pair -> {
                    final ExhibitorsFeature sf = pair.first;
                    final List<Exhibitor> exhibitors = pair.second;
                    exhibitorsLayout.setVisibility(View.VISIBLE);
                    TextView sectionHeader = createSectionHeaderView(sf.name(), exhibitorsLayout);
                    exhibitorsLayout.addView(sectionHeader);
                    for (final Exhibitor exhibitor : exhibitors) {
                        final ExhibitorDelegate.ExhibitorViewHolder exhibitorViewHolder = exhibitorsDelegate.createViewHolder(exhibitorsLayout);
                        exhibitorsDelegate.bindViewHolder(exhibitorViewHolder, exhibitor);
                        exhibitorViewHolder.itemView.setOnClickListener(new ExhibitorClickListener(this, exhibitor));
                        // The row is tagged with its holder and exhibitor so that
                        // updateExhibitorsState can rebind its bookmark; children without a Pair
                        // tag are skipped there.
                        exhibitorViewHolder.itemView.setTag(Pair.create(exhibitorViewHolder, exhibitor));
                        exhibitorsLayout.addView(exhibitorViewHolder.itemView);
                    }
                    // Called after each section is added, not once at the end, so the description
                    // state follows every addition.
                    invalidateDescriptionState();
                }, new ExhibitorsSetupErrorConsumer(this));
    }

    /**
     * Works like setupExhibitors, but for SpeakersFeature, with its own loader, filter and error
     * consumer; rows are tagged for updateSpeakersState.
     */
    private void setupSpeakers(AppStageConfig appStageConfig) {

        mSpeakersLayout.removeAllViews();
        mSpeakersLayout.setVisibility(View.GONE);

        Observable.fromIterable(appStageConfig.data().features())
                .ofType(SpeakersFeature.class)
                .flatMap(new SpeakersFeatureFunction(this), false, Integer.MAX_VALUE)
                .filter(PairListNonEmptyFilter.INSTANCE)
                .subscribe(pair -> {
                    final SpeakersFeature sf = pair.first;
                    final List<Speaker> speakers = pair.second;
                    mSpeakersLayout.setVisibility(View.VISIBLE);
                    TextView sectionHeader = createSectionHeaderView(sf.name(), mSpeakersLayout);
                    mSpeakersLayout.addView(sectionHeader);
                    for (final Speaker speaker : speakers) {
                        final SpeakerDelegate.SpeakerViewHolder speakerViewHolder = speakerDelegate.createViewHolder(mSpeakersLayout);
                        speakerDelegate.bindViewHolder(speakerViewHolder, speaker);
                        speakerViewHolder.itemView.setOnClickListener(new SpeakerClickListener(this, speaker));
                        speakerViewHolder.itemView.setTag(Pair.create(speakerViewHolder, speaker));
                        mSpeakersLayout.addView(speakerViewHolder.itemView);
                    }
                    invalidateDescriptionState();
                }, new SpeakersErrorConsumer(this));
    }

    /**
     * Works like setupExhibitors, but for SponsorsFeature; rows are tagged for
     * updateSponsorsState, and the section stays hidden when no pair passes the filter.
     */
    private void setupSponsors(AppStageConfig appStageConfig) {
        sponsorsLayout.removeAllViews();
        sponsorsLayout.setVisibility(View.GONE);

        Observable.fromIterable(appStageConfig.data().features())
                .ofType(SponsorsFeature.class)
                .flatMap(new SponsorsSessionLoader(this), false, Integer.MAX_VALUE)
                .filter(SessionPairNonEmptyFilter.INSTANCE)
                .subscribe(pair -> {
                    final SponsorsFeature sf = pair.first;
                    final List<Sponsor> sponsors = pair.second;
                    sponsorsLayout.setVisibility(View.VISIBLE);
                    TextView sectionHeader = createSectionHeaderView(sf.name(), sponsorsLayout);
                    sponsorsLayout.addView(sectionHeader);
                    for (final Sponsor sponsor : sponsors) {
                        final SponsorDelegate.SponsorViewHolder sponsorViewHolder = sponsorDelegate.createViewHolder(sponsorsLayout);
                        sponsorDelegate.bindViewHolder(sponsorViewHolder, sponsor);
                        sponsorViewHolder.itemView.setOnClickListener(new SponsorClickListener(this, sponsor));
                        sponsorViewHolder.itemView.setTag(Pair.create(sponsorViewHolder, sponsor));
                        sponsorsLayout.addView(sponsorViewHolder.itemView);
                    }
                    invalidateDescriptionState();
                }, new SponsorsErrorConsumer(this));
    }

    /**
     * Returns true at the first exhibitor whose relatedIds contain sessionId. A null config, a
     * null exhibitor list or null relatedIds count as no match. For example, one exhibitor with
     * relatedIds ["s1","s2"] and sessionId "s2" gives true.
     */
    private boolean hasExhibitors(AppStageConfig appStageConfig) {
        if (appStageConfig != null) {
            for (ExhibitorsFeature exhibitorsFeature : appStageConfig.data().getFeaturesByClass(ExhibitorsFeature.class)) {
                List<Exhibitor> exhibitorList = exhibitorsFeature.exhibitors();
                if (exhibitorList != null) {
                    for (Exhibitor exhibitor : exhibitorList) {
                        List<String> relatedIds = exhibitor.relatedIds();
                        if (relatedIds != null && relatedIds.contains(sessionId)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same scan as hasExhibitors, but it matches a speaker's scheduleSessions list against
     * sessionId.
     */
    private boolean hasSpeakers(AppStageConfig appStageConfig) {
        if (appStageConfig != null) {
            for (SpeakersFeature speakersFeature : appStageConfig.data().getFeaturesByClass(SpeakersFeature.class)) {
                List<Speaker> speakers = speakersFeature.speakers();
                if (speakers != null) {
                    for (Speaker speaker : speakers) {
                        List<String> scheduleSessions = speaker.scheduleSessions();
                        if (scheduleSessions != null && scheduleSessions.contains(sessionId)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same scan as hasExhibitors, but it matches a sponsor's sponsoredSessions list against
     * sessionId.
     */
    private boolean hasSponsors(AppStageConfig appStageConfig) {
        if (appStageConfig != null) {
            for (SponsorsFeature sponsorsFeature : appStageConfig.data().getFeaturesByClass(SponsorsFeature.class)) {
                List<Sponsor> sponsors = sponsorsFeature.sponsors();
                if (sponsors != null) {
                    for (Sponsor sponsor : sponsors) {
                        List<String> sponsoredSessions = sponsor.sponsoredSessions();
                        if (sponsoredSessions != null && sponsoredSessions.contains(sessionId)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public void onBookmarkChanged(boolean bookmarked) {
    }

    /**
     * The cast is unchecked, so any Pair tag on these children is assumed to have been set by
     * setupSpeakers with a holder and a speaker.
     */
    private void updateSpeakersState() {
        for (int i = 0; i < mSpeakersLayout.getChildCount(); i++) {
            final View child = mSpeakersLayout.getChildAt(i);
            final Object tag = child.getTag();
            if (tag instanceof Pair) {
                Pair<SpeakerDelegate.SpeakerViewHolder, Speaker> pair = (Pair<SpeakerDelegate.SpeakerViewHolder, Speaker>) tag;
                speakerDelegate.bindBookmark(pair.first, pair.second);
            }
        }
    }

    private void updateSponsorsState() {
        for (int i = 0; i < sponsorsLayout.getChildCount(); i++) {
            final View child = sponsorsLayout.getChildAt(i);
            final Object tag = child.getTag();
            if (tag instanceof Pair) {
                Pair<SponsorDelegate.SponsorViewHolder, Sponsor> pair = (Pair<SponsorDelegate.SponsorViewHolder, Sponsor>) tag;
                sponsorDelegate.bindBookmark(pair.first, pair.second);
            }
        }
    }

    private void updateExhibitorsState() {
        for (int i = 0; i < exhibitorsLayout.getChildCount(); i++) {
            final View child = exhibitorsLayout.getChildAt(i);
            final Object tag = child.getTag();
            if (tag instanceof Pair) {
                Pair<ExhibitorDelegate.ExhibitorViewHolder, Exhibitor> pair = (Pair<ExhibitorDelegate.ExhibitorViewHolder, Exhibitor>) tag;
                exhibitorsDelegate.bindBookmark(pair.first, pair.second);
            }
        }
    }

    /**
     * Chooses the zone in this order: a zone passed in the params, then the provider's display
     * zone for the session, then the device's default zone.
     */
    private ZoneId getTimezone(){
        if (((SessionParams) getParams()).getTimezone() != null){
            return ((SessionParams) getParams()).getTimezone();
        } else if (session != null){
            return scheduleConfigsProvider.scheduleTimeZoneSettings().displayTimeZoneFor(session);
        } else {
            return ZoneId.systemDefault();
        }
    }

    /**
     * Registration mode means the params carry a ticket id being registered; getScreenName uses it
     * to pick the analytics screen name.
     */
    public boolean isTicketRegistrationMode() {
        return ((SessionParams) getParams()).getRegisteringTicketID() != null;
    }
}
