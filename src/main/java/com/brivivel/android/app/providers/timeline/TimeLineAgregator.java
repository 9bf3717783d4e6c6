/*
 * Builds the timeline feed from several reactive sources. agregate() combines local timeline items
 * (marked against hidden briefcase content), recent attendees, custom items, sponsored ads and
 * quick polls into one stream. observeTimelineUpdates pushes a notification into contentUpdates,
 * which the recent-attendee stream from agregate() receives, and then zips the server timeline,
 * ads and polls. filterHidden drops hidden entries of each content type, and resolveAdvertisements
 * fills in ad targets, sessions and hidden status in place. loadNewer, loadOlder and updateItems
 * request pages from the timeline dataset.
 */
package com.brivivel.android.app.providers.timeline;

import android.util.Pair;

import app.timeline.rx.TimelineErrorToEmptyList;
import app.timeline.rx.HiddenContentCollector;
import app.timeline.rx.IdleTimelineAction;
import app.timeline.rx.NonEmptyGroupFilter;
import app.timeline.rx.ListFirstSelector;
import app.timeline.rx.TimelineMergeStep;
import app.timeline.rx.DelayedTrigger;
import app.timeline.rx.OptionalListUnwrapper;
import app.timeline.rx.TimelineErrorEmptyFallback;
import app.timeline.rx.TimeStampDescComparator;
import app.timeline.rx.PairCombiner;
import app.timeline.rx.HiddenAdsIdsCollector;
import app.timeline.rx.NotHiddenPredicate;
import app.timeline.rx.OptionalToListMapper;
import app.timeline.rx.HiddenContentMarker;
import app.util.CommonHelpers;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.model.ads.AdsTarget;
import com.brivivel.android.app.model.ads.Advertisement;
import com.brivivel.android.app.model.attendee.AbstractStory;
import com.brivivel.android.app.model.attendee.LikeStory;
import com.brivivel.android.app.model.attendee.ReplyStory;
import com.brivivel.android.app.model.attendee.StoryEntry;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineDisplayGroup;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.TimeLinePhoto;
import com.brivivel.android.app.model.timeline.TimeLinePost;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.brivivel.android.app.model.timeline.quickpoll.PollDataUtils;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.model.timeline.recent.RecentAttendeeItem;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.SponsorAdsReactiveDataset;
import com.brivivel.android.app.providers.datasets.TimelinePollsReactiveDataset;
import com.brivivel.android.app.providers.datasets.TimelineReactiveDataset;
import com.brivivel.android.app.utils.actions.Optional;
import com.brivivel.android.app.utils.rx.RxFunction;
import com.brivivel.android.app.utils.rx.RxNotification;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDefer;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import io.reactivex.rxjava3.schedulers.Schedulers;

@AppStageScope
public class TimeLineAgregator {

    /**
     * Applied only to the ads stream in buildAgregatedList; the other sources are concatenated
     * unfiltered.
     */
    private static Predicate<TimeLineItem> emptyTimelineContentFilter = NonEmptyGroupFilter.INSTANCE;

    private final AppConfigsProvider configProvider;
    private final TimelineReactiveDataset timelineReactiveDataset;
    private final TimeLineCustomItemsProvider mCustomItemsProvider;
    private final ObjectMapper mMapper;
    private final BriefcaseHelper mBriefcaseHelper;
    private final LocalTimelineManager mLocalTimelineManager;
    private final TimelinePollsReactiveDataset mPollsReactiveDataset;
    private final SponsorAdsReactiveDataset mSponsorAdsReactiveDataset;
    private final RecentAttendeeAgregator recentAttendeeAgregator;
    /**
     * Receives a notification on every observeTimelineUpdates call and is handed to observeRecent
     * in agregate(); a PublishSubject does not replay, so notifications sent before that
     * subscription are lost.
     */
    private final PublishSubject<RxNotification> contentUpdates = PublishSubject.create();

    /**
     * Page size used by loadOlder, and by updateItems whenever either bound is missing.
     */
    public static final int DEF_TIMELINE_ITEMS_LIMIT = 50;

