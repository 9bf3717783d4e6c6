package app.main.core.mvp.events.callbacks;

import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.utils.Utils;

import org.threeten.bp.LocalDate;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * An event over before the date (a past one) whose card matches the query.
 */
public final class DateMatchPredicate implements Predicate<Event> {

    public final LocalDate date;

    public DateMatchPredicate(LocalDate date, String query) {
        this.date = date;
        this.query = query;
    }

    public final String query;

    @Override
    public boolean test(Event event) {
        return event.card().endDate().isBefore(date) && Utils.match(query, event.card());
    }
}
