/*
 * Provides the base for feature screens: a fragment that wraps a subclass's content layout in a
 * common shell with a toolbar, swipe-to-refresh, a sticky section header, empty-state texts and an
 * optional favorites button. create stores the feature's id, name and type as arguments, and
 * onCreate, getTitle and getScreenName read them back. onCreateView builds the view tree and binds
 * fields. onViewCreated then styles the toolbar and subscribes to loading, color and config
 * streams that are disposed with the view. onStart and onStop attach and detach the notifications
 * presenter. Subclasses supply the content through getLayoutResource and implement updateView.
 */
package com.brivivel.android.app.fragments.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.fragments.handlers.FeatureConfigConsumer;
import app.fragments.handlers.RecyclerStatePredicate;
import app.fragments.handlers.RecyclerDelayFunction;
import app.fragments.handlers.SearchClearConsumer;
import app.fragments.handlers.ToolbarColorsConsumer;
import app.fragments.handlers.StickyHeaderConsumer;
import app.fragments.handlers.CloseFragmentClickListener;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.StickyHeaderSectionIndexer;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.RxStateLinearLayoutManager;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.notification.CounterDrawableWrapper;
import com.brivivel.android.app.widget.search.SearchView;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * T is the feature model the screen shows. The injected fields below must be set before
 * onViewCreated, which reads them straight away.
 */
public abstract class AbstractFeatureFragment<T extends Feature> extends AbstractSearchableFragment<SearchView> implements AppStageInjectable {


    /**
     * Argument key under which create stores the feature name; getTitle reads it back.
     */
    public static final String PARAM_TITLE = "AbstractFeatureFragment.PARAM_TITLE";
    /**
     * Argument key for the feature type. getScreenName reads it and falls back to "no-name" when
     * it is absent.
     */
    private static final String FEATURE_TYPE = "featureType";


    @BindView(R.id.app_bar) public AppBarLayout appBar;
    @BindView(R.id.toolbar) public Toolbar toolbar;

    /**
     * Can be null because the binding looks the fab up as optional; onViewCreated checks for null
     * before styling it.
     */
    @BindView(R.id.fab) public FloatingActionButton mFab;
    @BindView(R.id.empty_text) public TextView mEmptyTextView;

    @BindView(R.id.no_content) public TextView mNoContentTextView;
    /**
     * Resolved at bind time and applied to the fab in onViewCreated.
     */
    @BindColor(R.color.ocean_blue) public int mFabColor;

    /**
     * Content view passed by subclass via {@link #getLayoutResource()}.
     */
    public View mContentView;

    /**
     * Not bound by ButterKnife. onCreateView assigns it by hand because the content view has to be
     * added to it before binding.
     */
    public SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Copied from the arguments in onCreate and handed to the favorites screen when the fab is
     * clicked.
     */
    public String featureId;

    @BindView(R.id.sticky_header_layout) public StickyHeaderLayout mStickyHeaderLayout;

    private Unbinder mUnbinder;

    public AppConfigsProvider appConfigsProvider;
    public AppSettingsProvider appSettingsProvider;
    public Cursor<AppearanceSettings.Colors> appColorsCursor;
    public NotificationsPresenter notificationsPresenter;
    public AppMetadataHelper metadataHelper;

    /**
     * Set only in the social branch of setupToolbar. onStart's presenter callbacks write to it
     * only in that same case.
     */
    private CounterDrawableWrapper navigationIcon;

    public static final int MIN_COUNT_TO_SHOW_FASTSCROLL = 12;

    /**
     * Builds a fragment of the given subclass with the feature's id, name and type as arguments.
     * The unchecked cast to F holds because instantiate creates an instance of clazz by its name.
     */
    public static <T extends Feature, F extends AbstractFeatureFragment<T>> F create(T feature, Class<F> clazz, Context context) {
        final Bundle params = new Bundle();

        // The key must match the literal that onCreate reads.
        params.putString("featureId", feature.id());
        params.putString(PARAM_TITLE, feature.name());

        params.putString(FEATURE_TYPE, feature.type());

        return  (F) instantiate(context, clazz.getName(), params);
    }

    /**
     * Static accessor that lets helper classes reach the private icon. It returns null unless the
     * social branch of setupToolbar has run.
     */
    public static CounterDrawableWrapper getNavigationIcon(AbstractFeatureFragment fragment) {
        return fragment.navigationIcon;
    }

    /**
     * Static route that lets outside handlers call the private enableSearch.
     */
    public static void setSearchEnabled(AbstractFeatureFragment fragment, boolean enabled) {
        fragment.enableSearch(enabled);
    }

    /**
     * Subclasses return a layout resource to add an extra header inside the app bar. The value -1
     * means none, which matches the check in onCreateView.
     */
    public int getAppBarHeader() {
        return -1;
    }

    /**
     * Zero means no fast-scroll overlay is inflated.
     */
    public int getFastScrollLayoutRes() {
        return 0;
    }

