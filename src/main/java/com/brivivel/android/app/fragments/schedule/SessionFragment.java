/*
 * Session detail screen that acts as the view for four presenters: recommendations, registration,
 * session modification and ticket modification. onStart attaches all four, giving the registration
 * presenter the session id and the registering ticket id from the params, and onStop detaches
 * them. onViewCreated inflates the reminder menu and builds a snapping horizontal pager of
 * recommended sessions with a dots indicator. When registration is enabled, a status bar is added
 * at the bottom of the coordinator and the recommendations are emptied; otherwise recommendations
 * are requested and arrive through onRecommendationsUpdated. In ticket registration mode, menu
 * items, rating, speaker navigation, map items and reminder updates are suppressed.
 */
package com.brivivel.android.app.fragments.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.schedule.actions.ModifySessionClickListener;
import app.schedule.actions.DisableReminderAction;
import app.schedule.actions.EnableReminderAction;
import app.schedule.actions.RecommendedSessionConsumer;
import app.schedule.actions.SessionDiffCallback;
import app.schedule.actions.SessionMenuItemClickListener;
import app.schedule.actions.ShowTicketsSheetConsumer;

import butterknife.BindDimen;
import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.delegates.StaticTimezoneProvider;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.SchedulesState;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.items.Booth;
import com.brivivel.android.app.model.features.items.InteractiveMap;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.registration.RegistrationTicket;
import com.brivivel.android.app.mvp.schedule.RecommendedSessionListPresenter;
import com.brivivel.android.app.mvp.schedule.RegistrationSession;
import com.brivivel.android.app.mvp.schedule.RegistrationSessionPresenter;
import com.brivivel.android.app.mvp.schedule.SessionRegistrationModificationPresenter;
import com.brivivel.android.app.mvp.schedule.TicketRegistrationModificationPresenter;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.SessionParams;
import com.brivivel.android.app.utils.Reminder;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.DefaultItemAnimator;
import com.brivivel.android.app.widget.RecyclerViewDotsIndicator;
import com.brivivel.android.app.widget.behavior.BottomBarBehavior;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.brivivel.android.app.widget.decorators.BetweenItemsDecoration;
import com.brivivel.android.app.widget.listeners.SnapHelperPageChangeListener;
import com.yheriatovych.reductor.Cursor;

import androidx.recyclerview.widget.PagerSnapHelper;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.threeten.bp.ZoneId;

