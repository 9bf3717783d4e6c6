/*
 * Shows one event's card from EventCardParams and hands every user action to the injected
 * EventCardPresenter, which answers through the View callbacks below. onCreate gives the presenter
 * the params. onViewCreated builds the toolbar and the content adapter's click delegates, renders
 * the event already carried in the params, and only then attaches the view; onDestroyView detaches
 * it. The check-in button shows its loader from onShowProgress, and onEventReceived and most
 * outcome callbacks clear it again. An event-code prompt runs in a modal activity whose result
 * comes back through onActivityResult under REQUEST_EVENT_CODE.
 */
package com.brivivel.android.app.fragments.event;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.adapters.events.card.EventContentAdapter;
import com.brivivel.android.app.adapters.events.card.listeners.LocationClickDelegate;
import com.brivivel.android.app.adapters.events.card.listeners.OrganizerClickDelegate;
import com.brivivel.android.app.adapters.events.card.listeners.PhotoGalleryClickDelegate;
import com.brivivel.android.app.adapters.events.card.listeners.VideoGalleryClickDelegate;
import com.brivivel.android.app.adapters.features.listeners.SeeAllFeatureClickDelegate;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.FeatureListBottomSheet;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventJoinResponse;
import com.brivivel.android.app.model.events.EventOrganizer;
import com.brivivel.android.app.mvp.events.EventCardPresenter;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.NavigationParams;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.EventCardParams;
import com.brivivel.android.app.ui.navigation.params.FindEventParams;
import com.brivivel.android.app.ui.navigation.params.OrganizationCardParams;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;
import com.brivivel.android.app.ui.navigation.params.UpdateProfileParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.recyclerview.ParentRecyclerView;
import com.brivivel.android.app.widget.ProgressBrivivelButton;
import com.brivivel.android.app.widget.header.EventCardHeaderContentImpl;
import com.brivivel.android.app.widget.header.HeaderView;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Map;

import javax.inject.Inject;

import app.fragments.event.listeners.CancelDialogCallback;
import app.fragments.event.listeners.CloseClick;
import app.fragments.event.listeners.CopyEmailDialogCallback;
import app.fragments.event.listeners.FeatureConsumer;
import app.fragments.event.listeners.OpenLocationAction;
import app.fragments.event.listeners.OpenOrganizationAction;
import app.fragments.event.listeners.PhotoGalleryConsumer;
import app.fragments.event.listeners.PhotoItemClickListener;
import app.fragments.event.listeners.SendEmailDialogCallback;
import app.fragments.event.listeners.VideoGalleryConsumer;
import app.fragments.event.listeners.VideoItemClickListener;
import butterknife.OnClick;

/**
 * The card of one event of the hub: its header, description, location, organizer and featured
 * features, with the button that joins (checks in to) the event and, where the event sells them,
 * the one that buys tickets.
 */
