/*
 * Drives ItemStreamer with an in-memory table of pages. The loader lambda records each cursor it
 * is asked for, as a string, and answers with the page under that key, or with an IOException when
 * there is none. A null cursor becomes the key "null", so the first request reaches that entry.
 * The tests read the stream's first list, apply one load action over already kept items, and load
 * everything when the second page is missing.
 */
package com.brivivel.android.app.providers;

import static org.junit.Assert.assertEquals;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.data.Streamable;

import io.reactivex.rxjava3.core.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/**
 * The streamer behind the paged lists: it follows the server's cursor page by page until "0", keeps
 * the newest (largest id) first, merges loaded pages into the kept list, and passes errors on.
 */
public class ItemStreamerTest {

    private static final class Item implements Identifiable {
        final String id;
        Item(String id) { this.id = id; }
        @Override public String getId() { return id; }
    }

    /**
     * A page's cursor names the next page to ask for, and "0" marks the last page.
     */
    private static final class Page implements Streamable<Item> {
        final String cursor;
        final List<Item> items = new ArrayList<>();
        Page(String cursor, String... ids) {
            this.cursor = cursor;
            for (String id : ids) items.add(new Item(id));
        }
        @Override public String getCursor() { return cursor; }
        @Override public List<Item> getItems() { return items; }
    }

    /**
     * The cursors in the order the loader saw them, which shows how many requests were made.
     */
    private final List<String> asked = new ArrayList<>();
    private final Map<String, Page> pages = new TreeMap<>();

    private ItemStreamer<Item, Page> streamer() {
        return ItemStreamer.createStreamer(cursor -> {
            asked.add(String.valueOf(cursor));
            Page page = pages.get(String.valueOf(cursor));
            return page == null ? Single.error(new IOException("no page " + cursor)) : Single.just(page);
        });
    }

    private static List<String> ids(List<Item> items) {
        List<String> ids = new ArrayList<>();
        for (Item item : items) ids.add(item.getId());
        return ids;
    }

    @Test
    public void streamFollowsTheCursorToTheLastPage() {
        pages.put("null", new Page("c1", "5", "4"));
        pages.put("c1", new Page("0", "3", "2"));

        // With limit 10 both two-item pages fit, and asked shows exactly two requests: after
        // cursor "0" the loader is not called again.
        List<Item> first = streamer().getStream(10).blockingFirst();

        assertEquals(Arrays.asList("5", "4", "3", "2"), ids(first));
        assertEquals(Arrays.asList("null", "c1"), asked);
    }

    @Test
    public void actionTakesItsLimitAndMergesIntoTheKeptItems() {
        pages.put("null", new Page("c1", "5", "4"));
        pages.put("c1", new Page("0", "3", "2"));

        // The kept item "9" is merged with a load from the first page limited to 3, so 9 stays
        // ahead of 5, 4 and 3, and 2 falls past the limit; the filter accepts every item.
        List<Item> merged = streamer().applyAction(
                Collections.singletonList(new Item("9")),
                new ItemStreamer.LoadAction(null, null, 3),
                item -> true).blockingFirst();

        assertEquals(Arrays.asList("9", "5", "4", "3"), ids(merged));
    }

    @Test(expected = RuntimeException.class)
    public void failedPageEndsTheStreamWithItsError() {
        pages.put("null", new Page("c1", "5", "4"));

        // Only the first page exists, so asking for "c1" fails with an IOException; blockingGet
        // rethrows that checked exception wrapped in a RuntimeException, which the test expects.
        streamer().loadAll().toList().blockingGet();
    }
}
