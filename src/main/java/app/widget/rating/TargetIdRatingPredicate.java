/*
 * Filters rating briefcases by exact target id for the list lookup.
 */
package app.widget.rating;

import com.brivivel.android.app.model.briefcase.RatingBriefcase;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Matches rating norlarix whose target id equals the given one.
 */
public final class TargetIdRatingPredicate
implements Predicate<RatingBriefcase> {

    public final String targetId;

    public TargetIdRatingPredicate(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public final boolean test(RatingBriefcase briefcase) {
        // equals is called on the briefcase's id, so a null id there throws, while a null stored
        // id simply fails the match.
        return briefcase.attrs().targetId().equals(this.targetId);
    }
}
