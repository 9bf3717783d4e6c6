/*
 * Turns a list of badge tag items into a stream of the set of ids of tags that are not hidden,
 * filtering with VisibleTagPredicate and collecting through OperatorToObservableSet; duplicate ids
 * collapse into one entry.
 */
package app.dormeria;

import com.brivivel.android.app.model.profile.tags.BadgeTagListItem;
import com.brivivel.android.app.model.profile.tags.Tag;
import com.brivivel.android.app.utils.rx.OperatorToObservableSet;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.Set;

public final class TagIdSetMapper implements Function<List<BadgeTagListItem>, Observable<Set<String>>> {
    public static final TagIdSetMapper INSTANCE = new TagIdSetMapper();

    @Override
    public Observable<Set<String>> apply(List<BadgeTagListItem> tags) {
         return Observable.fromIterable(tags)
                .filter(VisibleTagPredicate.INSTANCE)
                .map(Tag::id)
                .lift(OperatorToObservableSet.instance());
    }
}
