/*
 * Drives the menu header. On attach it subscribes to login-action changes and to profile updates,
 * then asks the profile provider to reload. Every profile update clears the cached attendee and
 * tells the view whether the user counts as registered; for a registered user it also starts an
 * attendee load through the SerialDisposable created in attach. A user icon click then uses the
 * current profile, the cached attendee and the last login action to pick a fragment. attach must
 * run before any profile update arrives, because the attendee load uses the SerialDisposable that
 * attach creates.
 */
package com.brivivel.android.app.mvp.navigation;

import app.menu.callbacks.ConversationsMenuConsumer;
import app.menu.callbacks.NotificationsMenuConsumer;
import app.menu.callbacks.QrCodesMenuConsumer;

import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.ui.navigation.params.AttendeeParams;
import com.brivivel.android.app.ui.navigation.params.Empty;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.ProfileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;

public class MenuHeaderPresenterImpl extends BasePresenter<MenuHeaderPresenter.View>
        implements MenuHeaderPresenter {

    private final String eventId;
    private final UserProfileProvider userProfileProvider;
    private final UserAttendeeProvider userAttendeeProvider;
    private final FlowUtils flowUtils;
    private final AppMetadataHelper appMetadataHelper;
    /**
     * Holds the last login action reported by flowUtils. It starts as Signup and is used only when
     * the profile is missing or incomplete.
     */
    private FlowUtils.LoginAction profileCompletionAction;
    /**
     * Holds at most one attendee load: set disposes the previous load, so a newer profile update
     * cancels a request that is still pending.
     */
    private SerialDisposable innerSubscription;
    /**
     * Attendee of the current user; it stays null until the load for the latest registered profile
     * completes.
     */
    private Attendee userAttendee;

    public MenuHeaderPresenterImpl(@EventId String eventId,
                                   UserProfileProvider userProfileProvider,
                                   UserAttendeeProvider userAttendeeProvider,
                                   FlowUtils flowUtils,
                                   AppMetadataHelper appMetadataHelper) {
        this.eventId = eventId;
        this.userProfileProvider = userProfileProvider;
        this.userAttendeeProvider = userAttendeeProvider;
        this.flowUtils = flowUtils;
        this.appMetadataHelper = appMetadataHelper;
        this.profileCompletionAction = FlowUtils.LoginAction.Signup;
    }

    /**
     * Returns false only when the app is not single-event and no event id was injected.
     */
    private boolean isInEvent() {
        return appMetadataHelper.isSingle() || eventId != null;
    }

    private void loadUserAttendee() {
        innerSubscription.set(userAttendeeProvider.nonNullAttendeeSingle()
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(userAttendee -> {
                 this.userAttendee = userAttendee;
             }));
    }

    /**
     * The attendee is cleared first so an attendee from an earlier profile is never used after the
     * profile changes. A null profile, or one whose verified() equals unverified, is treated as
     * unregistered; any other verification state counts as registered.
     */
    private void onProfileReceived(Profile profile) {
        this.userAttendee = null;
        if (profile != null && profile.verified() != ProfileUtils.EmailVerified.unverified) {
            withView(view -> view.onUserRegistered(profile, isInEvent()));
            loadUserAttendee();
        } else {
            withView(View::onUserUnregistered);
        }
    }

    /**
     * Example: a complete profile, in an event, with the attendee loaded gives ATTENDEE params.
     * The same profile while the attendee is still null gives APP_SETTINGS. A null or incomplete
     * profile falls back to the login flow for profileCompletionAction.
     */
    private SwitcherParams<?> resolveUserFragment() {
        if (userProfileProvider.profile() != null && userProfileProvider.profile().isComplete()) {
            if (isInEvent() && userAttendee != null) {
                return SwitcherParams.create(ContentTypes.ATTENDEE, AttendeeParams.create(userAttendee));
            }
            return SwitcherParams.create(ContentTypes.APP_SETTINGS, Empty.create());
        }
        return FlowUtils.resolveLoginAction(profileCompletionAction);
    }

    // menu events

    @Override
    public void onMessageButtonClick() {
        withView(ConversationsMenuConsumer.instance);
    }

    @Override
    public void onNotificationButtonClick() {
        withView(NotificationsMenuConsumer.instance);
    }

    @Override
    public void onShareInfoButtonClick() {
        withView(QrCodesMenuConsumer.instance);
    }

    @Override
    public void onUserIconClick() {
        withView(view -> view.onShowFragment(resolveUserFragment()));
    }

    // Presenter

    @Override
    public void attach(View view, CompositeDisposable subscription) {
        // Added to the attach subscription so that a pending attendee load is disposed together
        // with everything else.
        subscription.add(innerSubscription = new SerialDisposable());

        subscription.add(flowUtils.loginActionRequired()
                .subscribe(profileCompletionAction -> {
                    this.profileCompletionAction = profileCompletionAction;
                }));

        subscription.add(userProfileProvider.profileUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(optionalProfile -> {
                    onProfileReceived(optionalProfile.orElse(null));
                }));

        // The reload is requested only after the profileUpdates subscription exists, so the
        // refreshed profile reaches onProfileReceived.
        userProfileProvider.reload();
    }
}