public class SessionFragment extends BaseSessionFragment implements RecommendedSessionListPresenter.View,
        RegistrationSessionPresenter.View,
        SessionRegistrationModificationPresenter.View,
        TicketRegistrationModificationPresenter.View {

    /**
     * Request code used when opening a recommended session; onActivityResult matches it to read
     * back a discarded session id.
     */
    private static final int RECOMMENDED_SESSION_REQUEST_CODE = 101;

    @BindView(R.id.coordinator_layout)
    public CoordinatorLayout coordinatorLayout;
    @BindView(R.id.scroll_view)
    public NestedScrollView vScrollView;
    @BindView(R.id.details_content)
    public LinearLayout sessionContentLayout;
    @BindView(R.id.session_recommendations_container)
    public LinearLayout vSessionRecommendationsContainer;
    @BindView(R.id.session_recommendations_pager)
    public RecyclerView vSessionRecommendationsPager;
    @BindView(R.id.session_recommendations_pager_dots_indicator)
    public RecyclerViewDotsIndicator vIndicator;

    /**
     * Padding passed to the recommendations adapter.
     */
    @BindDimen(R.dimen.margin_small)
    public int recommendationsPagerLeftRightPadding;
    /**
     * Gap between recommendation cards, applied through BetweenItemsDecoration.
     */
    @BindDimen(R.dimen.margin_extra_small)
    public int dBetweenRecommendationsMargin;

    /**
     * The controller and presenters are not assigned in this class; injectMembers passes this
     * fragment to component.inject.
     */
    public SessionReminderController reminderController;
    public RecommendedSessionListPresenter recommendedSessionsPresenter;
    public RegistrationSessionPresenter registrationSessionPresenter;
    public SessionRegistrationModificationPresenter modificationPresenter;
    public TicketRegistrationModificationPresenter ticketRegistrationModificationPresenter;

    /**
     * The foreground color from this cursor's state tints the reminder menu icon.
     */
    public Cursor<AppearanceSettings.Colors> colorsCursor;

    /**
     * Created in setupSessionRecommendations; onRecommendationsUpdated replaces its sessions list
     * and dispatches the differences.
     */
    private SessionRecommendationsAdapter sessionRecommendationsAdapter;

    /**
     * Kept so onDestroyView can remove the listener if it never removed itself.
     */
    private ViewTreeObserver.OnScrollChangedListener recommendationsScrollListener;

    /**
     * Returns null until R.menu.menu_session_reminder has been inflated into the toolbar by
     * setupRegistrationSessionMenu.
     */
    private MenuItem getReminderMenuItem() {
        return toolbar.getMenu().findItem(R.id.menu_reminder);
    }

    /**
     * Null until setupRegistrationBottomBar has inflated the status layout into the coordinator.
     */
    private View getStatusLayout() {
        return coordinatorLayout.findViewById(R.id.session_registration_status_layout);
    }

    /**
     * Reuses a bar that already exists, so repeated calls never add a second bar; only a newly
     * inflated bar gets a BottomBarBehavior.
     */
    private void setupRegistrationBottomBar() {
        final View statusLayout;
        if (getStatusLayout() == null) {
            // inflate with a non-null root attaches the layout to the coordinator and returns the
            // coordinator, which is why the bar is then looked up by id.
            statusLayout = LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.layout_session_registration_status, coordinatorLayout)
                    .findViewById(R.id.session_registration_status_layout);

            CoordinatorLayout.LayoutParams paramsBottom = (CoordinatorLayout.LayoutParams) statusLayout.getLayoutParams();
            paramsBottom.setBehavior(new BottomBarBehavior());
        } else {
            statusLayout = getStatusLayout();
        }

        // Pad the main content by the bar's height once the bar has been laid out
        statusLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final View statusLayout = getStatusLayout();
                // The bar's measured height becomes the content's bottom padding so the end of the
                // content can scroll clear of the bar; a 56px bar gives padding (0, 0, 0, 56), and
                // any left, top or right padding is reset to 0.
                final int totalContentPadding = statusLayout.getMeasuredHeight();

                sessionContentLayout.setPadding(0, 0, 0, totalContentPadding);
                // Runs once: after the first layout the listener is removed, so a later change in
                // the bar's height does not update the padding.
                statusLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void setupRegistrationSessionMenu() {
        toolbar.inflateMenu(R.menu.menu_session_reminder);
        getReminderMenuItem().setOnMenuItemClickListener(new SessionMenuItemClickListener(this));
    }

    private void setupSessionRecommendations() {
        vSessionRecommendationsPager.addItemDecoration(new BetweenItemsDecoration(dBetweenRecommendationsMargin));

        // PagerSnapHelper settles the pager on one card at a time, which gives the page index used
        // below.
        final SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(vSessionRecommendationsPager);

        vSessionRecommendationsPager.addOnScrollListener(new SnapHelperPageChangeListener(snapHelper, vSessionRecommendationsPager.getLayoutManager()) {
            @Override
            public void onPageSelected(int position) {
                // The position indexes the adapter's current sessions list, so each page that is
                // snapped to is reported as shown.
                recommendedSessionsPresenter.onRecommendedSessionShown(sessionRecommendationsAdapter.sessions.get(position));
            }
        });

        sessionRecommendationsAdapter = new SessionRecommendationsAdapter(
                getContext(),
                reminderController,
                new RecommendedSessionConsumer(this),
                recommendationsPagerLeftRightPadding
        );
        vSessionRecommendationsPager.setAdapter(sessionRecommendationsAdapter);
        vIndicator.attachToSnapHelper(snapHelper, vSessionRecommendationsPager, sessionRecommendationsAdapter);
        vSessionRecommendationsPager.setItemAnimator(new DefaultItemAnimator());

        // Reports the first recommendation once, when the pager first becomes visible inside the
        // scroll view while the adapter has items. If the list is still empty, the listener stays
        // and checks again on the next scroll.
        recommendationsScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                final Rect scrollBounds = new Rect();
                vScrollView.getHitRect(scrollBounds);

                if (vSessionRecommendationsPager.getLocalVisibleRect(scrollBounds)) {
                    if (sessionRecommendationsAdapter.getItemCount() > 0) {
                        recommendedSessionsPresenter.onRecommendedSessionShown(sessionRecommendationsAdapter.getSession(0));
                        // Removes itself from the scroll view's current observer; onDestroyView
                        // covers the case where it never fires.
                        vScrollView.getViewTreeObserver().removeOnScrollChangedListener(this);
                    }
                }
            }
        };
        vScrollView.getViewTreeObserver().addOnScrollChangedListener(recommendationsScrollListener);
    }

    /**
     * The picked Reminder feeds a second dialog offering to apply its minutes to every registered
     * session, with enable and disable actions.
     */
    private void showReminderPickerDialog() {
        SessionRegistrationDialogs.showReminderDialog(
                getFragmentManager(),
                this::showSetReminderForAllRegisteredSessionsDialog
        );
    }

    private void showSetReminderForAllRegisteredSessionsDialog(Reminder reminder) {
        SessionRegistrationDialogs.showSetReminderForAllRegisteredSessionsDialog(
                getContext(),
                reminder.getMinutes(),
                new EnableReminderAction(this, reminder),
                new DisableReminderAction(this, reminder)
        );
    }

    /**
     * Logs the tap, then opens the picker; returning true marks the menu click as handled.
     */
    public boolean onReminderItemClicked(MenuItem item) {
        Logbook.logRegistrationTapReminder();
        showReminderPickerDialog();
        return true;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public boolean isRatingSupported() {
        // Rating is offered only outside ticket registration mode.
        return !isTicketRegistrationMode();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the recommended-session screen is handled; it must carry
        // extras with the "discarded_session" id, or reading them throws.
        if (requestCode == RECOMMENDED_SESSION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            final String discardedSessionId = data.getExtras().getString("discarded_session");
            recommendedSessionsPresenter.onRecommendedSessionDiscarded(discardedSessionId);
        }
    }

    @Override
    public void onRegistrationEnabled(boolean enabled) {
        final Menu toolbarMenu = toolbar.getMenu();
        final MenuItem bookmarkItem = toolbarMenu.findItem(R.id.menu_bookmark);
        // The bookmark item is shown only while registration is disabled.
        bookmarkItem.setVisible(!enabled);

        if (enabled) {
            setupRegistrationBottomBar();
            // Registration replaces recommendations: an empty list hides the container, and the
            // system zone only feeds the timezone provider for that empty list.
            onRecommendationsUpdated(Collections.emptyList(), ZoneId.systemDefault());
        } else {
            // The recommendations for this session id come back through onRecommendationsUpdated.
            recommendedSessionsPresenter.updateRecommendedSessions(sessionId);
        }
    }

    @Override
    public void onShowRegistrationInfo(RegistrationSession session, RegistrationTicket ticket, boolean isEnabled) {
        // Expects the status bar to exist already, which onRegistrationEnabled(true) ensures
        // through setupRegistrationBottomBar.
        View statusLayout = getStatusLayout();
        // A new holder is bound on every call; tapping the status view starts modification for
        // this session and ticket.
        SessionStatusViewHolder statusViewHolder = new SessionStatusViewHolder(statusLayout, new ShowTicketsSheetConsumer(this));
        statusViewHolder.getSessionRegistrationStatusView().setOnClickListener(new ModifySessionClickListener(this, session, ticket));
        statusViewHolder.bindData(session, isEnabled, ticket, isTicketRegistrationMode());
    }

    @Override
    public void onModificationError(SchedulesState.ErrorType errorType) {
        // The error type is not inspected; every modification error shows the same general alert.
        Utils.showGeneralErrorAlert(requireContext());
    }

    @Override
    public void onModificationDisabled(RegistrationSession session) {
        SessionRegistrationDialogs.showModificationDisabledDialog(getContext(), session);
    }

    @Override
    public void onShowModificationConfirmation(
            RegistrationSession session,
            RegistrationTicket ticket,
            ZoneId zone,
            List<? extends Session> allSessions,
            Function0<Unit> onConfirm
    ) {
        SessionRegistrationDialogs.showModificationDialog(
                getContext(),
                getFragmentManager(),
                session,
                zone,
                allSessions,
                () -> onConfirm.invoke()
        );
    }

    @Override
    public void onShowTicketRegistrationConfirmation(RegistrationSession session, RegistrationTicket ticket, Function0<Unit> onConfirm) {
        TicketRegistrationDialogsKt.showOpenConfirmation(new MaterialDialog.Builder(requireContext()), session, onConfirm);
    }

    @Override
    public void onShowTicketRegistrationModifyConfirmation(
            RegistrationSession session,
            List<? extends Session> registeredSessions,
            ZoneId zoneId,
            Function0<Unit> onConfirm) {
        // Falls back to the session's own zone when the presenter passes no zone.
        ZoneId timeZone = zoneId == null ? session.settings().zoneId() : zoneId;
        TicketRegistrationDialogsKt.showModifyConfirmation(
                requireContext(),
                requireFragmentManager(),
                session,
                registeredSessions,
                timeZone,
                onConfirm
        );
    }

    @Override
    public void onRecommendationsUpdated(List<Session> sessions, ZoneId timeZoneId) {
        // The time zone is set before the diff, so items rebound by the diff format their times in
        // the new zone.
        sessionRecommendationsAdapter.sessionDelegate.setTimezoneProvider(new StaticTimezoneProvider(timeZoneId));

        // The old list is captured before replacement so DiffUtil can compare old and new and send
        // item-level change notifications to the adapter.
        final List<Session> oldSessions = sessionRecommendationsAdapter.sessions;
        sessionRecommendationsAdapter.sessions = sessions;

        final DiffUtil.DiffResult diffResult =
                DiffUtil.calculateDiff(new SessionDiffCallback(
                        sessionRecommendationsAdapter,
                        oldSessions,
                        sessions
                ));
        diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(sessionRecommendationsAdapter));

        // An empty list hides the whole container; with one session only the dots are hidden,
        // since there is a single page; with two or more, both are shown.
        vSessionRecommendationsContainer.setVisibility(sessions.isEmpty() ? View.GONE : View.VISIBLE);
        vIndicator.setVisibility(sessions.size() == 1 ? View.GONE : View.VISIBLE);

        invalidateDescriptionState();
    }

    @Override
    public void showRecommendedSession(Session session) {
        // Opened for a result with the request code, so a discard made on that screen comes back
        // through onActivityResult.
        contentSwitcher().switchContentForResult(
                ContentTypes.RECOMMENDED_SESSION,
                SessionParams.create(session),
                RECOMMENDED_SESSION_REQUEST_CODE
        );
    }

    @Override
    public void bindInteractiveMapItems(AppStageConfig config, List<Pair<Booth, InteractiveMap>> interactiveMapItems, Session session) {
        // Map items are bound only outside ticket registration mode.
        if (!isTicketRegistrationMode()) {
            super.bindInteractiveMapItems(config, interactiveMapItems, session);
        }
    }

    @Override
    public void onSpeakerSelected(Speaker speaker) {
        // Speaker navigation is ignored in ticket registration mode.
        if (!isTicketRegistrationMode()) {
            super.onSpeakerSelected(speaker);
        }
    }

    @Override
    public void onReminderUpdated(Reminder reminder) {
        // The reminder item is hidden in ticket mode by onViewCreated; returning here keeps later
        // updates from showing it again.
        if (isTicketRegistrationMode()) {
            return;
        }
        final MenuItem reminderMenuItem = getReminderMenuItem();

        // HIDDEN hides the item; any other reminder shows it with its own icon tinted to the
        // current foreground color.
        if (reminder == Reminder.HIDDEN) {
            reminderMenuItem.setVisible(false);
        } else {
            final Context context = getContext();
            final int tintColor = colorsCursor.getState().foreground();
            final Drawable reminderMenuIcon = Utils.tintedDrawable(context, reminder.getIconId(), tintColor);

            reminderMenuItem.setVisible(true);
            reminderMenuItem.setIcon(reminderMenuIcon);
        }
    }

    @Override
    public void openTicketRegistration(RegistrationTicket ticket) {
        contentSwitcher().switchContent(ContentTypes.TICKET_SESSION_REGISTRATION, new TicketRegistrationParams(ticket));
    }

    ///////////////////////////////////////////////////////////////////////////
    // Lifecycle
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onStart() {
        super.onStart();

        recommendedSessionsPresenter.attachView(this);
        // Params must be SessionParams, or this cast throws; the ticket id from the params tells
        // the presenter which ticket is being registered.
        registrationSessionPresenter.attachView(this, sessionId, ((SessionParams) getParams(this)).getRegisteringTicketID());
        modificationPresenter.attachView(this);
        // The schedule id is set only when the session is already loaded at start.
        if (session != null) {
            modificationPresenter.setScheduleId(session.settings().featureId());
        }
        ticketRegistrationModificationPresenter.attachView(this);
        reminderController.update();
    }

    @Override
    public void onStop() {
        // Presenters are detached before super.onStop.
        registrationSessionPresenter.detachView();
        recommendedSessionsPresenter.detachView();
        modificationPresenter.detachView();
        ticketRegistrationModificationPresenter.detachView();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Guards against a second call and, by nulling the field afterwards, drops the reference
        // to the listener, which holds the old views.
        if (recommendationsScrollListener != null) {
            // The view has left the window by now, so the listener is removed from the window's
            // observer, which took it when the view was attached.
            final ViewTreeObserver observer = requireActivity().getWindow().getDecorView().getViewTreeObserver();
            // Removing a listener from an observer that is no longer alive throws, hence the
            // check.
            if (observer.isAlive()) {
                observer.removeOnScrollChangedListener(recommendationsScrollListener);
            }
            recommendationsScrollListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The menu is inflated first so the ticket-mode block below can find the bookmark,
        // reminder and notes items; findItem would return null otherwise.
        setupRegistrationSessionMenu();
        setupSessionRecommendations();

        // Ticket registration mode hides three toolbar items: bookmark, reminder and notes.
        if (isTicketRegistrationMode()) {
            toolbar.getMenu().findItem(R.id.menu_bookmark).setVisible(false);
            toolbar.getMenu().findItem(R.id.menu_reminder).setVisible(false);
            toolbar.getMenu().findItem(R.id.menu_notes).setVisible(false);
        }
    }
}