    @Override
    public void onCreate(Bundle save) {
        super.onCreate(save);

        // Throws if the fragment has no arguments, so the fragment must be built through create or
        // given equivalent arguments.
        featureId = getArguments().getString("featureId");

        // Search starts enabled. The empty-view observer can turn it off later while the list is
        // empty.
        enableSearch(true);
    }

    /**
     * Whether this screen offers search at all; screens without a list to filter return false.
     */
    public boolean needSearch() {
        return true;
    }

    /**
     * Search shows in the menu only when the caller asks for it and the subclass supports it. A
     * needSearch of false therefore overrides enabled=true.
     */
    private void enableSearch(boolean enabled) {
        if (enabled && needSearch()) {
            setSearchType(SearchType.MENU);
        } else {
            setSearchType(SearchType.NONE);
        }
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Makes the bound toolbar the activity's action bar before it is styled.
        getBaseActivity().setSupportActionBar(toolbar);

        setupToolbar();

        if(mFab != null) {
            Utils.setFabColor(mFab, mFabColor);
            // Hidden when the screen was opened from the guide, shown otherwise.
            mFab.setVisibility(isLaunchedFromGuide() ? View.GONE : View.VISIBLE);
        }

        // The spinner travels from offset 0 to 64dp, converted to pixels for the screen density;
        // true makes it scale as it appears.
        mSwipeRefreshLayout.setProgressViewOffset(true, 0, Utils.dipToPixels(getBaseActivity(), 64.0F));
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.appearance_light_blue,
                R.color.appearance_green,
                R.color.appearance_yellow,
                R.color.appearance_red);

        mSwipeRefreshLayout.setOnRefreshListener(this::onRefresh);
		
        // The spinner follows the configs' loading flag, so it stops when the reload started by
        // onRefresh finishes, not when the gesture ends.
        unsubscribeOnDestroyView(
                appConfigsProvider.viewState()
                        .map(AppConfigs.ViewState::loading)
                        .subscribe(mSwipeRefreshLayout::setRefreshing)
        );

        unsubscribeOnDestroyView(
                RxUtils.asObservable(appColorsCursor)
                        .subscribe(new ToolbarColorsConsumer(this))
        );

        // distinctUntilChanged drops consecutive equal configs, so the consumer runs only when the
        // config actually changes.
        unsubscribeOnDestroyView(
                appConfigsProvider.appStageConfigUpdates()
                        .distinctUntilChanged()
                        .subscribe(new FeatureConfigConsumer(this))
        );

