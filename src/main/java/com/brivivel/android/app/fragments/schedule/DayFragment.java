/*
 * Shows one day's sessions in a RecyclerView with sticky headers, or one of three empty states: no
 * content, no registered sessions, or no tickets. In onStart it attaches two presenters with the
 * day's date and feature id, and detaches them in onStop. While attached, the presenters call back
 * through the View methods to push session lists, empty states, dialogs and navigation. If the
 * parent fragment implements DayHost, this fragment reports loaded sessions, scroll deltas and the
 * list position to it, each keyed by the day's date.
 */
package com.brivivel.android.app.fragments.schedule;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.schedule.actions.ModifyTicketSessionConsumer;
import app.schedule.actions.RegistrationTicketClickListener;
import app.schedule.actions.LogoutDialogClickListener;
import app.navigation.params.FragmentArgs;
import app.widget.scrolling.RecyclerViewScroller;

import butterknife.BindColor;
import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.LogoutActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.guide.schedule.BaseSessionsAdapter;
import com.brivivel.android.app.adapters.guide.schedule.DaySessionsAdapter;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.SchedulesState;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.registration.RegistrationTicket;
import com.brivivel.android.app.mvp.schedule.RegistrationSession;
import com.brivivel.android.app.mvp.schedule.ScheduleDayPresenter;
import com.brivivel.android.app.mvp.schedule.SessionRegistrationModificationPresenter;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.ScheduleDayParams;
import com.brivivel.android.app.ui.navigation.params.SessionParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.actions.Action0;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.brivivel.android.app.widget.decorators.BottomItemSpaceDecoration;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;
import com.brivivel.android.app.widget.extensions.ListPosition;
import com.brivivel.android.app.widget.extensions.RecyclerViewExtensionsKt;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

