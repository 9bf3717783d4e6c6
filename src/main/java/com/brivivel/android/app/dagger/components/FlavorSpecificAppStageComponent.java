/*
 * Declares one inject overload per screen type, ten in all: the splash activity, three events
 * fragments and six profile fragments for email, login, verification and sign-up. The overloads
 * differ only in parameter type, so a call resolves by the static type of the screen passed in,
 * and a screen type without an overload here cannot be passed.
 */
package com.brivivel.android.app.dagger.components;

import com.brivivel.android.app.activities.SplashActivity;
import com.brivivel.android.app.fragments.EventsFragment;
import com.brivivel.android.app.fragments.EventsHomeFragment;
import com.brivivel.android.app.fragments.EventsSearchFragment;
import com.brivivel.android.app.fragments.profile.AddEmailFragment;
import com.brivivel.android.app.fragments.profile.ChangeEmailConfirmationFragment;
import com.brivivel.android.app.fragments.profile.ChangeEmailFragment;
import com.brivivel.android.app.fragments.profile.LoginFragment;
import com.brivivel.android.app.fragments.profile.ProfileVerificationFragment;
import com.brivivel.android.app.fragments.profile.SignupFragment;

/**
 * Injects the screens of this flavor (the builder app: splash, events hub, sign-up and login) from
 * the app stage graph.
 */
public interface FlavorSpecificAppStageComponent {

    /**
     * Takes a screen that already exists and returns nothing, so any effect lands on the object
     * passed in.
     */
    void inject(final SplashActivity splashActivity);
    void inject(final EventsFragment eventsFragment);
    void inject(final EventsHomeFragment eventsHomeFragment);
    void inject(final EventsSearchFragment eventsSearchFragment);
    /**
     * The six profile overloads from here on share one package; a new profile screen needs its own
     * overload alongside them.
     */
    void inject(final AddEmailFragment addEmailFragment);
    void inject(final ChangeEmailConfirmationFragment changeEmailConfirmationFragment);
    void inject(final ChangeEmailFragment changeEmailFragment);
    void inject(final LoginFragment loginFragment);
    void inject(final ProfileVerificationFragment profileVerificationFragment);
    void inject(final SignupFragment signupFragment);
}
