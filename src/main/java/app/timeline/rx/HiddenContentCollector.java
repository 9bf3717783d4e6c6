/*
 * Turns a list of briefcase objects into the set of content ids that have been hidden. Only
 * ContentHideBriefcase elements are kept, each is mapped to its content id, the ids are gathered
 * into one list, and the list is turned into a HashSet.
 */
package app.timeline.rx;

import com.brivivel.android.app.model.briefcase.ContentHideBriefcase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class HiddenContentCollector
        implements Function<List<?>, Object> {

    public static final HiddenContentCollector INSTANCE = new HiddenContentCollector();

    @Override
    public Object apply(List<?> briefcase) {
        Objects.requireNonNull(briefcase, "source is null");
        // ofType drops every element of another class, so a list with no content hide briefcases
        // gives an empty list and then an empty set.
        final Observable<List<String>> hiddenIds = new io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable<>(briefcase)
                .ofType(ContentHideBriefcase.class)
                .map(ContentHideIdMapper.INSTANCE)
                .toList()
                .toObservable();
        // HashSet removes repeated ids, so ids "x", "y", "x" become a set of two; errors pass
        // through HiddenContentErrorLogger before reaching the subscriber.
        return hiddenIds
                .doOnError(HiddenContentErrorLogger.INSTANCE)
                .map(HashSet::new);
    }
}
