package com.brivivel.android.app.fragments.slidingmenu;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.fragments.RequestDemoFragment;
import com.brivivel.android.app.fragments.guide.SpeakersFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.RpcServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 6: an event's menu lists the event's features, and choosing one switches the screen to it. */
@RunWith(RobolectricTestRunner.class)
public class NavigationFragmentTest {

    @After
    public void tearDown() {
        RpcServer.stop();
    }

    @Test
    public void menuListsTheFeaturesAndOpensTheChosenOne() throws Exception {
        MainActivity switched = (MainActivity) AppRun.tapMenu(AppRun.openEvent(AppRun.openHome(), "ev-1"), "Speakers");
        Object shown = AppRun.waitFor(() -> {
            Object fragment = switched.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            return fragment instanceof SpeakersFragment ? fragment : null;
        }, Duration.ofSeconds(5));
        assertNotNull("the screen did not switch", shown);
    }

    /** Job 6: the menu's header offers a guest the sign-up row, and shows a signed-in user the avatar board. */
    @Test
    public void headerOffersAGuestSignUpAndASignedInUserTheBoard() throws Exception {
        MainActivity hub = AppRun.openHome();
        hub.openLeftMenu();
        View signUp = hub.findViewById(R.id.signup_container);
        View board = hub.findViewById(R.id.navigation_menu_notification_board);
        assertNotNull("a guest is offered no sign-up", AppRun.waitFor(() ->
                signUp.getVisibility() == View.VISIBLE && board.getVisibility() == View.GONE, Duration.ofSeconds(20)));

        AppRun.signIn("ada@events.example", "ada-secret");
        assertNotNull("a signed-in user has no board", AppRun.waitFor(() ->
                signUp.getVisibility() == View.GONE && board.getVisibility() == View.VISIBLE, Duration.ofSeconds(20)));
    }

    /** Jobs 6 and 37: the menu's "powered by" footer opens the request-a-demo form. */
    @Test
    public void poweredByFooterOpensTheDemoRequestForm() throws Exception {
        MainActivity hub = AppRun.openHome();
        hub.openLeftMenu();
        AppRun.tap(hub, hub.getString(R.string.powered_by_brivivel));
        FragmentActivity form = (FragmentActivity) AppRun.follow(hub);
        assertTrue(form.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof RequestDemoFragment);
    }
}