public class DayFragment extends BaseAppFragment implements ParametrizedFragment,
        AppStageInjectable, ScheduleDayPresenter.View, SessionRegistrationModificationPresenter.View {

    @Inject public ScheduleDayPresenter presenter;
    @Inject public SessionReminderController mSessionReminderController;
    @Inject public SessionRegistrationModificationPresenter modificationPresenter;

    @Inject public KeenHelper mKeenHelper;

    @BindView(R.id.rv_sessions) public RecyclerView mRecyclerView;
    @BindView(R.id.no_content_container) public View mNoContentContainer;
    @BindView(R.id.tv_no_content) public TextView mNoContent;
    @BindView(R.id.no_content_description) public TextView noContentDescription;
    @BindView(R.id.no_content_button) public TextView noContentButton;
    @BindColor(R.color.primary) public int emailColor;
    @BindView(R.id.sticky_headers_layout) public StickyHeaderLayout mStickyHeaderLayout;

    /**
     * Created in onCreate, which runs once per fragment instance. The adapter therefore outlives
     * any recreation of the fragment's view.
     */
    private BaseSessionsAdapter mSessionsAdapter;
    private ScheduleDayParams params;
    /**
     * Stays null unless the parent fragment implements DayHost. Every host callback below checks
     * it first.
     */
    private DayHost parent;

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public ContentParams getParams() {
        return FragmentArgs.getContentParams(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast assumes this fragment's content params are ScheduleDayParams. Any other type
        // throws ClassCastException.
        params = (ScheduleDayParams) getParams(this);
        mSessionsAdapter = new DaySessionsAdapter(requireContext(), mSessionReminderController);
        if (getParentFragment() instanceof DayHost) {
            parent = ((DayHost) getParentFragment());
        }
    }

    @Override
    public void onIndicatePastSessions(boolean indicatePast) {
        mSessionsAdapter.indicatePastSessions(indicatePast);
    }

    @Override
    public void onLogout() {
        Intent intent = new Intent(getActivity(), LogoutActivity.class);
        // If LogoutActivity is already in the task, the activities above it are cleared and the
        // existing instance receives this intent instead of a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        BaseAppActivity.putArgs(intent, getBaseActivity().appId, null);
        startActivity(intent);
    }

    @Override
    public void onModificationDisabled(RegistrationSession session) {
        SessionRegistrationDialogs.showModificationDisabledDialog(getContext(), session);
    }

    @Override
    public void onModificationError(SchedulesState.ErrorType errorType) {
        Utils.showGeneralErrorAlert(requireContext());
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saves the scroll position with the host on pause, so it can be restored for this date
        // later. A null position is not reported.
        if (parent != null) {
            ListPosition listPosition = RecyclerViewExtensionsKt.getListPosition(mRecyclerView);
            if (listPosition != null) {
                parent.onListPositionChanged(params.date, listPosition);
            }
        }
    }

    @Override
    public void onRegisteredSessionsEmpty(boolean modificationDisabled, RegistrationTicket ticket) {
        mNoContent.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                R.drawable.ic_no_registered_sessions, 0, 0);
        mNoContent.setText(R.string.no_registered_sessions);
        noContentDescription.setVisibility(View.VISIBLE);

        if (modificationDisabled) {
            Logbook.logRegistrationViewNoSessionsDisabled();
            noContentDescription.setText(R.string.modification_disabled_message);
            noContentButton.setVisibility(View.GONE);
        } else if (ticket.isRegisteredForSessions() == Boolean.FALSE) {
            noContentDescription.setText(R.string.modification_enabled_message);
            noContentButton.setText(R.string.modify_registration);
            noContentButton.setVisibility(View.VISIBLE);
            noContentButton.setOnClickListener(new RegistrationTicketClickListener(this, ticket));
        } else {
            Logbook.logRegistrationViewNoSessions();
            noContentDescription.setText(R.string.modification_by_exploring_full_schedule_message);
            noContentButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRegistrationEnabled(boolean isEnabled) {
        // onViewCreated always adds the divider decoration, so a count above 1 means a bottom
        // spacer was added earlier at index 0. Removing it first stops repeated calls from
        // stacking spacers. Example: the count is 1, so nothing is removed. With isEnabled false,
        // a 90dp spacer is inserted at 0 and the count becomes 2. The next call removes it again.
        if (mRecyclerView.getItemDecorationCount() > 1) {
            mRecyclerView.removeItemDecorationAt(0); //remove bottom space decorator
        }

        if (!isEnabled) {
            mRecyclerView.addItemDecoration(
                    new BottomItemSpaceDecoration(Utils.dipToPixels(getActivity(), 90)), 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the reminder controller, then redraws every row so they pick up its updated
        // state.
        mSessionReminderController.update();
        if (mSessionsAdapter != null) {
            mSessionsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSessionListUpdated(List<Session> sessions, ZoneId displayTimeZone) {
        // This method only toggles visibility. The empty container's text and buttons are filled
        // by the separate empty-state callbacks.
        if (sessions.isEmpty()) {
            mNoContentContainer.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mStickyHeaderLayout.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mStickyHeaderLayout.setVisibility(View.VISIBLE);
            mNoContentContainer.setVisibility(View.GONE);
        }
        // The time zone is set before the items so rows bind with it. The items are set even when
        // the list is empty, so old rows are cleared.
        mSessionsAdapter.setDisplayTimezone(displayTimeZone);
        mSessionsAdapter.setItems(sessions);
        // The sticky header is refreshed after the items change, so it matches the new list.
        mStickyHeaderLayout.doTheStickyThing(mRecyclerView, mSessionsAdapter);
        if (parent != null) {
            // The host is told on every update, including when the list is empty.
            parent.onSessionsLoaded(params.date, sessions);
        }
    }

    @Override
    public void onSessionsEmpty() {
        mNoContent.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                R.drawable.ic_content_empty, 0, 0);
        mNoContent.setText(R.string.no_content);
        noContentButton.setVisibility(View.GONE);
        noContentDescription.setVisibility(View.GONE);
    }

    @Override
    public void onShowModificationConfirmation(RegistrationSession session,
                                               RegistrationTicket ticket,
                                               ZoneId displayTZ,
                                               List<? extends Session> conflicts,
                                               Function0<Unit> onConfirm) {
        // The wildcard list is cast to List<Session> for the dialog helper. onConfirm::invoke
        // adapts the Kotlin Function0 to the dialog's callback type.
        SessionRegistrationDialogs.showModificationDialog(getContext(),
                getFragmentManager(), session, displayTZ, (List<Session>) conflicts, onConfirm::invoke);
    }

    @Override
    public void onShowTicketRegistrationConfirmation(RegistrationSession session,
                                                     RegistrationTicket registrationTicket,
                                                     Function0<Unit> onConfirm) {
        TicketRegistrationDialogsKt.showOpenConfirmation(
                new MaterialDialog.Builder(requireContext()), session, onConfirm);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenters are attached on every start and detached on every stop. They therefore
        // only call back into this fragment while it is started.
        presenter.attachView(this, params.date, params.featureId);
        modificationPresenter.attachView(this);
        modificationPresenter.setScheduleId(params.featureId);
    }

    @Override
    public void onStop() {
        // Both presenters are detached before super.onStop runs.
        presenter.detachView();
        modificationPresenter.detachView();
        super.onStop();
    }

    @Override
    public void onTicketsEmpty(String userEmail) {
        Logbook.logRegistrationViewNoTickets();
        mNoContent.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                R.drawable.ic_no_registered_sessions, 0, 0);
        mNoContent.setText(R.string.registration_not_found);
        // The email is placed into the message first. Both spans are then applied to where the
        // email appears in the text, making it bold and coloured with the primary colour.
        noContentDescription.setText(getString(R.string.no_registered_sessions_message, userEmail));
        Utils.textSpan(noContentDescription, userEmail, new StyleSpan(Typeface.BOLD));
        Utils.textSpan(noContentDescription, userEmail, new ForegroundColorSpan(emailColor));
        noContentButton.setText(R.string.switch_account);
        noContentButton.setOnClickListener(button -> {
            Logbook.logRegistrationTapSwitchAccount();
            showLogoutDialog();
        });
        noContentButton.setVisibility(View.VISIBLE);
        noContentDescription.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A session tap is reported to analytics first, then the content switches to that
        // session's details.
        mSessionsAdapter.setSessionClickListener(sessionItem -> {
            mKeenHelper.reportObjectDetails(params.featureId, sessionItem.type(),
                    sessionItem.id(), params.featureId, "feature");
            contentSwitcher().switchContent(ContentTypes.SESSION,
                    SessionParams.create(sessionItem));
        });

        mSessionsAdapter.setModificationClickListener(new ModifyTicketSessionConsumer(this));

        mRecyclerView.setAdapter(mSessionsAdapter);

        // Added once per view, this divider is the baseline decoration that onRegistrationEnabled
        // counts past.
        mRecyclerView.addItemDecoration(new TwoWayDividerDecoration(
                getActivity(), R.drawable.divider_guide_section_header,
                1, R.drawable.divider_guide_list));

        // The sticky header view is prepared by the adapter before the layout attaches it to the
        // list.
        mSessionsAdapter.prepareStickyHeaderView(mStickyHeaderLayout);
        mStickyHeaderLayout.attachToRecyclerView(mRecyclerView, mSessionsAdapter);

        // The scroll listener is only registered when a host exists. The position is saved each
        // time scrolling settles to idle, while every scroll step forwards its dx and dy.
        if (parent != null) {
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        ListPosition listPosition = RecyclerViewExtensionsKt.getListPosition(recyclerView);
                        if (listPosition != null) {
                            parent.onListPositionChanged(params.date, listPosition);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    parent.onSessionListScrolled(params.date, recyclerView, dx, dy);
                }
            });
        }
    }

    @Override
    public void openTicketRegistration(RegistrationTicket ticket) {
        contentSwitcher().switchContent(ContentTypes.TICKET_SESSION_REGISTRATION,
                new TicketRegistrationParams(ticket));
    }

    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.are_you_sure_you_want_to_log_out_on_this_device);
        builder.setPositiveButton(R.string.log_out, new LogoutDialogClickListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .create()
                .show();
    }

    /**
     * Returns true before onCreate has built the adapter. After that it returns true when the
     * adapter has zero items.
     */
    public boolean hasNoSessions() {
        if (mSessionsAdapter == null) {
            return true;
        } else {
            return mSessionsAdapter.getItemCount() == 0;
        }
    }

    public void scrollToSessionHeader(Session session, Action0 callback, boolean force) {
        // If the session has no header in the adapter, the callback runs at once, so the caller
        // still continues. Otherwise the callback and force are handed to the scroller.
        int position = mSessionsAdapter.getHeaderPositionFor(session);
        if (position == RecyclerView.NO_POSITION) {
            callback.call();
        } else {
            RecyclerViewScroller.scrollToPosition(mRecyclerView, position, callback, force);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_day;
    }

    /**
     * Returning false stops this fragment from tracking its own screen.
     */
    @Override
    public boolean shouldTrackScreen() {
        return false;
    }

    /**
     * Implemented by a parent fragment that hosts day pages. Each call carries the page's date, so
     * the host can tell which day sent it.
     */
    public interface DayHost {
        void onSessionListScrolled(LocalDate day, RecyclerView recyclerView, int dx, int dy);
        void onListPositionChanged(LocalDate day, ListPosition listPosition);

        void onSessionsLoaded(LocalDate day, List<Session> sessions);
    }
}
