/*
 * Shows one attendee's profile: a header with the attendee's info and social panel, followed by a
 * paged activity timeline in the same RecyclerView, under a toolbar whose buttons depend on
 * whether the profile belongs to the signed-in user. onCreate builds the shared streams. The
 * `updates` subject is the reload trigger, `isMeSubject` is fed from the user provider, and the
 * attendee observable switches its source whenever `isMeSubject` changes. onViewCreated then binds
 * views and subscribes to those streams in a fixed order: header, then timeline, then attendee
 * info. Pull-to-refresh and scroll events feed back into `updates` and the streamer, and
 * presenters are attached only between onStart and onStop.
 */
package com.brivivel.android.app.fragments.profiles;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.transition.TransitionSet;

import app.dormeria.AttendeeLoadErrorHandler;
import app.dormeria.ScrollListenerSubscriber;
import app.dormeria.SocialNetworkClickHandler;
import app.dormeria.SocialInfoUpdater;
import app.dormeria.BooleanAndFunction;
import app.dormeria.ConstantTrueListFunction;
import app.dormeria.NotificationRefreshConsumer;
import app.dormeria.ActivityErrorLogger;
import app.dormeria.IsMeFunction;
import app.dormeria.ConstantTrueAttendeeFunction;
import app.dormeria.ReloadFunction;
import app.dormeria.QuickPollIdPredicate;
import app.dormeria.ProgressContentConsumer;
import app.dormeria.RxNotificationRefreshConsumer;
import app.dormeria.RxNotificationStopRefreshConsumer;
import app.dormeria.AttendeeActivityFetchFunc;
import app.dormeria.ShowNotesAction;
import app.dormeria.ReloadAttendeeConsumer;
import app.dormeria.FilterHiddenFunc;
import app.dormeria.ShowNewNoteAction;
import app.dormeria.AttendeeFetchFunc;
import app.dormeria.PollItemsFunc;
import app.dormeria.ReloadUserAttendeeConsumer;
import app.dormeria.ProfileErrorConsumer;
import app.dormeria.EmptyOptionalFunc;
import app.navigation.params.FragmentArgs;
import app.ui.navigation.options.TransitionPresets;

import butterknife.BindDimen;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.HeaderViewAdapter;
import com.brivivel.android.app.adapters.timeline.PollAnimationHelper;
import com.brivivel.android.app.adapters.timeline.PollItemViewHolder;
import com.brivivel.android.app.adapters.timeline.SocialAdapterContainer;
import com.brivivel.android.app.adapters.timeline.TimeLineAdapter;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.quadanex.pages.ChildBottomSheetPageCollapsedListener;
import com.brivivel.android.app.model.AttendeeActivityItem;
import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeActivityItemsResponse;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.mvp.ColorsPresenter;
import com.brivivel.android.app.mvp.attendees.AttendeeSocialPanelPresenter;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.ItemStreamer;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ConversationListProvider;
import com.brivivel.android.app.providers.datasets.TimelinePollsReactiveDataset;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.ui.navigation.params.AttendeeParams;
import com.brivivel.android.app.ui.navigation.params.Empty;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.BrowserUtils;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.MenuTint;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.actions.Optional;
import com.brivivel.android.app.utils.rx.RxNotification;
import com.brivivel.android.app.utils.rx.RxPredicate;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.CustomToolbarTitle;
import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.android.app.widget.behavior.AnimatableAppBarBehavior;
import com.brivivel.android.app.widget.behavior.animators.DormeRiaTitleAnimatorImpl;
import com.brivivel.android.app.widget.controller.BaseMenuController;
import com.brivivel.android.app.widget.controller.GuideActionMenuController;
import com.brivivel.android.app.widget.recyclerview.LinearLayoutManagerExtended;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.yheriatovych.reductor.Cursor;

import androidx.transition.TransitionManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.internal.operators.observable.ObservableWithLatestFrom;
import io.reactivex.rxjava3.observables.ConnectableObservable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;

/**
 * Many helper functions and consumers receive this fragment and act on it, through the
 * DormeRiaHost methods and the static accessors.
 */
