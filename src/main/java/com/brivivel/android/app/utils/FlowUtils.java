/*
 * Decides which login or profile step the current user still needs, and routes the UI to match.
 * loginAction maps a Profile to a LoginAction. userProfileLoginAction, loginActionRequired and
 * loginedState apply that mapping to the profile that UserProfileProvider currently holds.
 * resolveLoginAction turns a LoginAction into SwitcherParams for the screen that handles it.
 * loginedAction reads the attendee and profile streams once, runs the caller's action only for a
 * complete, unbanned user with an attendee, and otherwise shows a banned dialog or a
 * login-required dialog. isSingle only chooses between the two completion variants.
 */
package com.brivivel.android.app.utils;

import android.text.TextUtils;
import android.util.Pair;

import app.ui.navigation.options.TransitionPresets;
import app.ui.helpers.SwitchContentAction;
import app.ui.helpers.LoginErrorConsumer;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.annotations.IsSingle;
import com.brivivel.android.app.fragments.activity.ActivityDialogsKt;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.ui.navigation.params.EditProfileParams;
import com.brivivel.android.app.ui.navigation.params.Empty;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;
import com.brivivel.android.app.ui.navigation.transition.ActivityTransitionsKt;
import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

public class FlowUtils {

    /**
     * EditProfile is the one value that loginComplete treats as finished; every other value means
     * a step remains.
     */
    public enum LoginAction {
        Signup, AddEmail, VerifyEmail, ComleteProfileSingleEvent, ComleteProfileMultiEvent, EditProfile
    }

    private final boolean isSingle;
    private final UserAttendeeProvider userAttendeeProvider;
    private final UserProfileProvider userProfileProvider;

    public FlowUtils(@IsSingle boolean isSingle,
                     UserAttendeeProvider userAttendeeProvider,
                     UserProfileProvider userProfileProvider) {
        this.isSingle = isSingle;
        this.userAttendeeProvider = userAttendeeProvider;
        this.userProfileProvider = userProfileProvider;
    }

    /**
     * A missing attendee counts as not banned.
     */
    private boolean attendeeBaned(Attendee attendee) {
        return attendee != null && attendee.isBanned();
    }

    public boolean isUserAttendeeBaned() {
        return attendeeBaned(userAttendeeProvider.attendee());
    }

    /**
     * The checks run in priority order: no profile, then unverified email, then a missing
     * "brivivel" social entry, then completeness. Only a complete, verified profile with that
     * entry yields EditProfile.
     */
    public LoginAction loginAction(Profile profile) {
        if (profile == null) {
            return LoginAction.Signup;
        } else if (profile.verified() == ProfileUtils.EmailVerified.unverified) {
            return LoginAction.VerifyEmail;
        } else if (TextUtils.isEmpty(profile.social().get("brivivel"))) {
            return LoginAction.AddEmail;
        } else if (profile.isComplete()) {
            return LoginAction.EditProfile;
        } else {
            // Both completion variants lead to the same EDIT_PROFILE screen in complete mode in
            // resolveLoginAction; only the enum value differs.
            return isSingle ? LoginAction.ComleteProfileSingleEvent : LoginAction.ComleteProfileMultiEvent;
        }
    }

    /**
     * fromCallable defers reading the profile until subscription, so each subscriber sees the
     * profile held at the moment it subscribes.
     */
    public Single<LoginAction> loginActionRequired() {
        return Single.fromCallable(this::userProfileLoginAction);
    }

    public static boolean loginComplete(LoginAction loginAction) {
        return LoginAction.EditProfile == loginAction;
    }

    public LoginAction userProfileLoginAction() {
        return loginAction(userProfileProvider.profile());
    }

    /**
     * Emits true only when the current profile maps to EditProfile.
     */
    public Single<Boolean> loginedState() {
        return loginActionRequired()
                .map(FlowUtils::loginComplete);
    }

    /**
     * Signup and VerifyEmail share the sign-up screen with a slide-up transition. EditProfile and
     * any unlisted value fall through to the edit screen in edit mode.
     */
    public static SwitcherParams<?> resolveLoginAction(LoginAction loginAction) {
        SwitcherParams<?> params;
        switch (loginAction) {
            case Signup:
            case VerifyEmail:
                params = SwitcherParams.create(ContentTypes.SIGN_UP, SignUpParams.create(),
                        ActivityTransitionsKt.slideUp(TransitionPresets.create()));
                break;
            case AddEmail:
                params = SwitcherParams.create(ContentTypes.ADD_EMAIL, Empty.create());
                break;
            case ComleteProfileSingleEvent:
            case ComleteProfileMultiEvent:
                params = SwitcherParams.create(ContentTypes.EDIT_PROFILE, EditProfileParams.complete());
                break;
            case EditProfile:
            default:
                params = SwitcherParams.create(ContentTypes.EDIT_PROFILE, EditProfileParams.edit());
                break;
        }

        return params;
    }

    /**
     * The dialog's action switches content to params.
     */
    public static void showCreateProfileFragment(SwitcherParams<?> params, BaseAppActivity activity) {
        ActivityDialogsKt.showLoginRequired(new MaterialDialog.Builder(activity), new SwitchContentAction(activity, params));
    }

    /**
     * combineLatest waits until both streams have emitted at least once, and firstElement keeps
     * only the first pair, so the check runs a single time. Results are observed on the main
     * thread because the action and the dialogs touch the UI. Errors go to LoginErrorConsumer, and
     * the returned Disposable lets the caller cancel before both streams emit.
     */
    public Disposable loginedAction(final Action action, final BaseAppActivity activity) {
        return Observable.combineLatest(
                userAttendeeProvider.attendeeObservable(),
                userProfileProvider.profileUpdates(), Pair::create)
                .firstElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    // The stream values are Optionals; an empty one becomes null here.
                    Attendee attendee = pair.first.orElse(null);
                    boolean baned = attendeeBaned(attendee);
                    Profile profile = pair.second.orElse(null);
                    LoginAction loginAction = loginAction(profile);
                    // Example: with a complete profile, no ban and a null attendee, the first
                    // branch is skipped and control goes to the last branch.
                    // resolveLoginAction(EditProfile) then offers the edit-profile screen instead
                    // of running the action.
                    if (!baned && loginComplete(loginAction) && attendee != null) {
                        action.run();
                    } else if (baned) {
                        ActivityDialogsKt.showAttendeeBanned(new MaterialDialog.Builder(activity));
                    } else {
                        SwitcherParams<?> params = resolveLoginAction(loginAction);
                        showCreateProfileFragment(params, activity);
                    }
                }, new LoginErrorConsumer(activity));
    }
}
