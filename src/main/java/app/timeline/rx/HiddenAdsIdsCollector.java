/*
 * Collects the ids produced from the AdsHideBriefcase entries of a content list into a set, and
 * emits that set as an Observable.
 */
package app.timeline.rx;

import com.brivivel.android.app.model.briefcase.AdsHideBriefcase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class HiddenAdsIdsCollector implements
        Function<List<?>, Observable<Set<String>>> {

    public static final HiddenAdsIdsCollector INSTANCE = new HiddenAdsIdsCollector();

    @Override
    public Observable<Set<String>> apply(List<?> contentList) {
        // ofType skips every other element type. toList waits for the source to finish, so a
        // single set is emitted, and the HashSet drops duplicate ids. On error the logger runs,
        // but the error still propagates downstream.
        return Observable.fromIterable(contentList)
                .ofType(AdsHideBriefcase.class)
                .map(AdsHideTargetMapper.INSTANCE)
                .toList()
                .toObservable()
                .doOnError(HiddenAdsErrorLogger.INSTANCE)
                .map(HashSet::new);
    }
}
