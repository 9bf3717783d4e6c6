/*
 * Binds ticket rows by calling the adapter's create and bind methods directly in the test
 * application. The first row shows its holder's name, the description formatted as "Ticket: id,
 * name" and a visible checkmark; the unselected row's checkmark is invisible. Tapping the
 * unselected row must report exactly that ticket to the listener.
 */
package com.brivivel.android.app.adapters.guide.schedule;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.brivivel.android.app.model.registration.RegistrationTicket;
import com.brivivel.android.app.mvp.schedule.UserTicket;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Session registration: the user's tickets list shows each ticket, marks the selected one and reports the pick. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserTicketsAdapterTest {

    @Test
    public void ticketRowsShowHolderAndSelectionAndReportThePick() {
        // The boolean marks the ticket as selected; only the first ticket is.
        UserTicket chosen = new UserTicket(ticket("T-1", "Full pass", "Ada Lovelace"), true);
        UserTicket other = new UserTicket(ticket("T-2", "Day pass", "Alan Turing"), false);
        UserTicketsAdapter adapter = new UserTicketsAdapter();
        adapter.setItems(Arrays.asList(chosen, other));
        List<UserTicket> picked = new ArrayList<>();
        // Each pick is appended, so the list also shows how many picks were reported.
        adapter.setOnTicketSelectedListener(picked::add);

        UserTicketsAdapter.ViewHolder first = bind(adapter, 0);
        assertEquals("Ada Lovelace", first.ticketNameView.getText().toString());
        assertEquals("Ticket: T-1, Full pass", first.ticketDescriptionView.getText().toString());
        assertEquals(View.VISIBLE, first.checkmarkView.getVisibility());

        UserTicketsAdapter.ViewHolder second = bind(adapter, 1);
        // INVISIBLE rather than GONE, so the unselected row keeps the checkmark's space.
        assertEquals(View.INVISIBLE, second.checkmarkView.getVisibility());
        // Only the second row is tapped, so the picks must hold just that ticket.
        second.itemView.performClick();
        assertEquals(Collections.singletonList(other), picked);
    }

    /**
     * View type 0 is passed whatever the position; the bind call alone decides the content.
     */
    private static UserTicketsAdapter.ViewHolder bind(UserTicketsAdapter adapter, int position) {
        UserTicketsAdapter.ViewHolder holder =
                adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private static RegistrationTicket ticket(String id, String name, String attendee) {
        // Fills in the id, ticket name and holder name; every other field is fixed, with empty
        // lists.
        return new RegistrationTicket(id, name, attendee, null, false, true,
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
    }
}
