package com.brivivel.android.app.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.fragments.profiles.DormeRiaFragment;
import com.brivivel.android.app.ui.navigation.params.AttendeeParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 9: a leads link opens the attendee (keyed by its event) or the post it names, in the event's
 * modal screen, and the link activity finishes; a link with no content opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class InsightsActivityTest {

    private static Intent open(String uri) {
        InsightsActivity activity = Robolectric.buildActivity(InsightsActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get();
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
    }
}
