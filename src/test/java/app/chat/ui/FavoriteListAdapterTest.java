/*
 * Wraps SDK contacts in ChatContactItem, adds them to a FavoriteListAdapter, and checks the rows
 * getView builds and how a ListView reports taps. addOrUpdateItem replaces an entry with the same
 * contact id instead of adding one. A row shows name and email, or shows the email as the name and
 * hides the email line when the name is empty.
 */
package app.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.zipow.videobox.ptapp.ZoomContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The SDK's contacts show in the chat's favorites list, one row per contact. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FavoriteListAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void contactShowsByNameWithEmailAndIsReplacedByTheSameId() {
        FavoriteListAdapter adapter = new FavoriteListAdapter(context);
        adapter.addOrUpdateItem(new ChatContactItem(new ZoomContact("u1", "Ada", "ada@example.org", null)));
        adapter.addOrUpdateItem(new ChatContactItem(new ZoomContact("u2", "Bob", "bob@example.org", null)));
        ChatContactItem renamed = new ChatContactItem(new ZoomContact("u1", "Ada L.", "ada@example.org", null));
        renamed.setChecked(true);
        // Same id u1 as the first entry, so it replaces it: the count stays 2 and row 0 shows the
        // new name and checked state.
        adapter.addOrUpdateItem(renamed);

        assertEquals(2, adapter.getCount());
        // A null convertView and a fresh parent make the adapter build a new row.
        FavoriteItemView row = (FavoriteItemView) adapter.getView(0, null, new FrameLayout(context));
        assertEquals("Ada L.", row.screenNameView.getText().toString());
        assertEquals("ada@example.org", row.emailView.getText().toString());
        assertEquals(View.VISIBLE, row.emailView.getVisibility());
        assertTrue(row.checkView.isChecked());
    }

    @Test
    public void contactWithoutNameShowsItsEmailAsName() {
        FavoriteListAdapter adapter = new FavoriteListAdapter(context);
        // With an empty name, the email stands in as the name and the email line is set to GONE.
        adapter.addOrUpdateItem(new ChatContactItem(new ZoomContact("u3", "", "cy@example.org", null)));

        FavoriteItemView row = (FavoriteItemView) adapter.getView(0, null, new FrameLayout(context));
        assertEquals("cy@example.org", row.screenNameView.getText().toString());
        assertEquals(View.GONE, row.emailView.getVisibility());
    }

    @Test
    public void aTapOnAContactWithoutIdReachesTheListener() {
        FavoriteListAdapter adapter = new FavoriteListAdapter(context);
        // A null id must not stop the contact from being listed or tapped.
        adapter.addOrUpdateItem(new ChatContactItem(new ZoomContact(null, "Dee", "dee@example.org", null)));
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        List<Object> tapped = new ArrayList<>();
        list.setOnItemClickListener((parent, view, position, id) -> tapped.add(parent.getItemAtPosition(position)));
        // populateItems makes the ListView create its child rows, which performItemClick needs.
        shadowOf(list).populateItems();

        // performItemClick returns true once a listener handles the click, and the listener
        // records the adapter item at that position.
        assertTrue(shadowOf(list).performItemClick(0));
        assertEquals(1, tapped.size());
    }
}
