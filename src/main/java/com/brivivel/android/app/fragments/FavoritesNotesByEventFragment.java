/*
 * Shows bookmarked items as one card per distinct app stage, narrowed by the search query. The
 * fragment builds its adapter in onCreate. In onViewCreated it combines the briefcase stream with
 * the search stream, turns each pair into a list of EventHolder through getNorlarixEventCards,
 * sorts it and hands it to setEvents on the main thread. setEvents swaps the adapter's items and
 * notifies it, which lets a data observer toggle the empty view. Every subscription made for the
 * view ends with the view through unsubscribeOnDestroyView, while the adapter outlives the view.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.callbacks.AppCardClickListener;
import app.ui.callbacks.AppearanceIconUrlSupplier;
import app.ui.callbacks.BookmarkEventIdMapper;
import app.ui.callbacks.BookmarkVisibilityFilter;
import app.ui.callbacks.BriefcaseRefreshListener;
import app.ui.callbacks.BriefcaseSyncFunction;
import app.ui.callbacks.ConfigDetailsMapper;
import app.ui.callbacks.EventCardSelector;
import app.ui.callbacks.EventHolderMatchPredicate;
import app.ui.callbacks.FavoriteHolderConsumer;
import app.ui.callbacks.FavoritesEventHolderConsumer;
import app.ui.callbacks.FavoritesRefreshEnabler;
import app.ui.callbacks.FavoritesRefreshStopper;
import app.ui.callbacks.FavoritesSearchClearer;
import app.ui.callbacks.HasEventCardPredicate;
import app.ui.callbacks.NotesListSorter;
import app.ui.callbacks.OpenFavoritesPagerConsumer;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.delegates.EventCardDelegate;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.IsSingle;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.data.reductor.meta.Norlarix;
import com.brivivel.android.app.fragments.base.AbstractSearchableFragment;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.bookmarks.BookmarkBriefcase;
import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.brivivel.android.app.utils.rx.RxFunction;
import com.brivivel.android.app.utils.rx.RxPredicate;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.decorators.DividerItemDecoration;
import com.brivivel.android.app.widget.search.SearchView;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinct;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class FavoritesNotesByEventFragment extends AbstractSearchableFragment<SearchView>
        implements AppStageInjectable {
    public static final int ZERO_INDEX = 0;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.empty)
    public View mEmptyView;

    @BindView(R.id.empty_text)
    public TextView emptyTextView;

    @BindDrawable(R.drawable.ic_no_bookmarks)
    public Drawable emptyFavorites;

    @BindDrawable(R.drawable.ic_search_empty)
    public Drawable emptySearch;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.swipe_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @Inject
    @AppId
    public String mAppId;

    @Inject
    @IsSingle
    public boolean isSingle;

    @Inject
    public BriefcaseHelper mBriefcaseHelper;

    @Inject
    public AppMetadataHelper mAppMetadataHelper;

    @Inject
    public UserProfileProvider userProfileProvider;

    @Inject
    public Cursor<Norlarix.State> norlarixStateCursor;

    @Inject
    public Cursor<AppearanceSettings.Colors> colorsCursor;

    /**
     * Created once in onCreate and reused when the view is destroyed and recreated.
     */
    private EventFavoritesAdapter mAdapter;


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_favorites_notes_event;
    }

    @Override
    public int getSearchViewId() {
        return R.id.search_view;
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.favorites_notes);
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSearchType(SearchType.MENU);

        // Built here rather than in onViewCreated so the same adapter and its click listeners
        // survive view recreation.
        mAdapter = new EventFavoritesAdapter(getBaseActivity(), mAppMetadataHelper);

        // Event card clicks
        OpenFavoritesPagerConsumer openEventFavoritesPagerConsumer = new OpenFavoritesPagerConsumer(this);
        // Both delegates share one pager consumer, so event and app card clicks open the same
        // pager; the event delegate takes its listener through a setter, while the app delegate's
        // field is assigned directly before any row is bound.
        mAdapter.cardDelegate.setClickListener(new FavoriteHolderConsumer(mAdapter, openEventFavoritesPagerConsumer));

        // App card clicks
        mAdapter.appCardDelegate.clickListener = new FavoritesEventHolderConsumer(mAdapter, openEventFavoritesPagerConsumer);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBaseActivity().setSupportActionBar(toolbar);
        Utils.setupBackPressToolbar(this, toolbar, colorsCursor.getState());
        getBaseActivity().setTitle(getTitle(getContext()));

        mRecyclerView.addItemDecoration(
                new DividerItemDecoration(
                        view.getContext().getDrawable(R.drawable.default_divider)));
        // Swipe-to-refresh starts disabled; each profile update that carries a value is passed to
        // FavoritesRefreshEnabler on the main thread.
        mSwipeRefreshLayout.setEnabled(false);
        unsubscribeOnDestroyView(
                userProfileProvider
                        .profileUpdates()
                        .compose(RxUtils.filterOptionalPresent())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FavoritesRefreshEnabler(this)));

        // Only social apps get a refresh listener and the four-color spinner; otherwise the layout
        // stays disabled.
        if (mAppMetadataHelper.isSocial()) {
            mSwipeRefreshLayout.setOnRefreshListener(new BriefcaseRefreshListener(this));
            mSwipeRefreshLayout.setColorSchemeResources(
                    R.color.appearance_light_blue,
                    R.color.appearance_green,
                    R.color.appearance_yellow,
                    R.color.appearance_red
            );
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }

        // Recomputes the empty state on every full data change, which setEvents triggers through
        // notifyDataSetChanged. With zero items the empty view shows. An empty query picks the
        // no-bookmarks icon and text, and a non-empty one the search icon and a message formatted
        // with the query; for example, the query "expo" fills no_results_found_for_s with "expo".
        final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mEmptyView.setVisibility(getAdapter(FavoritesNotesByEventFragment.this).getItemCount() == 0 ? View.VISIBLE : View.GONE);
                emptyTextView.setCompoundDrawablesWithIntrinsicBounds(
                        null, TextUtils.isEmpty(getQuery()) ? emptyFavorites : emptySearch, null, null);
                emptyTextView.setText(TextUtils.isEmpty(getQuery()) ?
                        getString(R.string.no_favorites_and_notes) :
                        getString(R.string.no_results_found_for_s, getQuery()));
            }
        };
        mAdapter.registerAdapterDataObserver(adapterDataObserver);
        // The adapter lives longer than the view, and the observer holds this view's widgets, so
        // it is unregistered when the view is destroyed; otherwise each recreated view would add
        // one more observer.
        unsubscribeOnDestroyView(Disposable.fromRunnable(() -> mAdapter.unregisterAdapterDataObserver(adapterDataObserver)));

        // Attaches the adapter only when the recycler view isn't already showing it.
        if (mRecyclerView.getAdapter() != mAdapter) {
            mRecyclerView.setAdapter(mAdapter);
        }

        // Search-closed events go to FavoritesSearchClearer for as long as this view exists.
        unsubscribeOnDestroyView(mSearchClosedObservable.subscribe(new FavoritesSearchClearer(this)));

        // Rebuilds the list whenever norlarix or the search query change; each pair of values
        // produces an inner observable of holders, which is then flattened, sorted and delivered
        // on the main thread.
        unsubscribeOnDestroyView(
                Observable.combineLatest(
                        mBriefcaseHelper.getBriefcaseObservable().distinctUntilChanged(),
                        searchObs.distinctUntilChanged(),
                        this::getNorlarixEventCards
                )
                        .switchMap(RxFunction.<Observable<List<EventHolder>>>identity())
                        .doOnNext(new NotesListSorter(this))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::setEvents)
        );

        // Maps each norlarix state through BriefcaseSyncFunction and passes only the values that
        // RxPredicate.not accepts to FavoritesRefreshStopper; this stream is not moved to the main
        // thread here.
        unsubscribeOnDestroyView(RxUtils.asObservable(norlarixStateCursor)
                        .map(BriefcaseSyncFunction.INSTANCE)
                        .filter(RxPredicate.not)
                        .subscribe(new FavoritesRefreshStopper(this)));
    }

    /**
     * Receives sorted lists from the combined pipeline, which emits nothing until both the
     * briefcase and search streams have emitted once. Because switchMap drops an unfinished lookup
     * when a new briefcase or query arrives, only the latest pair's list gets here. The list
     * reference is stored as is, and notifyDataSetChanged then runs the empty-state observer.
     */
    public void setEvents(List<EventHolder> events) {
        mAdapter.items = events;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Turns bookmark norlarix into one holder per distinct app stage, keeping only visible
     * bookmarks and only holders that match the query. An empty briefcase list yields an empty
     * holder list.
     */
    private Observable<List<EventHolder>> getNorlarixEventCards(final List<Briefcase> briefcase, final String query) {
        // A null briefcase list throws a NullPointerException with "source is null" before any
        // chain is built.
        Objects.requireNonNull(briefcase, "source is null");
        // Keeps only bookmark entries that BookmarkVisibilityFilter accepts and maps each to a
        // stage id; for example, stages "a", "a", "b" give two lookups after distinct. flatMap
        // subscribes to all lookups at once, with no concurrency limit and without delaying
        // errors. firstOrError fails if a config stream ends empty, and one failed lookup ends the
        // whole list with an error. Results come in completion order, and toList emits once after
        // every lookup finishes.
        Observable<String> appStageIds = new ObservableFromIterable<>(briefcase)
                .ofType(BookmarkBriefcase.class)
                .filter(BookmarkVisibilityFilter.instance)
                .map(new BookmarkEventIdMapper(this));
        // each app stage is requested only once
        return appStageIds.distinct()
                .flatMap(
                        appStageId -> getComponentForEvent(appStageId)
                                .getAppConfigsProvider()
                                .appStageConfigUpdates()
                                .firstOrError()
                                .toObservable(),
                        false,
                        Integer.MAX_VALUE
                )
                .map(new ConfigDetailsMapper(this))
                .filter(new EventHolderMatchPredicate(query))
                .toList()
                .toObservable();
    }

    /**
     * Worked example: with mAppId "abc", both "abc" and "s_abc" become null and resolve to
     * getOrCreateAppStageComponent("abc", null), while "xyz" passes through as
     * getOrCreateAppStageComponent("abc", "xyz").
     */
    private AppStageComponent getComponentForEvent(String appStageId) {
        // if we request same app with same id return components without appStageId
        if (mAppId.equals(appStageId)) {
            appStageId = null;
        } else if (("s_" + mAppId).equals(appStageId)) {
            appStageId = null;
        }
        return BaseBrivivelApplication.getApp(getActivity())
                .getOrCreateAppStageComponent(mAppId, appStageId);
    }

    /**
     * Static accessor the data observer uses to read the adapter at change time.
     */
    public static EventFavoritesAdapter getAdapter(FavoritesNotesByEventFragment fragment) {
        return fragment.mAdapter;
    }

    public static class EventFavoritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Replaced as a whole by setEvents; the empty default keeps getItemCount at zero before
         * the first load.
         */
        public List<EventHolder> items = Collections.emptyList();
        public final EventCardDelegate cardDelegate;
        public final AppCardDelegate appCardDelegate;
        public final AdapterDelegatesManager delegatesManager;

        public EventFavoritesAdapter(Context context, AppMetadataHelper appMetadataHelper) {
            cardDelegate = new EventCardDelegate(context, false, HasEventCardPredicate.INSTANCE,
                    EventCardSelector.INSTANCE);
            appCardDelegate = new AppCardDelegate(context, appMetadataHelper);
            delegatesManager = new AdapterDelegatesManager<>();
            // View type 0 is the event-card delegate and 1 the app-card delegate. These ints come
            // back from getItemViewType and go into onCreateViewHolder, and false rejects a second
            // delegate under a type that is already used.
            delegatesManager.addDelegate(0, false, cardDelegate);
            delegatesManager.addDelegate(1, false, appCardDelegate);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The manager asks the registered delegates which one claims the item at this position
            // and returns that delegate's view type.
            return delegatesManager.getItemViewType(items, position);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            delegatesManager.onBindViewHolder(items, position, holder);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return delegatesManager.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Renders an EventHolder that carries an Appearance as an app card with name, dates and icon,
     * and reports clicks to clickListener.
     */
    public static class AppCardDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate {
        public final Context context;
        public final AppMetadataHelper metadataHelper;
        public androidx.core.util.Consumer<Integer> clickListener;

        public AppCardDelegate(Context context, AppMetadataHelper metadataHelper) {
            this.context = context;
            this.metadataHelper = metadataHelper;
        }

        @Override
        public boolean isForViewType(Object items, int position) {
            // Claims any holder with a non-null appearance, whether or not it also has an event
            // card.
            return ((List<EventHolder>) items).get(position).getAppearance() != null;
        }

        @Override
        public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
            List<EventHolder> eventHolders = (List<EventHolder>) items;
            AppViewHolder appViewHolder = (AppViewHolder) holder;
            Appearance appearance = eventHolders.get(position).getAppearance();
            // A null or empty label falls back to the application name.
            String appLabel = appearance.label();
            Utils.setValueOrHide(TextUtils.isEmpty(appLabel) ? metadataHelper.getApplicationName() : appLabel,
                    appViewHolder.eventCardName);
            Utils.setValueOrHide(appearance.dates(), appViewHolder.eventCardDate);
            // The icon URL comes from AppearanceIconUrlSupplier through nullSafe; a null result
            // shows the application's own icon instead of loading a remote image.
            String appearanceIconUrl = (String) Utils.nullSafe(new AppearanceIconUrlSupplier(appearance));
            if (appearanceIconUrl != null) {
                // Picasso loads the URL into the icon view with no completion callback.
                PicassoProvider.get()
                        .load(appearanceIconUrl)
                        .into(appViewHolder.eventCardIcon, null);
            } else {
                appViewHolder.eventCardIcon.setImageDrawable(metadataHelper.getApplicationIconDrawable());
            }
            // items only get a click handler when a listener is set
            if (clickListener != null) {
                // The listener receives this delegate and the position captured at bind time.
                appViewHolder.itemView.setOnClickListener(new AppCardClickListener(this, position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            // Inflates with attachToRoot false so the RecyclerView adds the row itself.
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.adapter_item_event_card, parent, false);
            return new AppViewHolder(view);
        }

        /**
         * Holds the three row views, which ButterKnife.bind fills from the inflated row in the
         * constructor.
         */
        public static class AppViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.event_card_name)
            public TextView eventCardName;

            @BindView(R.id.event_card_date)
            public TextView eventCardDate;

            @BindView(R.id.event_card_icon)
            public ImageView eventCardIcon;

            public AppViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * List item model whose search terms come from its event card if present, else from its
     * appearance, else none.
     */
    public static abstract class EventHolder implements SearchableItem {

        public abstract String getId();

        public abstract String getTitle();

        public abstract EventCard getEventCard();

        public abstract Appearance getAppearance();

        @Override
        public List<String> searchBy() {
            // An event card's own search terms take priority over any appearance fields.
            EventCard eventCard = getEventCard();
            if (eventCard != null) {
                return eventCard.searchBy();
            }
            Appearance appearance = getAppearance();
            if (appearance != null) {
                // Without a card, the holder is searched by the title plus the appearance's
                // location, dates, headline and subtitle, in that order.
                return Arrays.asList(getTitle(), appearance.location(), appearance.dates(),
                        appearance.headline(), appearance.subtitle());
            } else {
                // A holder with neither a card nor an appearance yields no terms.
                return Collections.emptyList();
            }
        }
    }
}
