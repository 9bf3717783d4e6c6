/*
 * Lists the attendees that match a filter through AttendeeSearchPresenter, which reports back
 * through the View callbacks. The filter starts from the screen parameters and is sent to the
 * presenter once, on the first start. It is replaced when the filter screen returns OK.
 * onFilterApplied keeps the presenter's version and shows the clear panel for any filter other
 * than the empty one. The presenter is attached only between onStart and onStop, and scrolling
 * asks it for more pages.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.guide.handlers.filter.AttendeeSelectionConsumer;
import app.guide.handlers.filter.ClearFilterRunnable;
import app.guide.handlers.filter.SelectFilterClickListener;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.attendees.AttendeeAdapter;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.brivivel.android.app.model.attendee.AttendeeFilter;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.mvp.chat.AttendeeSearchPresenter;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.AttendeeFilterParams;
import com.brivivel.android.app.ui.navigation.params.AttendeeFilteredListParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.controller.FilterPanelController;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.listeners.LoadMoreScrollListener;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.yheriatovych.reductor.Cursor;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The attendees that match a filter (a tag, a social network, a session visited ...), with a
 * panel that shows how many match and clears the filter, and a button to choose another one.
 */
public class AttendeeFilteredListFragment extends BaseAppFragment
        implements ParametrizedFragment<AttendeeFilteredListParams>, AppStageInjectable,
        AttendeeSearchPresenter.View {

    /**
     * Ties the filter screen's result to this fragment in onActivityResult. Results with any other
     * request code go to the superclass.
     */
    private static final int REQUEST_CODE_FILTER = 31;
    private static final int LOAD_MORE_THRESHOLD = 20;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.filter_results_layout)
    public View mFilterResultsView;
    @BindView(R.id.empty_text)
    public TextView mEmptyText;
    @BindView(R.id.sticky_header_layout)
    public StickyHeaderLayout mStickyHeaderLayout;
    @BindView(R.id.progress_wheel)
    public MaterialProgressView progressView;

    @Inject
    public KeenHelper mKeenHelper;
    @Inject
    public FollowBookmarkController mBookmarkController;
    @Inject
    public Cursor<HubSettings> hubSettingsCursor;
    @Inject
    public Cursor<AppearanceSettings.Colors> appColorsCursor;
    @Inject
    public AttendeeSearchPresenter attendeeSearchPresenter;

    private AttendeeAdapter adapter;
    private FilterPanelController filterPanel;
    /**
     * Null when the inflated menu lacks the filter item, so every use checks it first.
     */
    private MenuItem filterMenuItem;
    private AttendeeFilter filter;
    /**
     * Set on the first onStart so the initial filter is applied once per fragment instance, not
     * again after each stop and start.
     */
    private boolean loaded;

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_filtered_list;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.filter_search_results);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filter = getParams().getAttendeeFilter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mToolbar.setTitle(getTitle(getContext()));
        mToolbar.setNavigationOnClickListener(v -> closeFragment());
        mToolbar.inflateMenu(R.menu.menu_search_filter);
        filterMenuItem = mToolbar.getMenu().findItem(R.id.menu_filter_item);
        // The menu resource may lack the item, so the listener is set only when the item is found.
        if (filterMenuItem != null) {
            final SelectFilterClickListener selectFilter = new SelectFilterClickListener(this);
            filterMenuItem.setOnMenuItemClickListener(item -> {
                // The click is forwarded to the same listener that a view click would use, with
                // the toolbar as the clicked view. Returning true marks the click as handled.
                selectFilter.onClick(mToolbar);
                return true;
            });
        }
        MenuItem searchItem = mToolbar.getMenu().findItem(R.id.menu_search);
        if (searchItem != null) {
            // This screen reuses the search-and-filter menu but shows only the filter item.
            searchItem.setVisible(false);
        }

        filterPanel = new FilterPanelController(mFilterResultsView, new ClearFilterRunnable(this));

        adapter = new AttendeeAdapter(getBaseActivity(), mBookmarkController);
        adapter.setOnItemClickListener(new AttendeeSelectionConsumer(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // LoadMoreScrollListener decides when LOAD_MORE_THRESHOLD is reached. loadMore only
        // forwards the request to the presenter.
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(LOAD_MORE_THRESHOLD, layoutManager) {
            @Override
            public void loadMore() {
                attendeeSearchPresenter.loadMore();
            }
        });

        // The sticky header slot gets its own inflation of the adapter's section header layout,
        // but only if the layout has the sticky_content container.
        ViewGroup container = (ViewGroup) mStickyHeaderLayout.findViewById(R.id.sticky_content);
        if (container != null) {
            container.addView(LayoutInflater.from(getContext())
                    .inflate(adapter.getSectionHeaderLayout(), container, false));
        }
        mStickyHeaderLayout.attachToRecyclerView(mRecyclerView, adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached on each start and detached in onStop, so the presenter's view is paired with
        // the fragment's started state.
        attendeeSearchPresenter.attachView(this);
        if (!loaded) {
            loaded = true;
            attendeeSearchPresenter.applyFilter(filter);
        }
    }

    @Override
    public void onStop() {
        attendeeSearchPresenter.detachView();
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_FILTER) {
            // A cancelled filter screen keeps the current filter.
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The returned filter replaces the current one before the presenter applies it. A
                // cancelled or empty result leaves both the filter and the list unchanged.
                filter = data.getParcelableExtra(BaseFilterFragment.RESULT_FILTER);
                attendeeSearchPresenter.applyFilter(filter);
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttendeesLoading(boolean loading) {
        // The empty text is hidden while loading so that an earlier empty or error message doesn't
        // show during a new load. It is shown again only by the loaded or error callbacks.
        progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            mEmptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttendeesLoadingMore(boolean loadingMore) {
    }

    @Override
    public void onAttendeesLoaded(List<Attendee> attendees, int totalCount, boolean hasMore) {
        // The panel shows totalCount rather than attendees.size(), and hasMore is not used here.
        adapter.setItems(attendees);
        filterPanel.setFilteredResultCount(totalCount);
        if (attendees.isEmpty()) {
            mEmptyText.setText(R.string.no_content);
            mEmptyText.setVisibility(View.VISIBLE);
        } else {
            mEmptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttendeesLoadingError(Throwable e) {
        // A failure leaves the current items in the adapter and shows the error in the same text
        // view used for an empty result.
        Timber.e(e, "Unable to load filtered attendees");
        mEmptyText.setText(R.string.loading_error);
        mEmptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFilteringEnabled(boolean enabled) {
        // Hides the filter action when the presenter reports that filtering is unavailable. This
        // is skipped when the menu had no filter item.
        if (filterMenuItem != null) {
            filterMenuItem.setVisible(enabled);
        }
    }

    @Override
    public void onFilterApplied(AttendeeFilter filter) {
        this.filter = filter;
        // The panel shows for any filter not equal to AttendeeFilter.empty(). For example, a
        // filter with only the Twitter flag set shows it, and a filter equal to the empty one
        // hides it.
        filterPanel.changeVisibility(!AttendeeFilter.empty().equals(filter));
    }

    @Override
    public void onSelectFilter(AttendeeAvailableFilters availableFilters, AttendeeFilter selectedFilter) {
        // Opens the filter screen for a result, passing the current and available filters. The
        // answer comes back in onActivityResult under REQUEST_CODE_FILTER.
        contentSwitcher().switchContentForResult(ContentTypes.ATTENDEE_FILTER,
                AttendeeFilterParams.create(selectedFilter, availableFilters), REQUEST_CODE_FILTER);
    }
}
