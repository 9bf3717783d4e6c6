/*
 * Feeds SwitcherParams into a ContentDispatcher with a recording AndroidContextSwitcher in place
 * of the Android side. The dispatcher asks that context to create a fragment by class name with an
 * argument bundle, then to switch to it. The recorder builds each fragment by reflection and keeps
 * every fragment shown, plus the last transition and request code. The tests cover a login screen
 * with a transition and request code, switchers that pick among fragments by their params, and a
 * key with no screen.
 */
package com.brivivel.android.app.ui.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;

import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.fragments.event.FindEventFragment;
import com.brivivel.android.app.fragments.profile.LoginFragment;
import com.brivivel.android.app.fragments.profile.ResetPasswordStep1Fragment;
import com.brivivel.android.app.fragments.profile.ResetPasswordStep2Fragment;
import com.brivivel.android.app.ui.navigation.params.FindEventParams;
import com.brivivel.android.app.ui.navigation.params.ResetPasswordParams;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;
import com.brivivel.android.app.ui.navigation.transition.TransitionParams;

import app.navigation.params.FragmentArgs;
import app.ui.navigation.options.TransitionPresets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen switching: a screen key with its params goes through the app's dispatcher to the
 * fragment its switcher names, built with the params in its arguments, and is shown with the
 * transition and request code it was switched with.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentDispatcherTest {

    /** Records what the dispatcher asks of the Android side, making the fragments by class name. */
    private static final class RecordingContext implements AndroidContextSwitcher {
        /**
         * Fragments are kept in the order they were switched to, while transition and requestCode
         * hold only the last switch's values.
         */
        final List<BaseFragment> shown = new ArrayList<>();
        TransitionParams transition;
        Integer requestCode;

        @Override
        public void switchToFragment(BaseFragment fragment, TransitionParams transitionParams, Integer requestCode) {
            shown.add(fragment);
            this.transition = transitionParams;
            this.requestCode = requestCode;
        }

        @Override
        public BaseFragment createFragment(String className, Bundle args) {
            try {
                // Uses the no-argument constructor; a missing class or constructor becomes an
                // AssertionError that fails the test.
                BaseFragment fragment = (BaseFragment) Class.forName(className).getDeclaredConstructor().newInstance();
                fragment.setArguments(args);
                return fragment;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * JUnit makes a new test instance for each method, so each test gets its own dispatcher.
     */
    private final ContentDispatcher dispatcher = new ContentDispatcher();

    @Test
    public void screenKeyAndParamsBecomeTheFragmentWithItsParams() {
        RecordingContext context = new RecordingContext();
        SignUpParams params = SignUpParams.create("ann@example.com");
        TransitionParams transition = TransitionPresets.create().build();

        // 27 is the request code, which must reach switchToFragment unchanged.
        dispatcher.dispatch(SwitcherParams.create(ContentTypes.LOGIN, params, transition, 27), context);

        assertEquals(1, context.shown.size());
        BaseFragment fragment = context.shown.get(0);
        assertTrue(fragment instanceof LoginFragment);
        // Reading the params back from the fragment shows the dispatcher put them into the bundle
        // that createFragment received.
        assertEquals(params, FragmentArgs.getContentParams((ParametrizedFragment) fragment));
        // assertSame checks that the transition object itself is forwarded.
        assertSame(transition, context.transition);
        assertEquals(Integer.valueOf(27), context.requestCode);
    }

    @Test
    public void switchersPickTheScreenFromTheParams() {
        RecordingContext context = new RecordingContext();

        // The same RESET_PASSWORD key yields different fragments for firstStep and secondStep
        // params.
        dispatcher.dispatch(SwitcherParams.create(ContentTypes.RESET_PASSWORD, ResetPasswordParams.firstStep("a@b.c")), context);
        dispatcher.dispatch(SwitcherParams.create(ContentTypes.RESET_PASSWORD, ResetPasswordParams.secondStep("a@b.c")), context);
        dispatcher.dispatch(SwitcherParams.create(ContentTypes.FIND_EVENT, FindEventParams.findAny()), context);

        assertTrue(context.shown.get(0) instanceof ResetPasswordStep1Fragment);
        assertTrue(context.shown.get(1) instanceof ResetPasswordStep2Fragment);
        assertTrue(context.shown.get(2) instanceof FindEventFragment);
        // Only the last switch is reflected here; it was made without a request code and records
        // null.
        assertNull(context.requestCode);
    }

    @Test
    public void aScreenKeyWithNoScreenFailsTheSwitch() {
        try {
            // ContentType.create makes a key no switcher handles; the dispatcher must throw
            // IllegalArgumentException whose message names that key.
            dispatcher.dispatch(SwitcherParams.create(ContentType.create("no-such-screen"), FindEventParams.findAny()),
                    new RecordingContext());
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("no-such-screen"));
        }
    }
}
