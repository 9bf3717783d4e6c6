/*
 * Error fallback for one rating lookup: it logs a warning naming the target id and type, then
 * returns an empty optional, so the stream continues with no briefcase instead of failing.
 */
package app.widget.rating;

import timber.log.Timber;
import com.brivivel.android.app.model.briefcase.RatingBriefcase;
import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;

public final class RatingFetchErrorFunction implements Function<Throwable, Optional<RatingBriefcase>> {

    public final String targetId;
    public final String targetType;

    public RatingFetchErrorFunction(String targetId, String targetType) {
        this.targetId = targetId;
        this.targetType = targetType;
    }

    @Override
    public final Optional<RatingBriefcase> apply(Throwable error) {
        Timber.w(error, "can not fetch rating for %s %s", this.targetId, this.targetType);
        return Optional.empty();
    }
}