        // The sticky header starts hidden each time the view is created.
        mStickyHeaderLayout.setVisibility(View.GONE);
    }

    @SuppressLint("RestrictedApi")
    private void setupToolbar() {
        // Reads the current colors once as a snapshot rather than subscribing.
        final AppearanceSettings.Colors colors = appColorsCursor.getState();
        // Social apps get a drawer icon with a notification counter, which is stored for onStart's
        // presenter. Other apps get a tinted back arrow with its own click listener.
        if (metadataHelper.isSocial()) {
            navigationIcon = Utils.getNavigationDrawerIcon(getActivity());
            navigationIcon.setTint(colors.foreground());
            toolbar.setNavigationIcon(navigationIcon);
        } else {
            toolbar.setNavigationIcon(Utils.tintedDrawable(getActivity(), R.drawable.ic_arrow_back, colors.foreground()));
            toolbar.setNavigationOnClickListener(new CloseFragmentClickListener(this));
        }

        toolbar.setTitle(getTitle(getContext()));
    }

    @Override
    public String getTitle(Context context) {
        // Returns null if the title argument was never set.
        return getArguments().getString(PARAM_TITLE);
    }

    @Override
    public String getScreenName() {
        return getArguments().getString(FEATURE_TYPE, "no-name");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned root to the container
        // itself.
        final ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_abstract_feature, container, false);

        int layout = getAppBarHeader();
        if (layout != -1) {
            final AppBarLayout appBar = rootView.findViewById(R.id.app_bar);
            // Inflated with a null parent, so the header's XML layout params are not resolved
            // against the app bar.
            appBar.addView(inflater.inflate(layout, null));
        }

        // Inflate subclass layout file and add it into the SwipeRefreshLayout.
        mContentView = inflater.inflate(getLayoutResource(), null);
        // Looked up by hand, outside ButterKnife, because the content view must go into it before
        // binding runs.
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_layout);
        mSwipeRefreshLayout.addView(mContentView);

        final ViewGroup stickyHeaderContainer = (ViewGroup) rootView.findViewById(R.id.sticky_content);
        // Passing the container gives the header its layout params; the header is then added
        // explicitly.
        stickyHeaderContainer.addView(inflater.inflate(R.layout.adapter_item_section_header, stickyHeaderContainer, false));


        if (getFastScrollLayoutRes() != 0) {
            // attachToRoot is true, so the overlay is added straight into the content container.
            inflater.inflate(getFastScrollLayoutRes(), (ViewGroup) rootView.findViewById(R.id.content_container), true);
        }

        // Binding runs last so that the subclass content, the optional header and the fast-scroll
        // views are already in the tree. ButterKnife binds by the runtime class, which includes
        // subclass fields found in those views.
        mUnbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Null when onCreateView never completed.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    public void onRefresh() {
        // Reloads both settings and configs. Completion shows up through the viewState
        // subscription that drives the spinner.
        appSettingsProvider.reload();
        appConfigsProvider.reload();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter drives the icon only in social mode, because navigationIcon is null
        // otherwise.
        if (metadataHelper.isSocial()) {
            notificationsPresenter.attachView(new NotificationsPresenter.SimpleView() {

                @Override
                public void showNewNotificationsMark(boolean show) {
                    navigationIcon.showNotificationMark(show);
                }

                @Override
                public void showTotalCount(int totalCount) {
                    navigationIcon.setCounterValue(totalCount);
                }
            });
        }
    }

    @Override
    public void onStop() {
        // Detaches in every case, even when onStart attached nothing in non-social mode.
        notificationsPresenter.detachView();
        super.onStop();
    }

    @Override
    public int getSearchViewId() {
        return R.id.search_view;
    }

    @Override
    public void configureSearchView(SearchView searchView) {
        super.configureSearchView(searchView);
        // Delivers search-closed events on the main thread so the consumer can change the view.
        mSearchClosedObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchClearConsumer(searchView));
    }

    /**
     * Builds an observer that sets the two empty-state texts and search from the adapter's item
     * count, then runs it once so the state is correct before any change. Only onChanged is
     * overridden, so it reacts to notifyDataSetChanged and not to item-range notifications.
     * Example: 0 items with no query shows the no-content text and disables search; 0 items with
     * the query "abc" sets the search placeholder and keeps search enabled; 5 items hide both
     * texts and enable search.
     */
    public RecyclerView.AdapterDataObserver getEmptyViewObserver(RecyclerView.Adapter adapter) {
        final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                int emptyItemsCount = adapter.getItemCount();
                // Both texts are hidden first so that at most one is visible after the branch
                // below.
                mEmptyTextView.setVisibility(View.GONE);
                mNoContentTextView.setVisibility(View.GONE);
                if (emptyItemsCount == 0) {
                    final CharSequence query = getQuery();
                    // With no query the list itself is empty, so search is turned off and the
                    // method returns before re-enabling it.
                    if (TextUtils.isEmpty(query)) {
                        mNoContentTextView.setVisibility(View.VISIBLE);
                        setSearchEnabled(AbstractFeatureFragment.this, false);
                        return;
                    } else {
                        // A non-empty query means the search matched nothing, so search stays
                        // enabled and the user can change the query.
                        Utils.setEmptyPlaceholderForSearch(emptyItemsCount, query, mEmptyTextView);
                    }
                }
                setSearchEnabled(AbstractFeatureFragment.this, true);
            }
        };
        observer.onChanged();
        return observer;
    }

    /** Registers the empty-view observer on the adapter until the view is destroyed. */
    public void registerEmptyViewObserver(RecyclerView.Adapter adapter) {
        // getEmptyViewObserver has already run the observer once.
        final RecyclerView.AdapterDataObserver observer = getEmptyViewObserver(adapter);
        adapter.registerAdapterDataObserver(observer);
        // Wrapping the unregister call in a Disposable ties it to the view's lifetime, like the Rx
        // subscriptions.
        unsubscribeOnDestroyView(Disposable.fromRunnable(() -> adapter.unregisterAdapterDataObserver(observer)));
    }

    public abstract void updateView(T feature, AppStageConfig appStageConfig);

    /**
     * Returns a layout manager that publishes layout states. The filtered states are debounced by
     * a per-state delay from RecyclerDelayFunction and passed to StickyHeaderConsumer on the main
     * thread, and the subscription is disposed with the view. The caller must set the returned
     * manager on the RecyclerView.
     */
    public LinearLayoutManager getStickyHeaderLayoutManager(RecyclerView recyclerView,
                                                            StickyHeaderSectionIndexer indexer) {
        final RxStateLinearLayoutManager layoutManager = new RxStateLinearLayoutManager(getActivity());

        final Observable observable = layoutManager.layoutStates
                .filter(RecyclerStatePredicate.INSTANCE);

        final RecyclerDelayFunction rectsMapper = new RecyclerDelayFunction(recyclerView);

        unsubscribeOnDestroyView(
                observable.debounce(rectsMapper)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new StickyHeaderConsumer(this, recyclerView, indexer))
        );

        return layoutManager;
    }

    @OnClick({R.id.fab})
    @Optional
    public void onClick() {
        // Opens the favorites and notes pager for this feature. It is reachable only when the
        // layout has a fab, which is why the binding is @Optional.
        getBaseActivity().switchContent(FavoritesNotesPagerFragment.newInstance(getBaseActivity(), featureId));
    }
}