    public TimeLineAgregator(
            AppConfigsProvider configProvider,
            TimelineReactiveDataset timelineReactiveDataset,
            TimeLineCustomItemsProvider customItemsProvider,
            ObjectMapper mapper,
            BriefcaseHelper briefcaseHelper,
            LocalTimelineManager localTimelineManager,
            TimelinePollsReactiveDataset pollsReactiveDataset,
            SponsorAdsReactiveDataset sponsorAdsReactiveDataset,
            RecentAttendeeAgregator recentAttendeeAgregator) {
        this.configProvider = configProvider;
        this.timelineReactiveDataset = timelineReactiveDataset;
        this.mCustomItemsProvider = customItemsProvider;
        this.mMapper = mapper;
        this.mBriefcaseHelper = briefcaseHelper;
        this.mLocalTimelineManager = localTimelineManager;
        this.mPollsReactiveDataset = pollsReactiveDataset;
        this.mSponsorAdsReactiveDataset = sponsorAdsReactiveDataset;
        this.recentAttendeeAgregator = recentAttendeeAgregator;
    }

    /**
     * Returns a new list in input order, but mutates its inputs: display groups get their photo
     * list replaced and polls may get votedAt overwritten. Items of any type not matched below
     * pass through unchanged.
     */
    public static List<TimeLineItem> filterHidden(List<? extends TimeLineItem> items, Map<String, Object> votedAtStorage) {
        NotHiddenPredicate notHidden = NotHiddenPredicate.INSTANCE;
        List<TimeLineItem> result = new ArrayList<>(items.size());
        for (TimeLineItem item : items) {
            if (item instanceof TimeLinePost) {
                TimeLinePost tlpst = (TimeLinePost) item;
                if (notHidden.apply(tlpst.entry.hidden)) result.add(item);
            } else if (item instanceof TimeLineDisplayGroup) {
                TimeLineDisplayGroup group = ((TimeLineDisplayGroup) item);
                final int count = group.entry.size();
                List<TimeLinePhoto> photos = new ArrayList<>(count);
                for (TimeLinePhoto photo : group.entry) {
                    if (notHidden.apply(photo.entry.hidden)) {
                        photos.add(photo);
                    }
                }
                // A group keeps only its visible photos and is dropped when none remain; for
                // example 3 photos with 2 hidden keeps 1 photo, and with all 3 hidden the group
                // disappears.
                if (photos.size() > 0) {
                    group.entry = photos;
                    result.add(group);
                }
            } else if (item instanceof QuickPollTimeLineItem) {
                QuickPollTimeLineItem poll = (QuickPollTimeLineItem) item;
                // The stored vote time is applied before the hidden check, so
                // PollDataUtils.nonHidden sees the restored votedAt.
                fixVoteTimeIfPoll(poll, votedAtStorage);
                if (PollDataUtils.nonHidden.apply(poll)) {
                    result.add(item);
                }
            } else if (item instanceof Advertisement) {
                Advertisement ad = (Advertisement) item;
                // Session ads are skipped until a session is attached to their attrs, as
                // resolveAdvertisements does from the sessions map.
                if ("ads.session".equals(ad.type()) && ad.attrs().getSession() == null) continue;
                // Scheduled ads stay out until the device clock reaches their scheduledAt time.
                if (ad.isScheduled() && System.currentTimeMillis() < ad.scheduledAt().time().getTime()) {
                    continue;
                }
                // An ad must have its own status flag false and also pass the shared not-hidden
                // predicate.
                if (!ad.hidden().status() && notHidden.apply(ad.hidden())) {
                    result.add(item);
                }
            } else if (item instanceof LikeStory || item instanceof ReplyStory) {
                // Like and reply stories stay only when the target is visible, the liked or
                // replied object exists, and that object is visible too.
                StoryEntry entry = ((AbstractStory) item).entry();
                TimelineDetails.LikeOrReply likeOrReply = entry.object();
                if (notHidden.apply(entry.target().hidden)
                        && likeOrReply != null
                        && notHidden.apply(likeOrReply.hidden)) {
                    result.add(item);
                }
            } else {
                result.add(item);
            }
        }

        return result;
    }

    /**
     * Looks up the key "showCongratsFor:" followed by the poll id; a missing entry leaves votedAt
     * as it is, and a stored value that is not a Long throws ClassCastException.
     */
    private static void fixVoteTimeIfPoll(QuickPollTimeLineItem poll, Map<String, Object> votedAtStorage) {
        if (poll != null) {
            Long votedAt = (Long) votedAtStorage.get(CommonHelpers.newBuilderFromString("showCongratsFor:").append(poll.entry.id).toString());
            if (votedAt != null) poll.entry.votedAt = votedAt;
        }
    }