public class DormeRiaFragment extends BaseAppFragment
        implements ParametrizedFragment, SocialAdapterContainer, DormeRiaHost,
        AppStageInjectable, ColorsPresenter.View, AttendeeSocialPanelPresenter.View,
        ChildBottomSheetPageCollapsedListener {

    public static final int DEFAULT_FLAG = 0;

    // Components
    public RpcApi rpcApi;
    public BriefcaseHelper briefcaseHelper;
    public Cursor<AppearanceSettings.Colors> colorsCursor;
    public ColorsPresenter colorsPresenter;
    public AttendeeSocialPanelPresenter socialPanelPresenter;
    public AppSettingsProvider appSettingsProvider;
    public AppConfigsProvider configProvider;
    public ConversationListProvider conversationsProvider;
    public KeenHelper mKeenHelper;
    public AttendeeInfoController infoController;
    /**
     * Rebinds the bookmark, notes and vCard buttons on each attendee emission when the profile is
     * not the user's own.
     */
    public GuideActionMenuController<Attendee> menuController;
    /**
     * notifyPollUpdated pushes each animated poll result into this dataset.
     */
    public TimelinePollsReactiveDataset mPollsReactiveDataset;
    public BadgeTagsReactiveDataset mBadgeTagsReactiveDataset;

    @BindView(R.id.layout_attendee_progress_layout)
    public ProgressLayout mProgressLayout;

    @BindView(R.id.fragment_attendee_swipe_layout)
    public SwipeRefreshLayout mSwipeLayout;

    @BindView(R.id.fragment_attendee_recycler)
    public ObservableRecyclerView mRecyclerView;

    @BindView(R.id.tb_attendee_toolbar)
    public Toolbar mToolbar;

    /**
     * Added to the bottom offset of every RecyclerView child, the profile header included.
     */
    @BindDimen(R.dimen.attendee_list_divider_height)
    public int mItemsMargin;

    @BindView(R.id.layout_attendee_fragment_root_layout)
    public CoordinatorLayout rootLayout;

    @BindView(R.id.app_bar)
    public AppBarLayout appBar;
    @BindView(R.id.title)
    public CustomToolbarTitle title;
    public UserAttendeeProvider userAttendeeProvider;

    /**
     * Created in onViewCreated. setColors and attendee emissions write into it, and both arrive
     * after the view exists because presenters attach in onStart.
     */
    private DormeRiaTitleAnimatorImpl titleAnimator;
    /**
     * Assigned in initProfileHeader. layoutManagerOf and the poll transition read it.
     */
    private LinearLayoutManagerExtended mLayoutManager;
    private AttendeeSocialPanelHelper socialPanelHelper;

    // Timeline
    private ItemStreamer<AttendeeActivityItem, AttendeeActivityItemsResponse> mStreamer;
    /**
     * Created at the end of onCreate, so it exists before any main-thread callback from onCreate's
     * subscriptions runs.
     */
    private TimeLineAdapter mTimeLineAdapter;

    /**
     * Stays null until the colors presenter calls setColors. onOpenSocialProfile reads it in
     * meeting mode.
     */
    private AppearanceSettings.Colors appColors;

    /**
     * Becomes true when the signed-in attendee's id equals the profile id. It hides bookmark,
     * notes and contacts, shows settings, and skips their binding.
     */
    private boolean mIsOurAttendee = false;
    private boolean mShowContactScan = false;

    /**
     * Shared stream of the profile's attendee (replay(1).refCount()), built in onCreate. Every
     * view subscription here relies on it being non-null.
     */
    private Observable<Attendee> mAttendeeObservable;

    /**
     * Starts with one NOTIFICATION, so each new subscriber immediately gets a reload signal. Every
     * later onNext, such as a swipe refresh, triggers another reload.
     */
    private BehaviorSubject<RxNotification> updates =
            BehaviorSubject.createDefault(RxNotification.NOTIFICATION);
    /**
     * Has no default value, so everything keyed on it waits until the user provider has emitted
     * once.
     */
    private BehaviorSubject<Boolean> isMeSubject = BehaviorSubject.create();

    /**
     * Makes three view-scoped subscriptions: attendee plus hub settings bind the toolbar and
     * title, materialized attendee events drive the refresh state, and, for the user's own profile
     * only, taps on `updates` reload the attendee.
     */
    private void initAttendeeInfo(Boolean showInMeeting) {
        // One controller is shared by every emission of this subscription.
        final AttendeeVCardController controller = new AttendeeVCardController();

        final Observable hubSettings = appSettingsProvider.hubSettingsUpdates();
        final BiFunction<Attendee, HubSettings, Pair<Attendee, HubSettings>> combiner =
                (user, settings) -> Pair.create(user, settings);
        Objects.requireNonNull(mAttendeeObservable);
        Objects.requireNonNull(hubSettings, "other is null");
        // withLatestFrom emits only when the attendee emits, and only once hub settings have
        // produced a value. Attendee values that arrive before any settings are dropped.
        final Observable<Pair<Attendee, HubSettings>> attendeeAndSettings =
                new ObservableWithLatestFrom<>(mAttendeeObservable, combiner, hubSettings);

        unsubscribeOnDestroyView(
                attendeeAndSettings
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(attendeeAndSettingsPair -> {

                    // The user's own profile gets no bookmark, notes or vCard binding, which
                    // matches the visibility set in invalidateToolbarMenu.
                    if(!mIsOurAttendee) {
                        ((BaseMenuController)menuController).bindBookmarkButton(getContext(),
                                attendeeAndSettingsPair.first, mToolbar.getMenu());

                        // The note count is recomputed from the briefcase helper on each attendee
                        // emission, so it reflects notes saved since the last one.
                        menuController.bindNotesButton(getContext(),
                                notesCount(attendeeAndSettingsPair.first),
                                mToolbar.getMenu(),
                                new ShowNewNoteAction(this, attendeeAndSettingsPair),
                                new ShowNotesAction(this, attendeeAndSettingsPair));

                        final MenuItem vCardButton =
                                mToolbar.getMenu().findItem(R.id.menu_add_to_contacts);
                        controller.bindVCardButton(vCardButton,
                                attendeeAndSettingsPair.first.badge(),
                                attendeeAndSettingsPair.second,
                                getBaseActivity());
                    }
                    titleAnimator.setUserInfo(attendeeAndSettingsPair.first,
                            attendeeAndSettingsPair.second);

                    // initially: Switch to content
                    if (showInMeeting) {
                        // In meeting mode the timeline is not built, so this is where content
                        // replaces the progress state. Otherwise the combined gate in initTimeline
                        // does it.
                        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
                    }
                }, new AttendeeLoadErrorHandler(this, showInMeeting)));

        Objects.requireNonNull(mAttendeeObservable);
        // materialize turns an error or completion into an ordinary item, so
        // NotificationRefreshConsumer sees failures without its subscription ending in onError.
        unsubscribeOnDestroyView(
                ((Observable) mAttendeeObservable.materialize())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NotificationRefreshConsumer(this)));

        // Only a true isMe passes, and distinctUntilChanged keeps a single inner subscription.
        // Because `updates` is a BehaviorSubject, subscribing replays its latest notification at
        // once.
        unsubscribeOnDestroyView(
                isMeSubject
                .filter(RxPredicate.identity())
                .distinctUntilChanged()
                .switchMap(this::updatesObservableFor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxNotificationStopRefreshConsumer(this)));

        // Each pull pushes a notification into `updates`, and the switchMap pipelines built in
        // onCreate then reload.
        mSwipeLayout.setOnRefreshListener(() -> updates.onNext(RxNotification.NOTIFICATION));
    }

    /**
     * Builds the header view and the layout manager and installs the adapter. It must run before
     * initTimeline so the RecyclerView already has its adapter and layout manager.
     */
    private void initProfileHeader(boolean showInMeeting) {
        // Passing the RecyclerView with attachToRoot false gives the header layout params from the
        // list without adding it directly.
        View profileHeaderView = LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_attendee_info, mRecyclerView, false);

        // attendee detail info
        unsubscribeOnDestroyView(
                infoController.bindView(profileHeaderView, getBaseActivity(), this, showInMeeting));

        // social panel
        socialPanelHelper = new AttendeeSocialPanelHelper(
                profileHeaderView.findViewById(R.id.guide_social_layout));
        socialPanelHelper.setOnSocialButtonClick(new SocialNetworkClickHandler(this));

        // Combines the single header view with the timeline adapter in one adapter.
        final HeaderViewAdapter headerAdapter = new HeaderViewAdapter<>(
                Collections.singletonList(profileHeaderView), mTimeLineAdapter);

        mLayoutManager = new LinearLayoutManagerExtended(getActivity());
        // When the RecyclerView is detached from its window, its children are recycled instead of
        // being kept.
        mLayoutManager.setRecycleChildrenOnDetach(true);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect,
                                       View view,
                                       RecyclerView parent,
                                       RecyclerView.State state) {
                // The base implementation zeroes outRect, so the margin is the whole bottom
                // offset. With an 8px margin, each item gets bottom = 8.
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom += mItemsMargin;
            }
        });

        mRecyclerView.setAdapter(headerAdapter);
    }

    private void initTimeline() {
        // Pages hold 30 items. Each page or user change pairs the list with the current user
        // before FilterHiddenFunc filters it. replay(1) keeps the latest filtered list.
        final ConnectableObservable<List<AttendeeActivityItem>> streamObservable =
                Observable.combineLatest(mStreamer.getStream(30),
                        userAttendeeProvider.attendeeObservable(),
                        (attendeeActivityItems, user) ->
                                Pair.create(attendeeActivityItems, user))
                .map(FilterHiddenFunc.instance)
                .replay(1);

        // refCount connects on the first subscriber and shares one upstream between the two
        // subscriptions below. The second subscriber gets the replayed last list.
        final Observable<List<AttendeeActivityItem>> activities =
                streamObservable.refCount();

        unsubscribeOnDestroyView(
                activities
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    // A new list also ends the refresh spinner started by a swipe or a page
                    // request.
                    mTimeLineAdapter.swap((List) items);
                    mSwipeLayout.setRefreshing(false);
                }, ActivityErrorLogger.INSTANCE)
        );

        // Content is shown only after both the activity list and the attendee have produced a
        // value. `BooleanAndFunction` combines the two flags. A failure before that shows the
        // error state; once content shows, a later failure (of a page load) leaves it in place.
        unsubscribeOnDestroyView(
                Observable.combineLatest(
                        activities
                        .map(ConstantTrueListFunction.INSTANCE)
                        .startWithItem(false),

                        mAttendeeObservable
                        .map(ConstantTrueAttendeeFunction.INSTANCE)
                        .startWithItem(false),

                        BooleanAndFunction.INSTANCE

                )
                .filter(RxPredicate.identity())
                .take(1)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressContentConsumer(this),
                        new ProfileErrorConsumer(this))
        );

        // Called last because it subscribes to adapter update requests, which need the adapter and
        // list already wired.
        initTimelineScrollStateHandle();
    }

    /**
     * Loads more items when either the adapter asks for updates or the scroll listener reports a
     * position id.
     */
    private void initTimelineScrollStateHandle() {

        // Emits Optional ids from a scroll listener that ScrollListenerSubscriber installs.
        // onDestroyView clears the scroll listeners.
        final Observable<Optional<String>> eventState =
                Observable.create(new ScrollListenerSubscriber(this));

        unsubscribeOnDestroyView(
                Observable
                        .merge(
                                mTimeLineAdapter.getUpdatesRequests().map(EmptyOptionalFunc.instance),
                                eventState
                                .throttleFirst(5L, TimeUnit.SECONDS)
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(lastId -> {
                            // Shows the spinner until the timeline subscriber in initTimeline
                            // receives the next list.
                            mSwipeLayout.setRefreshing(true);
                            mStreamer.updateFromTo(lastId.orElse(null), null, 30);
                        }));

    }


    /** Creates Appbar's action buttons */
    private void createOptionsMenu() {
        mToolbar.inflateMenu(R.menu.menu_attendee_profile);
        mToolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_settings:
                    // Only the settings action checks connectivity. Offline, it shows an alert and
                    // still consumes the click.
                    if (!Utils.isNetworkAvailable(getActivity())) {
                        Utils.showAlert(getActivity(),
                                getString(R.string.alert),
                                getString(R.string.no_internet_connection));
                        return true;
                    }
                    contentSwitcher().switchContent(ContentTypes.APP_SETTINGS, Empty.create());
                    return true;

                case R.id.menu_qr:
                    // Opens the QR screen with a slide-and-fade transition; settings uses the
                    // default switch.
                    SwitcherParams params = SwitcherParams.create(ContentTypes.ATTENDEE_QR_CODES, Empty.create(),
                            TransitionPresets.createSlideAndFade().build());
                    contentSwitcher().switchContent(params);
                    return true;
                default:
                    // False reports the click as not handled here, so the other menu items are
                    // left to whatever listeners the menu controller installed.
                    return false;
            }
        });
        // Applies the flags as they stand now. Later isMe results reapply them from onCreate's
        // subscription.
        invalidateToolbarMenu();
    }

    /**
     * For the user's own profile with contact scan on, settings and QR show while bookmark, notes
     * and contacts hide. For another attendee with scan off, only bookmark, notes and contacts
     * show.
     */
    private void invalidateToolbarMenu() {
        mToolbar.getMenu().findItem(R.id.menu_bookmark).setVisible(!mIsOurAttendee);
        mToolbar.getMenu().findItem(R.id.menu_notes).setVisible(!mIsOurAttendee);
        mToolbar.getMenu().findItem(R.id.menu_add_to_contacts).setVisible(!mIsOurAttendee);
        mToolbar.getMenu().findItem(R.id.menu_settings).setVisible(mIsOurAttendee);
        mToolbar.getMenu().findItem(R.id.menu_qr).setVisible(mShowContactScan);
    }

    /**
     * Counts note norlarix that target this attendee and are not hidden. Returns 0 when there
     * are none. `attendee.getId()` must be non-null.
     */
    private int notesCount(Attendee attendee) {
        int res = 0;
        // Example: notes A (target = this id), B (target = this id, hidden) and C (other target),
        // plus one non-note briefcase, give 1.
        for (Briefcase b : briefcaseHelper.getNorlarix()) {
            if (b instanceof NoteBriefcase) {
                NoteBriefcase nb = (NoteBriefcase) b;
                if (!nb.isBriefcaseHidden() && attendee.getId().equals(nb.getTargetId())) {
                    res++;
                }
            }
        }
        return res;
    }

    @Override
    public void injectMembers(AppStageComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_attendee_activity;
    }

    @Override
    public String getScreenName() {
        return "feature-item-attendee";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content params must be AttendeeParams, or the cast throws.
        final String attendeeId = ((AttendeeParams) getParams(this)).getAttendeeId();

        mKeenHelper.reportViewActivityScreenOf(attendeeId);
        // The streamer fetches pages of this attendee's activity through
        // AttendeeActivityFetchFunc.
        mStreamer = ItemStreamer.createStreamer(new AttendeeActivityFetchFunc(this, attendeeId));

        final DisposableObserver<Object> nop = RxUtils.nop();
        // Each notification starts a ReloadFunction source, and switchMap disposes the previous
        // one. The default value means the first reload starts right here.
        updates.switchMap(new ReloadFunction(this)).subscribe(nop);
        unsubscribeOnDestroy(nop);

        unsubscribeOnDestroy(
                userAttendeeProvider.attendeeObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    Attendee userAttendee = user.orElse(null);
                    // An absent user or a different id counts as not-me, so isMeSubject emits
                    // false.
                    if (userAttendee != null && userAttendee.id().equals(attendeeId)) {
                        mIsOurAttendee = true;
                        isMeSubject.onNext(true);
                        // observeOn(mainThread) posts this callback, so it runs after onCreate has
                        // assigned mTimeLineAdapter.
                        mTimeLineAdapter.setMyAttendeeId(userAttendee.id());
                    } else {
                        isMeSubject.onNext(false);
                    }
                }));

        // IsMeFunction maps the isMe flag to whether the QR item shows. The second
        // distinctUntilChanged avoids redrawing the menu for repeated results.
        unsubscribeOnDestroy(
                isMeSubject
                .distinctUntilChanged()
                .switchMap(new IsMeFunction(this))
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(showContact -> {
                    mShowContactScan = showContact;
                    // The toolbar is null until views are bound. In that case the flag is only
                    // stored, and createOptionsMenu applies it later.
                    if (mToolbar != null) invalidateToolbarMenu();
                }));

        // Changing isMe switches the attendee source and disposes the previous one. Repeated equal
        // flags do not restart it.
        final ConnectableObservable<Attendee> attendeeRS =
                isMeSubject
                .distinctUntilChanged()
                .switchMap(isMe -> attendeeObservableFor(attendeeId, isMe))
                .replay(1);

        // The first subscriber connects, later ones get the last attendee, and the connection
        // drops when no subscribers remain.
        mAttendeeObservable = attendeeRS.refCount();

        mTimeLineAdapter = new TimeLineAdapter(this);
    }

    /**
     * For the user's own profile, the attendee comes from the user provider, with empty Optionals
     * filtered out. For anyone else, each `updates` notification refetches by id, and switchMap
     * cancels a fetch still in flight.
     */
    public ObservableSource<Attendee> attendeeObservableFor(String attendeeId, Boolean isMe) {
        Timber.d("isMe == %b", isMe);
        if (isMe) {
            return userAttendeeProvider
                    .attendeeObservable()
                    .compose(RxUtils.<Attendee>filterOptionalPresent());
        } else {
            return updates.switchMap(new AttendeeFetchFunc(this, attendeeId));
        }
    }

    /**
     * Each notification, including the one replayed on subscribe, also runs
     * ReloadUserAttendeeConsumer.
     */
    public ObservableSource<RxNotification> updatesSourceFor (Boolean isMe) {
        return updates.doOnNext(new ReloadUserAttendeeConsumer(this));
    }

    @Override
    public void disableSwipeToRefresh(boolean disable) {
        // Null before the view is bound, in which case the call does nothing.
        if (mSwipeLayout != null) {
            mSwipeLayout.setEnabled(!disable);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final boolean showInMeeting = ((AttendeeParams) getParams(this)).isShowInMeeting();

        // Meeting mode hides the toolbar, uses a fixed background, removes the progress
        // container's layout transition and turns swipe refresh off.
        if (showInMeeting) {
            mToolbar.setVisibility(View.GONE);
            rootLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.shark));
            ((FrameLayout) mProgressLayout.findViewById(R.id.progress_container)).setLayoutTransition(null);
            mSwipeLayout.setEnabled(false);
        }

        // The title animator is attached to the app bar behavior before the menu is created and
        // before any attendee emission can reach it.
        titleAnimator = new DormeRiaTitleAnimatorImpl(view, getTitle(getContext()));
        AnimatableAppBarBehavior.updateTitleAnimator(appBar, titleAnimator);
        createOptionsMenu();

        // Should collapse initially
        titleAnimator.setCollapsed(true);

        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
        // With state saving off, a restored view starts in the progress state instead of whatever
        // state it last showed.
        mProgressLayout.setSaveEnabled(false);

        // The order matters: the header sets the layout manager and adapter, the timeline needs
        // them, and initAttendeeInfo needs titleAnimator from above.
        initProfileHeader(showInMeeting);
        if (!showInMeeting) {
            initTimeline();
        }
        initAttendeeInfo(showInMeeting);

        // For the user's own profile only, each update notification also reaches
        // RxNotificationRefreshConsumer.
        unsubscribeOnDestroyView(
                isMeSubject
                .filter(RxPredicate.identity())
                .distinctUntilChanged()
                .switchMap(this::updatesSourceFor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxNotificationRefreshConsumer(this)));

        // setOnRefreshListener replaces the listener set in initAttendeeInfo with one that has the
        // same effect.
        mSwipeLayout.setOnRefreshListener(() -> updates.onNext(RxNotification.NOTIFICATION));
    }

    /**
     * Used by initAttendeeInfo for the user's own profile: each notification also runs
     * ReloadAttendeeConsumer.
     */
    public ObservableSource<RxNotification> updatesObservableFor(Boolean isMe) {
        return updates.doOnNext(new ReloadAttendeeConsumer(this));
    }

    /**
     * Lets helper functions that receive this fragment reach its adapter.
     */
    public static TimeLineAdapter timelineAdapterOf(DormeRiaFragment fragment) {
        return fragment.mTimeLineAdapter;
    }

    public static LinearLayoutManagerExtended layoutManagerOf(DormeRiaFragment fragment) {
        return fragment.mLayoutManager;
    }

    @Override
    public void onOpenSocialProfile(String url) {
        if (((AttendeeParams) getParams(this)).isShowInMeeting()) {
            // In meeting mode the in-app browser uses the background color, so setColors must have
            // run first.
            BrowserUtils.openBrowser(requireActivity(), appColors.background(), url);

        } else {
            IntentUtils.openBrowser(getContext(), url);
        }
    }

    @Override
    public boolean hideSystemToolbar() {
        // True because the fragment draws its own toolbar.
        return true;
    }

    @Override
    public void setColors(AppearanceSettings.Colors colors) {
        this.appColors = colors;

        // Needs mToolbar, titleAnimator and menuController set up, which holds once the presenter
        // attaches in onStart.
        Utils.setupDefaultToolbar(getBaseActivity(), mToolbar, colors.foreground());
        titleAnimator.setColors(colors);
        MenuTint.colorIcons(mToolbar, colors.foreground());
        title.setTextColor(colors.text(), colors.subtitle());
        menuController.setColors(colors);
    }

    @Override
    public void onParentBottomSheetCollapsed() {
        // Returns the list to the header whenever the parent bottom sheet collapses.
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public String getTitle(Context context) {
        // The empty title is what the title animator gets in onViewCreated.
        return "";
    }

    @Override
    public void onDestroyView() {
        // Removes every scroll listener from the RecyclerView before the base teardown runs.
        mRecyclerView.clearOnScrollListeners();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Presenters are attached only between onStart and onStop, so view callbacks come only
        // while the fragment is started.
        colorsPresenter.attachView(this);
        socialPanelPresenter.attachView(this);
    }

    @Override
    public void onStop() {
        colorsPresenter.detachView();
        socialPanelPresenter.detachView();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes again on each resume and hands the subscription to unsubscribeOnPause.
        // Attendee errors end it quietly through getAttendeeObservable.
        unsubscribeOnPause(getAttendeeObservable().subscribe(new SocialInfoUpdater(this)));
    }

    @Override
    public void onSocialInfoReceived(Set<? extends SocialNetwork> networks) {
        socialPanelHelper.update(networks);
    }

    @Override
    public Observable<QuickPollTimeLineItem> updatePoll(String id) {
        // Fetches all timeline polls, flattens them, keeps those with the given id, and emits at
        // most the first. If none match, it completes empty.
        return rpcApi.pollsForTimeline()
                .flatMapObservable(PollItemsFunc.instance)
                .filter(new QuickPollIdPredicate(id))
                .firstElement()
                .toObservable();
    }

    @Override
    public void notifyPollUpdated(PollItemViewHolder holder, QuickPollTimeLineItem item) {
        final TransitionSet transitionSet = PollAnimationHelper.createTransition(mLayoutManager);
        // The transition must begin before animateTo so that the holder's changes are animated.
        TransitionManager.beginDelayedTransition(mRecyclerView, transitionSet);
        holder.animateTo(item);
        // The dataset receives the new poll item after the row animation has started.
        mPollsReactiveDataset.updateItem(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public ContentParams getParams() {
        return FragmentArgs.getContentParams(this);
    }

    @Override
    public Observable<Attendee> getAttendeeObservable() {
        // Attendee errors become plain completion, so subscribers never get onError.
        return mAttendeeObservable.onErrorResumeWith(Observable.empty());
    }

    @Override
    public Observable<Boolean> isMe() {
        // The raw subject is returned, so callers receive its latest value at once once one
        // exists.
        return isMeSubject;
    }
}
