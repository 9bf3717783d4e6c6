/*
 * Turns a list into a Single emitting an optional with the first rating briefcase for the stored
 * target id.
 */
package app.widget.rating;

import com.brivivel.android.app.model.briefcase.RatingBriefcase;
import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Objects;

public final class RatingListToOptionalFunction implements Function {

    public final String targetId;

    public RatingListToOptionalFunction(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        // A null list fails here, before any stream exists. Example: with items for targets x and
        // y and a stored id of y, the Single emits the y briefcase. With no match, toSingle
        // signals NoSuchElementException, which EmptyOptionalFunction turns into an empty
        // optional.
        Objects.requireNonNull(list, "source is null");
        // first rating briefcase for the target, or an empty optional
        return Observable.fromIterable(list)
                .ofType(RatingBriefcase.class)
                .filter(new TargetIdRatingPredicate(this.targetId))
                .firstElement()
                .toSingle()
                .map(Optional::of)
                .onErrorReturn(EmptyOptionalFunction.INSTANCE);
    }
}