    /**
     * Concatenates ads (with empty groups filtered out), byDate items, the recent-attendee item,
     * polls and items, then sorts everything with TimeStampDescComparator and emits one list. The
     * recent item is included only when present and its topRecents list is not empty.
     */
    public static Observable buildAgregatedList(List ads, Optional recent, List items, List polls, List byDate) {
        return Observable.concat((Iterable) Arrays.asList(new Observable[]{
                CommonHelpers.createFlowableFromList(ads, "source is null", ads).filter(emptyTimelineContentFilter),
                CommonHelpers.createFlowableFromList(byDate, "source is null", byDate),
                recent.isPresent() && ((RecentAttendeeItem) recent.get()).topRecents().size() > 0
                        ? Observable.just(recent.get()) : Observable.empty(),
                CommonHelpers.createFlowableFromList(polls, "source is null", polls),
                CommonHelpers.createFlowableFromList(items, "source is null", items)}))
                .toSortedList(TimeStampDescComparator.INSTANCE).toObservable();
    }

    /**
     * Shares the source through publish with a DelayedTrigger built from the default value; a null
     * source fails immediately with NullPointerException instead of at subscription.
     */
    private <T> Observable<T> withDefault(Observable<T> source, T def) {
        DelayedTrigger trigger = new DelayedTrigger(def);
        Objects.requireNonNull(source);
        return source.publish((Function) trigger);
    }

    public ObservableSource observeTimelineUpdates(String cursor) {
        // The notification is sent when this method runs, not on subscription, so the
        // recent-attendee stream is refreshed even if the returned zip is never subscribed.
        contentUpdates.onNext(RxNotification.NOTIFICATION);
        // The cursor goes in the second argument with a limit of -1, the same shape updateItems
        // uses when both bounds are known.
        Observable<List<AbstractTimeLineContentItem>> timeline = timelineReactiveDataset.update(null, cursor, -1);
        // Ad and poll errors are replaced by fallback values so the zip still emits; an error from
        // the timeline request is not caught and ends the zip.
        Observable<List<Advertisement>> ads = mSponsorAdsReactiveDataset.update().onErrorReturn((Function) TimelineErrorToEmptyList.INSTANCE);
        Observable<List<QuickPollTimeLineItem>> polls = mPollsReactiveDataset.update().onErrorReturn((Function) TimelineErrorEmptyFallback.INSTANCE);
        Objects.requireNonNull(timeline, "source1 is null");
        // zip emits once for each complete triple, and ListFirstSelector builds the result from
        // the three lists.
        return Observable.zip(
                timeline,
                ads,
                polls,
                ListFirstSelector.INSTANCE);
    }

    public Observable<List<TimeLineItem>> agregate() {
        Observable recent = recentAttendeeAgregator.observeRecent(contentUpdates);

        Observable customItems = mCustomItemsProvider.customItemUpdates();

        // Each briefcase emission is flattened through HiddenContentCollector with unbounded
        // concurrency.
        Observable briefcase = mBriefcaseHelper.
                getBriefcaseObservable().flatMap((Function) HiddenContentCollector.INSTANCE, false, Integer.MAX_VALUE);

        // Emits again whenever either the local timeline or the briefcase content changes, with
        // HiddenContentMarker combining the two.
        Observable localTimeline =
                Observable.combineLatest(mLocalTimelineManager.timeline(), briefcase, HiddenContentMarker.INSTANCE);

        // Ads are not wrapped in withDefault because sponsoredAds already starts with an empty
        // list.
        Observable<List<Advertisement>> ads = sponsoredAds();

        Observable localTimelineOrDefault = withDefault(localTimeline, Collections.emptyList());
        Observable recentOrDefault = withDefault(recent.map((Function<RecentAttendeeItem, Optional>) Optional::of),
                Optional.empty());
        Observable customItemsOrDefault = withDefault(customItems, Collections.emptyList());
        Observable pollsOrDefault = withDefault(mPollsReactiveDataset.getUpdates().map((Function) OptionalToListMapper.INSTANCE),
                Collections.emptyList());
        Objects.requireNonNull(localTimelineOrDefault, "source1 is null");
        Objects.requireNonNull(recentOrDefault, "source2 is null");
        Objects.requireNonNull(customItemsOrDefault, "source3 is null");
        Objects.requireNonNull(ads, "source4 is null");
        Objects.requireNonNull(pollsOrDefault, "source5 is null");

        // combineLatest needs at least one value from all five sources before its first emission;
        // IdleTimelineAction returns an ObservableSource for each combination, and flatMap with
        // identity merges those inner streams into the result.
        return Observable.combineLatest(
                localTimelineOrDefault, recentOrDefault, customItemsOrDefault, ads, pollsOrDefault,
                IdleTimelineAction.INSTANCE).flatMap(RxFunction.identity());
    }

