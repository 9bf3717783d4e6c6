/*
 * Shows one speaker's detail page and, below the description, that speaker's sessions grouped by
 * schedule. onCreate takes the speaker from the navigation params. findItem later swaps it for the
 * matching speaker in the current config, and bindItem rebuilds the session list from that config.
 * setupSessions gathers the matching sessions for each schedule feature through
 * fetchSpeakerSessions and adds one section for each non-empty feature through addSessionsSection.
 * Each session row is tagged so that onResume can refresh its bookmark state through
 * updateSessionsState without rebuilding the views.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.R;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;

import app.guide.handlers.SessionOpenConsumer;
import app.navigation.params.FragmentArgs;

import butterknife.BindView;

import com.brivivel.android.app.adapters.delegates.SessionDelegate;
import com.brivivel.android.app.adapters.delegates.SessionTimeHeaderDelegate;
import com.brivivel.android.app.adapters.delegates.StaticTimezoneProvider;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.mvp.schedule.ScheduleUtils;
import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.SpeakerParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.behavior.animators.DefaultDetailsTitleAnimatorImpl;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

public class SpeakerDetailsFragment extends SocialDetailsFragment<Speaker>
        implements AppStageInjectable, ParametrizedFragment {

    /**
     * Holds section headers, day headers and session rows. It is emptied and refilled on every
     * setupSessions call and stays hidden when no schedule lists this speaker.
     */
    @BindView(R.id.sessions_layout) public LinearLayout mSessionsLayout;

    /**
     * Used both by the session delegates built here and in onResume. It is set by the members
     * injector, not by this class.
     */
    public SessionReminderController reminderController;
    public ScheduleConfigsProvider scheduleConfigsProvider;

    private Speaker mSpeaker;
    /**
     * Replaced in each addSessionsSection call, so after setup it is the delegate of the last
     * section added. It stays null until some schedule holds a session of this speaker, and
     * updateSessionsState only uses it when a tagged session row exists.
     */
    private SessionDelegate sessionDelegate;

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be opened with SpeakerParams, as SpeakersFragment does through
        // SpeakerParams.create; any other params type fails this cast.
        mSpeaker = ((SpeakerParams) getParams(this)).getSpeaker();
    }

    @Override
    public ContentParams getParams() {
        return FragmentArgs.getContentParams(this);
    }

    @Override
    public String getScreenName() {
        return "feature-item-speaker";
    }

    @Override
    public void onResume() {
        super.onResume();
        // The controller is updated first, so the bookmark rebinding below reads it only after the
        // update.
        reminderController.update();
        updateSessionsState();
    }

    @Override
    public boolean isIconCircle() {
        return true;
    }

    @Override
    public String getDescription(Speaker speaker) {
        return speaker.description();
    }

    @Override
    public Drawable getIconPlaceholder(Speaker item) {
        // The placeholder is sized to 80dp, converted to pixels for the current display density.
        return AvatarLoader.with(getActivity()).forItem(item).resize(Utils.dipToPixels(getActivity(), 80.0F)).placeholder();
    }

    @Override
    public Speaker getItem() {
        return mSpeaker;
    }

    @Override
    public String getItemSubtitle(final Speaker item) {
        return DefaultDetailsTitleAnimatorImpl.extractSubtitle(item, "\n");
    }

    private void setupSessions(AppStageConfig config, Speaker speaker) {
        // Clearing first keeps repeated bindItem calls from stacking duplicate sections. The
        // layout starts hidden and is shown only once a feature with at least one session is
        // found.
        mSessionsLayout.removeAllViews();
        mSessionsLayout.setVisibility(View.GONE);
        List<ScheduleFeature> scheduleFeatures = config.data()
                .getFeaturesByClass(ScheduleFeature.class);

        // The result is index-aligned with scheduleFeatures, so entry i holds the sessions of
        // feature i and may be empty.
        List<List<Session>> sessionsByFeature = fetchSpeakerSessions(speaker, scheduleFeatures);

        for (int i = 0; i < scheduleFeatures.size(); i++) {
            ScheduleFeature scheduleFeature = scheduleFeatures.get(i);
            List<Session> sessions = sessionsByFeature.get(i);
            if (!sessions.isEmpty()) {
                mSessionsLayout.setVisibility(View.VISIBLE);
                addSessionsSection(scheduleFeature, sessions, config);
                // Runs once for each section added, after that section's rows are already in the
                // layout.
                invalidateDescriptionState();
            }
        }
    }

    private void addSessionsSection(ScheduleFeature scheduleFeature, List<Session> sessions, AppStageConfig config) {
        String scheduleName = scheduleFeature.name();
        // Both flags are read from the whole config rather than from this feature, so every
        // section gets the same settings.
        boolean showPassedSessions = ScheduleUtils.shouldIndicatePastSessions(config.data());
        boolean skipRegistration = !ScheduleUtils.hasRegistrationSchedule(config.data());
        SessionTimeHeaderDelegate sessionTimeHeaderDelegate = SessionTimeHeaderDelegate.forSpeaker(getActivity());

        // Each schedule feature can have its own display time zone. It sets the times shown on the
        // session rows and also how sessions are split into days below.
        ZoneId timezone = scheduleConfigsProvider.scheduleTimeZoneSettings()
                .displayTimeZoneFor(scheduleFeature);

        sessionDelegate = SessionDelegate.attachedSession(getActivity(), reminderController, skipRegistration);
        sessionDelegate.setTimezoneProvider(new StaticTimezoneProvider(timezone));
        sessionDelegate.setClickListener(new SessionOpenConsumer(this));
        sessionDelegate.shouldIndicatePastSessions(showPassedSessions);

        TextView headerView = createSectionHeaderView(scheduleName, mSessionsLayout);
        mSessionsLayout.addView(headerView);

        // Returns a mixed list in which LocalDateTime entries become day headers and Session
        // entries become rows under them. The loop skips entries of any other type.
        List<Object> sortedByDaySessions = ScheduleUtils.sortSessionsByDay(sessions, timezone);

        for (int i = 0; i < sortedByDaySessions.size(); i++) {
            Object o = sortedByDaySessions.get(i);
            if (o instanceof Session) {
                Session session = (Session) o;
                SessionDelegate.SessionViewHolder holder = sessionDelegate.createSessionViewHolder(mSessionsLayout);
                sessionDelegate.bindSessionViewHolder(holder, session);
                // The (holder, session) pair is how updateSessionsState tells session rows apart
                // from header rows and rebinds them without searching again.
                holder.itemView.setTag(Pair.create(holder, session));
                mSessionsLayout.addView(holder.itemView);
            } else if (o instanceof LocalDateTime) {
                LocalDateTime time = (LocalDateTime) o;
                SessionTimeHeaderDelegate.SectionHeaderViewHolder holder =
                        sessionTimeHeaderDelegate.createSessionHeaderViewHolder(mSessionsLayout);
                sessionTimeHeaderDelegate.bindSessionHeaderViewHolder(holder, time);
                mSessionsLayout.addView(holder.itemView);
            }
        }
    }

    private List<List<Session>> fetchSpeakerSessions(Speaker speaker, List<ScheduleFeature> scheduleFeatures) {
        // A list is added for every feature even when it stays empty, so the indexes match
        // scheduleFeatures. A session matches when its speaker id list contains this speaker's id.
        List<List<Session>> sessionsByScheduleFeature = new ArrayList<>(scheduleFeatures.size());
        for (ScheduleFeature feature : scheduleFeatures) {
            List<Session> sessions = new ArrayList<>();
            sessionsByScheduleFeature.add(sessions);
            for (Day day : feature.days()) {
                for (Session session: day.sessions()) {
                    if (session.speakers().contains(speaker.id())) {
                        sessions.add(session);
                    }
                }
            }
        }
        return sessionsByScheduleFeature;
    }

    private void updateSessionsState() {
        // Day and section headers carry no Pair tag and are skipped. Session rows from every
        // section are rebound with the single delegate held in sessionDelegate.
        for (int i = 0; i < mSessionsLayout.getChildCount(); i++) {
            View sessionView = mSessionsLayout.getChildAt(i);
            Object tag = sessionView.getTag();
            if (tag instanceof Pair) {
                Pair<SessionDelegate.SessionViewHolder, Session> sessionPair =
                        (Pair<SessionDelegate.SessionViewHolder, Session>) tag;
                sessionDelegate.bindBookmark(sessionPair.first, sessionPair.second, null);
            }
        }
    }

    @Override
    public void bindItem(AppStageConfig config, GuideItemFragment.ItemData<Speaker> itemData) {
        super.bindItem(config, itemData);
        // With no config or no item data, the sessions block is only hidden; views from an earlier
        // binding stay in the layout but are not visible.
        if (itemData != null && config != null) {
            Speaker talk = itemData.item();
            setupSessions(config, talk);
        } else {
            mSessionsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public GuideItemFragment.ItemData<Speaker> findItem(AppStageConfig config) {
        String featureId = mSpeaker.featureId();
        // Without a config, the speaker from the params is used as it is, with the default
        // "feature-speakers" type.
        if (config == null) {
            return GuideItemFragment.ItemData.create(mSpeaker, featureId, "feature-speakers");
        }

        return findSpeaker(config);
    }

    /**
     * Walks every speakers feature in order and takes the first speaker whose id equals the
     * current one. On a match, mSpeaker becomes that config copy, and the feature id and type come
     * from its feature. With no match, the speaker, its own feature id and "feature-speakers" are
     * kept. For example, if two features both list id 7, the first feature's copy and id win.
     */
    private GuideItemFragment.ItemData<Speaker> findSpeaker(AppStageConfig config) {
        Speaker item = null;
        String featureId = mSpeaker.featureId();
        String featureType = "feature-speakers";
        List<SpeakersFeature> speakersFeatures = config.data()
                .getFeaturesByClass(SpeakersFeature.class);
        outerLoop:
        for (SpeakersFeature ft : speakersFeatures) {
            List<Speaker> list = ft.speakers();
            for (Speaker eachItem : list) {
                if (eachItem.id().equals(mSpeaker.id())) {
                    item = eachItem;
                    mSpeaker = item;
                    featureId = ft.id();
                    featureType = ft.type();
                    break outerLoop;
                }
            }
        }
        return GuideItemFragment.ItemData.create(mSpeaker, featureId, featureType);
    }
}
