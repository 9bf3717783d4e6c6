/*
 * Maps timeline details to an Observable that emits one list holding the owners of its non-hidden
 * likes, built by filtering with NotHiddenLikeFilter, mapping through LikeOwnerMapper and
 * collecting with toList.
 */
package app.likes;

import com.brivivel.android.app.model.timeline.TimelineDetails;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class TimelineLikesMapper implements Function {
    public static final TimelineLikesMapper INSTANCE = new TimelineLikesMapper();

    @Override
    public final Object apply(Object rx) {
        // With no likes, or only hidden ones, toList still emits an empty list.
        return Observable.fromIterable(((TimelineDetails) rx).likes).filter(NotHiddenLikeFilter.INSTANCE).map(LikeOwnerMapper.INSTANCE).toList().toObservable();
    }
}
