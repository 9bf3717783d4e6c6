package app.main.core.mvp.events.callbacks;

import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.utils.Utils;

import org.threeten.bp.LocalDate;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * An event not over before the date (an upcoming or running one) whose card matches the query.
 */
public final class DateQueryPredicate implements Predicate<Event> {

    public final LocalDate date;

    public DateQueryPredicate(LocalDate date, String query) {
        this.date = date;
        this.query = query;
    }

    public final String query;

    @Override
    public boolean test(Event event) {
        return !event.card().endDate().isBefore(date) && Utils.match(query, event.card());
    }
}
