package com.brivivel.android.app.mvp.attendees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.StageScreens;
import com.brivivel.android.app.fragments.attendees.AttendeeFragment;
import com.brivivel.android.app.fragments.attendees.AttendeeSortingItem;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.utils.FlowUtils;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.RpcServer;

/**
 * The attendees dataset (AttendeesProvider through the list's presenter) against the stand-in:
 * the first page, then pages by the server's cursor until its last page; the hub's setting that
 * hides precreated profiles; a new sorting reloads from the first page and reaches the list with
 * it; a failed reload shows the error and keeps the list.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendeesPagingTest {

    @After
    public void tearDown() {
        RpcServer.stop();
    }

    @Test
    public void pagesFollowTheCursorAndSortingReloadsAndAFailedReloadKeepsTheList() throws Exception {
        // the stand-in's data with 40 more attendees, two of them precreated profiles not yet accepted
        StageScreens screens = new StageScreens(data -> {
            ArrayNode accounts = (ArrayNode) data.get("accounts");
            for (int i = 0; i < 40; i++) {
                ObjectNode account = accounts.addObject().put("email", "p" + i + "@events.example").put("password", "x")
                        .put("firstName", String.format("F%02d", 39 - i)).put("lastName", String.format("L%02d", i));
                if (i == 5 || i == 33) {
                    account.put("inviteStatus", "issued");
                }
            }
            ((ObjectNode) data.get("hub").get("settings")).put("show_precreated_profiles", false);
        });
        AttendeeFragment fragment = new AttendeeFragment();
        screens.stage.inject(fragment);
        Shown shown = new Shown();
        fragment.presenter.attachView(shown);

        // the first page: 30 of the 42 by first name (Ada and Alan, then F00 L39 ...), less the precreated L33
        assertNotNull("no first page", AppRun.waitFor(() -> shown.items.isEmpty() ? null : shown, Duration.ofSeconds(30)));
        assertEquals(29, shown.items.size());
        assertEquals("firstName", shown.sorting);
        assertEquals("Lovelace", shown.items.get(0).badge().attrs().lastName());

        for (int page = 0; page < 5 && shown.items.size() < 40; page++) {
            int before = shown.items.size();
            fragment.presenter.onListEndReached();
            assertNotNull("no next page", AppRun.waitFor(() -> shown.items.size() > before ? shown : null, Duration.ofSeconds(30)));
        }
        // past the last page nothing more comes
        fragment.presenter.onListEndReached();
        AppRun.waitFor(() -> null, Duration.ofSeconds(2));
        assertEquals(40, shown.items.size());
        List<String> lastNames = lastNames(shown.items);
        assertFalse(lastNames.contains("L05"));
        assertFalse(lastNames.contains("L33"));
        assertEquals(List.of("L39", "L00"), List.of(lastNames.get(2), lastNames.get(39)));
        // the hub hides neither company nor position
        assertFalse(shown.hideCompany || shown.hidePosition);

        fragment.presenter.onAttendeeSortingChanged(new AttendeeSortingItem("Last name", true, "lastName"));
        assertNotNull("not reloaded by last name", AppRun.waitFor(() -> shown.items.size() < 40 ? shown : null, Duration.ofSeconds(30)));
        assertEquals("lastName", shown.sorting);
        assertEquals("L00", shown.items.get(0).badge().attrs().lastName());

        RpcServer.stop();
        List<Attendee> kept = shown.items;
        fragment.presenter.refresh();
        assertNotNull("the failed reload shows no error", AppRun.waitFor(() -> shown.error ? shown : null, Duration.ofSeconds(30)));
        assertEquals(kept, shown.items);
        assertFalse(shown.reloading);
    }

    private static List<String> lastNames(List<Attendee> attendees) {
        List<String> names = new ArrayList<>();
        for (Attendee attendee : attendees) {
            names.add(attendee.badge().attrs().lastName());
        }
        return names;
    }

    /** What the presenter hands the attendee list. */
    private static final class Shown implements AttendeesPresenter.View {
        volatile List<Attendee> items = new ArrayList<>();
        volatile String sorting;
        volatile boolean hideCompany;
        volatile boolean hidePosition;
        volatile boolean error;
        volatile boolean reloading;

        @Override public void showError(boolean show) { error = show; }
        @Override public void setReloading(boolean on, boolean empty) { reloading = on; }
        @Override public void setLoadingMore(boolean loading) { }
        @Override public void showAttendeeList(List<Attendee> list, String sorting, boolean hideCompany, boolean hidePosition) {
            items = list;
            this.sorting = sorting;
            this.hideCompany = hideCompany;
            this.hidePosition = hidePosition;
        }
        @Override public void handleLoginAction(FlowUtils.LoginAction action) { }
        @Override public void showSortingMenu(ArrayList<AttendeeSortingItem> menu) { }
    }
}