public class EventCardFragment extends BaseAppFragment
        implements AppStageInjectable,
        ParametrizedFragment<EventCardParams>,
        EventCardPresenter.View,
        FeatureListBottomSheet.FeatureBottomSheetClickHandler {

    /**
     * Tags the event-password modal so onActivityResult can recognise its result.
     */
    private static final int REQUEST_EVENT_CODE = 31;
    private static final String SOURCE_KEY = "event-card";

    public FrameLayout toolbarFrame;
    public Toolbar toolbar;
    public HeaderView headerView;
    public ProgressBrivivelButton buttonCheckIn;
    public BrivivelButton buttonBuyTickets;
    public ParentRecyclerView recyclerView;
    public MaterialProgressView progressView;
    /**
     * May be null, so check it before any use.
     */
    @Nullable
    public RoundedImageView eventIconView;

    @Inject
    public EventCardPresenter eventCardPresenter;

    @Inject
    public KeenHelper keenHelper;

    /**
     * Created with the fragment; onViewCreated registers its click delegates and sets it on the
     * list.
     */
    private final EventContentAdapter contentAdapter = new EventContentAdapter();

    /**
     * Stays null until setAppColors runs; until then onEventReceived skips building the header.
     */
    private AppearanceSettings.Colors colors;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_event_card;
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
    public String getTitle(Context context) {
        // The title comes from the event in the navigation params, not from any later event sent
        // by the presenter.
        return getParams().getEvent().card().name();
    }

    @Override
    public EventCardParams getParams() {
        return getParams(this);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets the params here, before any view exists, so it already has them when
        // attachView runs in onViewCreated.
        eventCardPresenter.init(getParams());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // The back arrow closes the card through CloseClick, which holds this fragment.
        toolbar.setNavigationOnClickListener(new CloseClick(this));

        // Each delegate links clicks on one kind of content row to an action that calls back into
        // this fragment.
        contentAdapter.registerClickDelegate(new LocationClickDelegate(new OpenLocationAction(this)));
        contentAdapter.registerClickDelegate(new OrganizerClickDelegate(new OpenOrganizationAction(this)));
        contentAdapter.registerClickDelegate(new PhotoGalleryClickDelegate(
                new PhotoGalleryConsumer(this), new PhotoItemClickListener(this), EventContentAdapter.TYPE_PHOTO_GALLERY));
        contentAdapter.registerClickDelegate(new VideoGalleryClickDelegate(
                new VideoGalleryConsumer(this), new VideoItemClickListener(this), EventContentAdapter.TYPE_VIDEO_GALLERY));
        // The four feature sections share one delegate kind and differ only in the content type
        // passed to it.
        for (int type : new int[]{EventContentAdapter.TYPE_FEATURE_SPEAKERS, EventContentAdapter.TYPE_FEATURE_SPONSORS,
                EventContentAdapter.TYPE_FEATURE_EXHIBITORS, EventContentAdapter.TYPE_FEATURE_ABOUT}) {
            contentAdapter.registerClickDelegate(new SeeAllFeatureClickDelegate(type, new FeatureConsumer(this)));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(contentAdapter);

        // The event from the params is drawn at once, so the card has content before the presenter
        // reports. attachView comes after, so any updates the presenter then sends reach a fully
        // built view.
        onEventReceived(getParams().getEvent());
        eventCardPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        // Detaching before super stops presenter callbacks from touching views that are about to
        // be released.
        eventCardPresenter.detachView();
        super.onDestroyView();
    }

    @OnClick(R.id.button_check_in)
    public void onJoinClick() {
        eventCardPresenter.checkIn(true);
    }

    @OnClick(R.id.button_buy_tickets)
    public void onBuyTicketsClick() {
        eventCardPresenter.buyTickets();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data counts; for example, leaving the password screen with
        // RESULT_CANCELED does nothing.
        if (requestCode == REQUEST_EVENT_CODE && resultCode == Activity.RESULT_OK && data != null) {
            EventJoinResponse joinResponse = (EventJoinResponse) data.getExtras()
                    .get(EventPasswordFragment.RESULT_PARAM_JOIN_RESPONSE);
            // The join response from the password screen lets the presenter carry on with the
            // check-in.
            eventCardPresenter.onCodeVerified(joinResponse);
        }
    }

    @Override
    public void setAppColors(AppearanceSettings.Colors colors) {
        this.colors = colors;
        // Only the toolbar is recoloured here; the header picks up the colours on the next
        // onEventReceived.
        toolbarFrame.setBackgroundColor(colors.background());
        toolbar.setTitleTextColor(colors.text());
    }

    @Override
    public void onEventReceived(Event event) {
        // An event has arrived, so both the page progress and the button loader are hidden.
        progressView.setVisibility(View.GONE);
        buttonCheckIn.showLoader(false);
        toolbar.setTitle(event.card().name());
        if (colors != null) {
            headerView.setContent(new EventCardHeaderContentImpl(getContext(), event.card(), colors));
        }
        // One button serves both cases: it reads "open" if the user has already checked in and
        // "join" otherwise, and onJoinClick sends both to the presenter.
        buttonCheckIn.setText(event.checkedIn() ? R.string.open : R.string.join);
        // The tickets button is shown only for events with custom ticketing, and then takes its
        // label from the event's buttonTitle.
        buttonBuyTickets.setVisibility(event.card().hasCustomTicketing() ? View.VISIBLE : View.GONE);
        if (event.card().hasCustomTicketing()) {
            buttonBuyTickets.setText(event.card().buttonTitle());
        }
        // The adapter receives the whole event and builds the card's sections from it.
        contentAdapter.setEvent(event);
    }

    @Override
    public void onShowProgress() {
        buttonCheckIn.showLoader(true);
    }

    @Override
    public void onOpenEvent(Event event, boolean justJoined) {
        buttonCheckIn.showLoader(false);
        // Opens the event in a new activity and finishes the current one, so going back does not
        // return to this card.
        startActivity(IntentUtils.createOpenEventIntent(getActivity(), getBaseActivity().appId, event.id()));
        getBaseActivity().finish();
    }

    @Override
    public void onUpdateUserProfile(Map<String, String> suggestedFields) {
        // The suggested field values are passed on to the update-profile screen.
        contentSwitcher().switchContent(ContentTypes.UPDATE_PROFILE, UpdateProfileParams.create(suggestedFields));
    }

    @Override
    public void onEventCodeRequested(Event event) {
        buttonCheckIn.showLoader(false);
        // The password fragment runs inside ModalActivity; the verified join comes back through
        // onActivityResult.
        startActivityForResult(ModalActivity.intent(getBaseActivity(),
                ContentSwitcherCompat.asFragment(FindEventParams.findAndJoin(event), EventPasswordFragment.class)),
                REQUEST_EVENT_CODE);
    }

    @Override
    public void onOpenOrganization(EventOrganizer organizer) {
        contentSwitcher().switchContent(ContentTypes.ORGANIZATION_CARD, OrganizationCardParams.create(organizer));
    }

    @Override
    public void onOpenLocation(Uri locationUri) {
        // The string resource is the message IntentUtils uses for the case where no app can show
        // the location.
        IntentUtils.safeStartActivity(getContext(), new Intent(Intent.ACTION_VIEW, locationUri), R.string.no_maps_application);
    }

    @Override
    public void onBuyTickets(String link) {
        IntentUtils.openBrowser(getContext(), link);
    }

    @Override
    public void onCompleteProfileRequired(FlowUtils.LoginAction loginAction) {
        buttonCheckIn.showLoader(false);
        // Sends the user to sign-up with new, empty params.
        contentSwitcher().switchContent(ContentTypes.SIGN_UP, SignUpParams.create());
    }

    @Override
    public void onRegistrationClosed(String organizerEmail) {
        buttonCheckIn.showLoader(false);
        // The address shown and offered in the dialog is derived from the organizer's email.
        String email = IntentUtils.getSupportEmail(organizerEmail);
        // The dialog offers three ways out: send an email, copy the address, or cancel.
        new MaterialDialog.Builder(getContext())
                .title(R.string.registration_closed)
                .content(R.string.please_contact_event_organizer, email)
                .positiveText(R.string.send_email)
                .neutralText(R.string.copy_email_address)
                .negativeText(android.R.string.cancel)
                .onPositive(new SendEmailDialogCallback(this, email))
                .onNeutral(new CopyEmailDialogCallback(this, email))
                .onNegative(CancelDialogCallback.instance)
                .show();
    }

    @Override
    public void onCheckInFailed(Throwable error) {
        // A failed check-in is reported exactly like a failed load.
        onEventLoadError(error);
    }

    @Override
    public void onEventLoadError(Throwable error) {
        buttonCheckIn.showLoader(false);
        progressView.setVisibility(View.GONE);
        // The user sees a generic message; the final string labels this error.
        Utils.userError(getContext(), error, getString(R.string.could_not_proceed_at_the_moment_error),
                "Event card error");
    }

    @Override
    public void onBottomSheetItemClicked(GuideItem item) {
        // Opens the item chosen in the feature bottom sheet.
        contentSwitcher().switchContent(NavigationParams.fromObjectItem(item));
    }
}
