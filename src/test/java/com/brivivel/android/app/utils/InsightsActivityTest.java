package com.brivivel.android.app.utils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.activities.EmailVerificationActivity;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.fragments.profiles.DormeRiaFragment;
import com.brivivel.android.app.ui.navigation.params.AttendeeParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.RpcServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A leads link, which the system hands to this screen, opens the attendee (keyed by its event) or the post it names, in the event's
 * modal screen, and the link activity finishes; a link with no content opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class InsightsActivityTest {

    @After
    public void tearDown() {
        RpcServer.stop();
    }

    /** Opens the link as a browser does: the system picks the screen from the manifest's filters. */
    private static Intent open(String uri) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(InsightsActivity.class.getName(), resolve(link));
        InsightsActivity activity = Robolectric.buildActivity(InsightsActivity.class, link).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void leadsLinkOpensAttendeeOrPost() {
        Intent attendee = open("https://events.example/leads/attendee?eventKey=ev-1&contentKey=att-42");
        assertEquals(ModalEventActivity.class.getName(), attendee.getComponent().getClassName());
        assertEquals(DormeRiaFragment.class.getName(), attendee.getStringExtra(ModalEventActivity.FRAGMENT_NAME));
        assertEquals("ev-1", attendee.getStringExtra("eventId"));
        Bundle args = attendee.getBundleExtra(ModalEventActivity.FRAGMENT_ARGS);
        args.setClassLoader(AttendeeParams.class.getClassLoader());
        assertEquals("ev-1@att-42", ((AttendeeParams) args.getParcelable("content_params")).getAttendeeId());

        Intent post = open("https://events.example/leads/post?eventKey=ev-1&contentKey=post-7&contentType=photo");
        assertEquals(PostDetailsFragment.class.getName(), post.getStringExtra(ModalEventActivity.FRAGMENT_NAME));

        assertNull(open("https://events.example/leads/attendee?eventKey=ev-1"));
        // the activation links stay with the email verification
        assertEquals(EmailVerificationActivity.class.getName(), resolve(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://events.example/account/activate/tok-1")).addCategory(Intent.CATEGORY_BROWSABLE)));
    }

    /** An attendee link that names no event keeps the attendee key it gives, already keyed by its event. */
    @Test
    public void anAttendeeLinkWithoutEventKeepsItsKey() {
        Intent attendee = open("https://events.example/leads/attendee?contentKey=ev-1@att-42");
        assertEquals(DormeRiaFragment.class.getName(), attendee.getStringExtra(ModalEventActivity.FRAGMENT_NAME));
        Bundle args = attendee.getBundleExtra(ModalEventActivity.FRAGMENT_ARGS);
        args.setClassLoader(AttendeeParams.class.getClassLoader());
        assertEquals("ev-1@att-42", ((AttendeeParams) args.getParcelable("content_params")).getAttendeeId());
    }

    /** A second leads link handed to the link screen while it is still there opens that link's post, not the first link's attendee. */
    @Test
    public void aNewLinkToTheScreenOpensItsOwnContent() {
        ActivityController<InsightsActivity> screen = Robolectric.buildActivity(InsightsActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://events.example/leads/attendee?eventKey=ev-1&contentKey=att-42"))).setup();
        assertNotNull(shadowOf(screen.get()).getNextStartedActivity());
        screen.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://events.example/leads/post?eventKey=ev-1&contentKey=post-7")));
        Intent post = shadowOf(screen.get()).getNextStartedActivity();
        assertNotNull("the new link opens nothing", post);
        assertEquals("the new link opens the first link's content", PostDetailsFragment.class.getName(),
                post.getStringExtra(ModalEventActivity.FRAGMENT_NAME));
    }

    private static String resolve(Intent link) {
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("no screen takes " + link.getData(), found);
        return found.activityInfo.name;
    }

    /** The attendee a leads link names, keyed by its event, is fetched from the server and shown. */
    @Test
    public void leadsLinkShowsTheAttendee() throws Exception {
        AppRun.startServer(data -> data.withArray("accounts").addObject().put("email", "grace@events.example")
                .put("password", "grace-secret").put("firstName", "Grace").put("lastName", "Hopper")
                .put("company", "Navy Labs"));
        String attendee = AppRun.signIn("grace@events.example", "grace-secret").rpcApi.joinEvent("ev-1", null).blockingGet().id;
        InsightsActivity link = Robolectric.buildActivity(InsightsActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://events.example/leads/attendee?eventKey=ev-1&contentKey=" + attendee))).setup().get();
        assertNotNull("the attendee is not shown", AppRun.waitForTexts(AppRun.follow(link), "Grace Hopper", "Navy Labs"));
    }
}
