/*
 * Joins the user's rating briefcase, fixed at construction, with an incoming overall rating into
 * one pair; an empty optional on either side becomes null.
 */
package app.widget.rating;

import android.util.Pair;

import com.brivivel.android.app.model.Rating;
import com.brivivel.android.app.model.briefcase.RatingBriefcase;
import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;

public final class OptionalPairFunction implements Function<Optional<Rating>, Pair<RatingBriefcase, Rating>> {

    public final Optional<RatingBriefcase> optional;

    public OptionalPairFunction(Optional<RatingBriefcase> optional) {
        this.optional = optional;
    }

    @Override
    public final Pair<RatingBriefcase, Rating> apply(Optional<Rating> rating) {
        // Example: a present briefcase and an empty rating give (briefcase, null); the briefcase
        // is always first and the rating second.
        return Pair.create(
                this.optional.orElse(null),
                rating.orElse(null)
        );
    }
}
