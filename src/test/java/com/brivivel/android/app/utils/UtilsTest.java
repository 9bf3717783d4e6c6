/*
 * Exercises static helpers of Utils under Robolectric: search matching, hashing of access codes
 * and request signatures, the check on server replies, the key of an app and its event, the
 * company line, web view URL placeholders, and the span and empty-text helpers used by search
 * lists. Each test builds its own inputs; they share only the application context.
 */
package com.brivivel.android.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.brivivel.android.app.model.features.items.SearchableItem;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rules of the shared helpers that the search, the access code, the server protocol and the
 * people lists rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a SearchableItem as a lambda over the given texts, so each test can write an item's
     * fields inline, nulls included.
     */
    private static SearchableItem item(String... texts) {
        return () -> Arrays.asList(texts);
    }

    @Test
    public void searchMatchesAnyTextOfTheItemIgnoringCaseAndBlanks() {
        // The query's surrounding blanks and case differ from the stored text, and a null text
        // comes first, so a match has to get past the null and compare trimmed text without regard
        // to case.
        assertTrue(Utils.match("  keyNOTE ", item(null, "Opening Keynote", "Hall A")));
        assertTrue(Utils.match("hall", item("Opening Keynote", "Hall A")));
        assertFalse(Utils.match("lunch", item("Opening Keynote", "Hall A")));
        // An empty query on an item with no texts, and any query on a null item, both give false
        // rather than throwing.
        assertFalse(Utils.match("", item()));
        assertFalse(Utils.match("a", (SearchableItem) null));
    }

    @Test
    public void accessCodeIsSentAsTheSha256HexOfTheTrimmedCode() {
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", Utils.hashAccessCode(" abc "));
    }

    @Test
    public void repliesPassThroughAsPlainJsonWhenNoReplyKeyIsHeld() {
        assertFalse(Utils.isEncrypted("{\"result\": 1}".getBytes(StandardCharsets.UTF_8)));
        assertFalse(Utils.isEncrypted(new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}));
        try {
            Utils.decrypt(new byte[32]);
            fail("decrypting needs the reply key");
        } catch (IOException expected) {
            // no key in this build
        }
    }

    @Test
    public void signatureIsTheTimeAndTheHashOfKeyAndTime() {
        final String signature = Utils.sign("app.demo");
        final String[] parts = signature.split(":");
        assertEquals(2, parts.length);
        // The first part is seconds since the epoch, allowed to differ from the test's own clock
        // by less than five seconds.
        assertTrue(Math.abs(Long.parseLong(parts[0]) - System.currentTimeMillis() / 1000L) < 5);
        // The second part is the same hash used for access codes, taken over the key, a colon and
        // that time.
        assertEquals(Utils.hashAccessCode("app.demo:" + parts[0]), parts[1]);
    }

    @Test
    public void appStageKeyIsTheAppAloneOrTheAppAndItsEvent() {
        assertEquals("app1", Utils.extractAppEventKey("app1", null));
        assertEquals("app1/ev7", Utils.extractAppEventKey("app1", "ev7"));
    }

    @Test
    public void companyAndPositionJoinOnlyWhenBothAreThere() {
        // Position comes before company and the company's spaces are trimmed; a blank position
        // leaves just the company, and two nulls give an empty string.
        assertEquals("Engineer, Acme", Utils.getAttendeeCompanyPosition(context, " Acme ", "Engineer"));
        assertEquals("Acme", Utils.getAttendeeCompanyPosition(context, "Acme", "  "));
        assertEquals("", Utils.getAttendeeCompanyPosition(context, (String) null, (String) null));
    }

    @Test
    public void webViewUrlPlaceholdersAreFilledAndEmptiedWithoutProfile() {
        final Uri url = Uri.parse("https://events.example/form?mail={email}&n={first_name}");
        assertTrue(Utils.areFeaturePlaceholdersPresent(url));
        assertFalse(Utils.areFeaturePlaceholdersPresent(Uri.parse("https://events.example/form")));
        assertEquals("https://events.example/form?mail=&n=", Utils.replaceUrlParamsWithContactInfo(null, url));
    }

    @Test
    public void spanCoversOnlyThePartAndEmptySearchTextTellsTheQuery() {
        final Spanned text = Utils.textSpan("Sent to ann@example.com", "ann@example.com", new StyleSpan(1));
        final StyleSpan span = text.getSpans(0, text.length(), StyleSpan.class)[0];
        // "Sent to " is 8 characters, so the span starts at index 8 and runs to the end of the
        // text, where the part ends.
        assertEquals(8, text.getSpanStart(span));
        assertEquals(text.length(), text.getSpanEnd(span));

        final TextView empty = new TextView(context);
        Utils.setEmptyPlaceholderForSearch(0, "zzz", empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // A result count of zero shows the empty view with a text that includes the query; a count
        // of 3 hides it again.
        assertTrue(empty.getText().toString().contains("zzz"));
        Utils.setEmptyPlaceholderForSearch(3, "zzz", empty);
        assertEquals(View.GONE, empty.getVisibility());
    }
}
