/*
 * Lists the events that one organization runs. While the fragment is started,
 * EventsLocalListPresenter sends every event of the FEATURED view type, and renderEvents keeps
 * only those whose organization id matches the params. The toolbar title comes from a matched
 * event's organization name. Taps go to openEvent, which chooses between opening the event,
 * showing its card and refusing access. The reloading, search and empty-state callbacks do nothing
 * on this screen.
 */
package com.brivivel.android.app.fragments.event;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.events.ListEventCardAdapter;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.events.EventsListPresenter;
import com.brivivel.android.app.mvp.events.EventsLocalListPresenter;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.EventCardParams;
import com.brivivel.android.app.ui.navigation.params.OrganizationCardParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The card of an event's organizer: its name and the hub's events it organizes, listed and opened
 * as the hub's events lists list and open theirs.
 */
public class OrganizationCardFragment extends BaseAppFragment
        implements AppStageInjectable, ParametrizedFragment<OrganizationCardParams>, EventsLocalListPresenter.View {

    /**
     * Looked up in onViewCreated with findViewById rather than through a generated binding.
     */
    public Toolbar toolbar;
    private ListEventCardAdapter adapter;

    @Inject public EventsLocalListPresenter eventsListPresenter;
    @Inject @ForApplication public SharedPreferences mGlobalPrefs;
    @Inject public KeenHelper keenHelper;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_organization_card;
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports the organization profile as opened each time the fragment is created.
        keenHelper.reportOpenOrganizationProfile(getParams().getOrganizationId());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> closeFragment());
        adapter = new ListEventCardAdapter(getActivity(), false);
        // Every tap on a listed event goes to openEvent.
        adapter.setOnItemClickListener(this::openEvent);
        ((RecyclerView) view.findViewById(R.id.recycler_view)).setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached in onStart and detached in onStop, so renderEvents only arrives while the
        // fragment is started. By then onViewCreated has created the toolbar and the adapter that
        // renderEvents uses.
        eventsListPresenter.attachView(this);
    }

    @Override
    public void onStop() {
        eventsListPresenter.detachView();
        super.onStop();
    }

    /** As the hub's events list: an event checked in to opens, one open to all shows its card. */
    private void openEvent(Event event) {
        // Both conditions are needed to open the event directly; for example, an event the user
        // checked in to but has no access to falls through to the alert.
        if (event.checkedIn() && event.access()) {
            // The opening is recorded in the global preferences before the event activity starts.
            Utils.eventOpened(event.id(), mGlobalPrefs);
            startActivity(IntentUtils.createOpenEventIntent(getActivity(), getBaseActivity().appId, event.id()));
        } else if (event.access()) {
            keenHelper.reportOpenEventProfile(event.id());
            contentSwitcher().switchContent(ContentTypes.EVENT_CARD, EventCardParams.forSimpleEvent(event));
        } else {
            Utils.showAlert(getBaseActivity(), getString(R.string.event_access_denied));
        }
    }

    @Override
    public Type getViewType() {
        return EventsListPresenter.View.Type.FEATURED; // all the hub's events
    }

    @Override
    public void renderEvents(List<Event> events) {
        // Each call builds a fresh list, so events from an earlier render are not kept. Events
        // with no organization are skipped.
        List<Event> organized = new ArrayList<>();
        for (Event event : events) {
            if (event.organization() != null && getParams().getOrganizationId().equals(event.organization().id())) {
                organized.add(event);
                // Set once for each match; all matches share the same organization id. If nothing
                // matches, the title stays as it was and the list is emptied.
                toolbar.setTitle(event.organization().name());
            }
        }
        adapter.setItems(organized);
    }

    @Override
    public void setReloading(boolean reloading) {
    }

    @Override
    public void showEmptySearch(boolean show, String query) {
    }

    @Override
    public void showEmptyState(boolean show) {
    }
}
