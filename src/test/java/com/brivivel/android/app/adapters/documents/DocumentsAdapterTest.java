/*
 * Binds document rows by calling the adapter's create and bind methods directly, with no list on
 * screen. In list form the test checks a document's name and size, hides the size when it is zero,
 * and checks that taps on a document and on the see-all button reach their listeners. In card form
 * it checks the name and that the listener receives the very item that was swapped in.
 */
package com.brivivel.android.app.adapters.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.adapters.guide.details.FileType;
import com.brivivel.android.app.model.features.items.FileItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Documents of a sponsor or exhibitor: the list binds each document row and the see-all row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DocumentsAdapterTest {
    /**
     * The test runs under a plain Application, so rows are inflated in this wrapper, which
     * supplies a Material Components theme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light);

    @Test
    public void documentRowsShowNameAndSizeAndReportClicks() {
        // A document of 2048 bytes; its size row must show this value formatted.
        DocumentListItem.DocumentItem report = new DocumentListItem.DocumentItem(
                new FileItem("f1", "Report.pdf", "http://127.0.0.1/report.pdf", 2048L, Collections.emptyMap()), FileType.PDF);
        // A size of 0 is what counts here as having no size.
        DocumentListItem.DocumentItem empty = new DocumentListItem.DocumentItem(
                new FileItem("f2", "notes.txt", "http://127.0.0.1/notes.txt", 0L, Collections.emptyMap()), FileType.UNKNOWN);
        List<DocumentListItem.DocumentItem> opened = new ArrayList<>();
        // A one-element array serves as a counter the lambda can change.
        int[] seeAll = {0};
        DocumentsAdapter adapter = new DocumentsAdapter(false);
        adapter.swap(Arrays.asList(report, empty, DocumentListItem.SeeAllItem.INSTANCE));
        // Listeners are set after swap but before any row is bound, because bind below creates the
        // rows.
        adapter.setDocumentListener(item -> { opened.add(item); return Unit.INSTANCE; });
        adapter.setSeeAllListener(() -> { seeAll[0]++; return Unit.INSTANCE; });

        View first = bind(adapter, 0);
        assertEquals("Report.pdf", ((TextView) first.findViewById(R.id.name_text_view)).getText().toString());
        TextView size = first.findViewById(R.id.size_text_view);
        assertEquals(View.VISIBLE, size.getVisibility());
        // The expected text comes from the same formatter and context, so it matches the locale's
        // units.
        assertEquals(Formatter.formatShortFileSize(context, 2048L), size.getText().toString());
        first.performClick();
        assertEquals(Arrays.asList(report), opened);

        // A document without a size hides the size field.
        View second = bind(adapter, 1);
        assertEquals(View.GONE, ((TextView) second.findViewById(R.id.size_text_view)).getVisibility());

        View more = bind(adapter, 2);
        // The see-all row fires its listener from its button, not from the row itself.
        more.findViewById(R.id.fab_show_all).performClick();
        assertEquals(1, seeAll[0]);
    }

    @Test
    public void cardAdapterBindsDocumentsAsCards() {
        DocumentListItem.DocumentItem deck = new DocumentListItem.DocumentItem(
                new FileItem("f3", "Deck.pptx", "http://127.0.0.1/deck.pptx", 10L, Collections.emptyMap()), FileType.PPTX);
        // true selects the card layout for document rows.
        DocumentsAdapter adapter = new DocumentsAdapter(true);
        adapter.swap(Arrays.<DocumentListItem>asList(deck));
        List<DocumentListItem.DocumentItem> opened = new ArrayList<>();
        adapter.setDocumentListener(item -> { opened.add(item); return Unit.INSTANCE; });

        View card = bind(adapter, 0);
        assertEquals("Deck.pptx", ((TextView) card.findViewById(R.id.name_text_view)).getText().toString());
        card.performClick();
        // Identity check: the listener receives the exact item passed to swap, not a copy.
        assertSame(deck, opened.get(0));
    }

    /**
     * Creates a holder for the view type at this position in a parent that is never attached,
     * binds it, and returns its view. The unchecked and raw-type warnings come from the holder's
     * generic type.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private View bind(DocumentsAdapter adapter, int position) {
        BaseViewHolderKt holder = adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }
}
