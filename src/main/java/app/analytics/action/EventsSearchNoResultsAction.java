/*
 * Captures a search query and its category, then passes both, in that order, to the supplied
 * Logbook.Book's no-results logging call on apply.
 */
package app.analytics.action;

import com.brivivel.android.app.analytics.Logbook;

public final class EventsSearchNoResultsAction implements Logbook.Action {

    public final String query;
    public final String category;

    public EventsSearchNoResultsAction(String query, String category) {
        this.query = query;
        this.category = category;
    }

    @Override
    public final void apply(Logbook.Book book) {
        book.logEventsSearchNoResults(query, category);
    }
}
