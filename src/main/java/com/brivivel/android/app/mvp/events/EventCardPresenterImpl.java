/*
 * Drives an event card: it shows one event, keeps it current from the events provider, and runs
 * check-in from the login check, through an optional event code, to the server call that ends in
 * openEvent. init must run first, because attach starts its streams only when params are set and
 * the actions need loadedEvent. attach's streams live in the caller's CompositeDisposable. The
 * login check, the check-in request and the email-verification wait share innerSubscription, so
 * starting one cancels the one before. loadedEvent and joinResponse are shared by all these paths.
 */
package com.brivivel.android.app.mvp.events;

import android.content.SharedPreferences;
import android.net.Uri;

import app.events.callbacks.EmailVerifiedConsumer;
import app.events.callbacks.CheckinStartAction;
import app.events.callbacks.EventUpdatesMapper;
import app.events.callbacks.OpenLocationAction;
import app.events.callbacks.EmailVerifiedHandler;
import app.events.callbacks.ProfileErrorHandler;
import app.events.callbacks.EventCardLoadErrorConsumer;
import app.events.callbacks.EventCardCheckInErrorConsumer;
import app.events.callbacks.RegistrationClosedConsumer;
import app.events.callbacks.CompleteProfileConsumer;

import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.model.events.EventJoinResponse;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.EventsProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.rpc.RpcError;
import com.brivivel.android.app.ui.navigation.params.EventCardParams;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.ProfileUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.fasterxml.jackson.databind.JsonNode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class EventCardPresenterImpl extends BasePresenter<EventCardPresenter.View>
        implements EventCardPresenter {

    private final FlowUtils flowUtils;
    private final UserProfileProvider userProfileProvider;
    private final SharedPreferences appSharedPreferences;
    private final com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors> appColorsCursor;
    private final EventsProvider eventsProvider;
    private final KeenHelper keenHelper;
    /**
     * A pending join response, set by a successful check-in or by onCodeVerified and cleared by
     * openEvent once its suggested fields are read.
     */
    private EventJoinResponse joinResponse;
    private EventCardParams eventCardParams;
    private Event loadedEvent;
    /**
     * Armed by checkinIfVerified and reset atomically by the profile stream in attach, so one
     * arming triggers at most one verified-profile handling.
     */
    private final AtomicBoolean autoCheckin = new AtomicBoolean();

    /**
     * Created once in the constructor and kept across attaches. Each set() disposes what it held
     * before, so only one inner operation runs at a time.
     */
    private SerialDisposable innerSubscription;

    public EventCardPresenterImpl(@ForApplication SharedPreferences appSharedPreferences,
                                  com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors> appColorsCursor,
                                  EventsProvider eventsProvider,
                                  UserProfileProvider userProfileProvider,
                                  FlowUtils flowUtils, KeenHelper keenHelper) {
        this.flowUtils = flowUtils;
        this.userProfileProvider = userProfileProvider;
        this.appSharedPreferences = appSharedPreferences;
        this.appColorsCursor = appColorsCursor;
        this.eventsProvider = eventsProvider;
        this.keenHelper = keenHelper;

        innerSubscription = new SerialDisposable();
    }

    /**
     * Returns true only for two recognized errors. Code -32603 with "Registration is closed" or
     * "Permission denied" reports closed registration. Code -32610 with "Email verification
     * required" starts waiting for a verified profile. Any other pair returns false;
     * performCheckIn passes this method to RxUtils.handleRpcError together with
     * EventCardLoadErrorConsumer.
     */
    private boolean handleCheckInError(RpcError error) {
        if (error.code == -32603 &&
                ("Registration is closed".equals(error.message) || "Permission denied".equals(error.message))) {
            notifyRegistrationClosed(error);
            return true;
        } else if (error.code == -32610 &&
                "Email verification required".equals(error.message)) {
            notifyEmailVerificationRequired();
            return true;
        }
        return false;
    }


    /**
     * Relies on loadedEvent being non-null, which checkIn checks before subscribing. After a
     * completed login there are three outcomes. An attendee already checked in opens the event
     * with no new request. A card needing a code with none provided asks the view for one.
     * Otherwise check-in runs, with justJoined true only if the event is not yet attended.
     */
    private void handleLoginAction(boolean userInitiatedAction, FlowUtils.LoginAction loginAction) {
        if (FlowUtils.loginComplete(loginAction)) {
            if (loadedEvent.attendee() != null && loadedEvent.attendee().checkedIn()) {
                openEvent(loadedEvent, false);
            } else {
                if (loadedEvent.card().codeRequired() && eventCardParams.getProvidedEventCode() == null) {
                    withView(view -> view.onEventCodeRequested(loadedEvent));
                } else {
                    performCheckIn(!loadedEvent.attended());
                }
            }
        } else if (userInitiatedAction) {
           withView(new CompleteProfileConsumer(loginAction));
        }
    }

    /**
     * Replaces the current inner operation with a wait on profile updates. Empty values are
     * skipped, and each present profile goes to EmailVerifiedHandler on the main thread.
     */
    private void notifyEmailVerificationRequired() {
        innerSubscription.set(
                userProfileProvider.profileUpdates()
                .compose(RxUtils.filterOptionalPresent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmailVerifiedHandler(this),
                        new ProfileErrorHandler(this)));
    }

    private void notifyRegistrationClosed(RpcError error) {
        // Stays empty when the error carries no JSON payload, and asText("") also gives an empty
        // string for a missing field, so the consumer gets text rather than null.
        String organizerEmail = "";
        JsonNode payload = error.error instanceof JsonNode ? (JsonNode) error.error : null;
        if (payload != null) {
            organizerEmail  = payload.path("organizerEmail").asText("");
        }

        withView(new RegistrationClosedConsumer(organizerEmail));
    }

    private void openEvent(final Event event, final boolean justJoined) {
        withView(view -> {
            Map<String, String> suggestedFields = null;
            // The response is read and cleared first, so the event stream in attach, which opens
            // whenever joinResponse is set, cannot reopen the event for the same response.
            if (joinResponse != null) {
                suggestedFields = joinResponse.suggestedFields();
            }
            joinResponse = null;

            Utils.eventOpened(event.id(), appSharedPreferences);

            Logbook.logEventCheckIn(event.card().name());
            if (justJoined) {
                Logbook.logEventOpen("event_card_checked_in");
            } else {
                Logbook.logEventOpen("event_card");
            }

            keenHelper.reportCheckin(event.id(), justJoined);

            view.onOpenEvent(event, justJoined);

            if (suggestedFields != null && !suggestedFields.isEmpty()) {
                view.onUpdateUserProfile(suggestedFields);
            }
        });
    }

    /**
     * The provided code is read at call time and may be null when the card needs none. On success
     * the response is stored before openEvent, so its suggested fields reach the view.
     */
    private void performCheckIn(boolean justJoined) {
        withView(View::onShowProgress);

        String eventCode = eventCardParams.getProvidedEventCode();
        innerSubscription.set(
                eventsProvider.checkin(loadedEvent, eventCode)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new CheckinStartAction(this))
                    .subscribe(joinResponse -> {
                            this.joinResponse = joinResponse;
                            openEvent(loadedEvent, justJoined);
                        },
                        RxUtils.handleRpcError(
                                this::handleCheckInError, new EventCardLoadErrorConsumer(this))));
    }

    @Override
    public void buyTickets() {
        if (loadedEvent != null) {
            withView(view -> view.onBuyTickets(loadedEvent.card().buttonLink()));
        }
    }

    @Override
    public void checkIn(boolean userInitiatedAction) {
        if (loadedEvent != null) {
          innerSubscription.set(
                flowUtils.loginActionRequired()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        loginAction -> handleLoginAction(userInitiatedAction, loginAction),
                        new EventCardCheckInErrorConsumer(this)));
        }
    }

    @Override
    public void checkinIfVerified() {
        // Only arms the flag; the next verified profile seen by the stream in attach is passed to
        // EmailVerifiedConsumer.
        autoCheckin.set(true);
    }

    @Override
    public void detachView() {
        // An empty disposable cancels any running inner operation but keeps innerSubscription
        // usable for the next attach, which disposing it would not.
        Disposable emptyDisposable = Disposable.empty();
        innerSubscription.set(emptyDisposable);
        super.detachView();
    }

    /**
     * Requires init to have run, because eventCardParams is read without a null check.
     */
    public boolean matchesEvent(Event event) {
        return event.id().equals(eventCardParams.getEventId());
    }

    /**
     * Validates every featured feature of each emitted event, including the initial one, and
     * passes the same event on.
     */
    private Event processCardFeatures(Event event) {
        for (Feature feature : event.card().featuredFeatures()) {
            feature.postParseValidate();
        }

        return event;
    }

    @Override
    public void ignoreEvent() {
        if (loadedEvent != null) {
            eventsProvider.ignore(loadedEvent);
        }
    }

    @Override
    public void init(EventCardParams eventCardParams) {
        this.eventCardParams = eventCardParams;
        this.loadedEvent = eventCardParams.getEvent();
    }

    @Override
    public void onCodeVerified(EventJoinResponse joinResponse) {
        this.joinResponse = joinResponse;
        if (loadedEvent != null) {
            openEvent(loadedEvent, true);
        }
    }

    @Override
    public void openLocation() {

        EventCard card = loadedEvent.card();
        // Locale.US keeps a dot as the decimal separator, and %f gives six decimals. For example,
        // lat 52.5, lng 13.4 and venue "Main Hall" give
        // geo:52.500000,13.400000?q=Main%20Hall&z=16.
        String geoString = String.format(Locale.US, "geo:%f,%f", card.lat(), card.lng());
        Uri addressUri = Uri.parse(
                String.format(
                        Locale.US,
                        "%s?q=%s&z=16",
                        geoString,
                        Uri.encode(card.venue())
                )
        );

        withView(new OpenLocationAction(addressUri));
    }

    @Override
    public void openOrganization() {
        if (loadedEvent != null) {
            withView(view -> view.onOpenOrganization(loadedEvent.organization()));
        }
    }

    @Override
    public void attach(EventCardPresenter.View view, CompositeDisposable subscriptions) {
        view.setAppColors(appColorsCursor.getState());

        if (eventCardParams != null) {
            // Updates pass through EventUpdatesMapper with unlimited concurrency. The stream
            // starts with the already known event so the view shows it at once.
            Observable<Event> events = eventsProvider.getEventsUpdates()
                    .flatMap(new EventUpdatesMapper(this), false, Integer.MAX_VALUE)
                    .startWithItem(loadedEvent)
                    .map(this::processCardFeatures);
            subscriptions.add(
                    events.distinctUntilChanged()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(updatedEvent -> {
                                loadedEvent = updatedEvent;
                                withView(v -> v.onEventReceived(loadedEvent));
                                if (joinResponse != null) {
                                    openEvent(loadedEvent, true);
                                }
                            })
            );
            subscriptions.add(
                    userProfileProvider.profileUpdates()
                            .filter(userProfileOptional ->
                                    userProfileOptional.isPresent() &&
                                            userProfileOptional.get().verified() == ProfileUtils.EmailVerified.verified &&
                                            autoCheckin.compareAndSet(true, false))
                    .subscribe(new EmailVerifiedConsumer(this))
            );
        }
    }
}