    /**
     * Rewrites byDate in place and returns the same list. For each ad the target comes from the
     * targets map by targetId, or else is parsed from the default target node; a parse failure is
     * swallowed and the ad keeps a null target. Session ads get the session looked up by
     * sessionId, which is null when absent from the map, and ads whose id is in hidden get their
     * hidden status set to true.
     */
    public List resolveAdvertisements(Pair<Map<String, AdsTarget>, Map<String, Session>> targetPair,
                                       List<Advertisement> byDate, Set hidden) {
       final Map<String, AdsTarget> targets = targetPair.first;
       final Map<String, Session> sessions = targetPair.second;
       Advertisement.Builder tlItem;
       for (int i = 0; i < byDate.size(); i++) {
           Advertisement item = byDate.get(i);
           tlItem = item.toBuilder();
           AdsTarget target = targets.get(item.targetId());
           JsonNode targetNode = item.entities().defaultTargetNode();
           if (target == null) {
               try {
                   target = mMapper.treeToValue(targetNode, AdsTarget.class);
               } catch (Exception ignored) {}
           }
           tlItem.entities(Advertisement.Entities.create(targetNode, target));
           if (item.type().equals("ads.session")) {
               Session session = sessions.get(item.attrs().sessionId());
               item.attrs().setSession(session);
           }
           if (hidden.contains(item.id())) tlItem.hidden(item.hidden().withStatus(true));
           byDate.set(i, tlItem.build());
       }
       return byDate;
   }

    /**
     * Deferring runs observeTimelineUpdates, including its contentUpdates notification, only when
     * subscribed and again for each subscriber, on the io scheduler.
     */
    public Observable<List<AbstractTimeLineContentItem>> loadNewer(String lastUpdate) {
        Supplier deferred = () -> observeTimelineUpdates(lastUpdate);
        return new ObservableDefer<>(deferred).subscribeOn(Schedulers.io());
    }

    public Observable<List<AbstractTimeLineContentItem>> loadOlder(String offset) {
        // The offset goes in the first argument with a limit of DEF_TIMELINE_ITEMS_LIMIT (50), the
        // reverse of observeTimelineUpdates.
        return timelineReactiveDataset.update(offset, null, DEF_TIMELINE_ITEMS_LIMIT);
    }

    /**
     * Emits an empty list at once, then a merged value through TimelineMergeStep each time
     * targets, ad updates or hidden ad ids change, once all three have emitted.
     */
    public Observable<List<Advertisement>> sponsoredAds() {
        Observable briefcaseUpdates = mBriefcaseHelper.
                getBriefcaseObservable().flatMap((Function) HiddenAdsIdsCollector.INSTANCE, false, Integer.MAX_VALUE);
        Observable configUpdates = configProvider.
                appStageConfigUpdates().observeOn(Schedulers.io());
        // The config stream is published so PairCombiner can derive the targets pair from one
        // shared subscription.
        Observable targets = configUpdates.publish((Function) PairCombiner.INSTANCE);
        return Observable.just(Collections.<Advertisement>emptyList()).concatWith(Observable.combineLatest(targets,
                mSponsorAdsReactiveDataset.getUpdates().map(OptionalListUnwrapper.INSTANCE),
                briefcaseUpdates,
                new TimelineMergeStep(this)));
    }

    public void updateItems(String firstLoaded, String lastLoaded) {
        // A missing bound means an open page of 50; for example updateItems(null, "b") asks for
        // 50, while updateItems("a", "b") passes -1.
        int count = (firstLoaded == null || lastLoaded == null) ? DEF_TIMELINE_ITEMS_LIMIT : -1;
        timelineReactiveDataset.update(firstLoaded, lastLoaded, count);
    }
}
