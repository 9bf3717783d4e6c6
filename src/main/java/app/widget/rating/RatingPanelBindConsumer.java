/*
 * Binds a pair of the user's briefcase and the overall rating, either of which may be null, into
 * the rating panel. It sets the star bar, the count line, and the user's own rating line with its
 * rate-now prompt. Finally it always makes the panel view visible. showAverage decides whether the
 * bar shows the overall average or the user's own rate, and whether the count line can appear.
 */
package app.widget.rating;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import com.brivivel.android.app.model.Rating;
import com.brivivel.android.app.model.briefcase.RatingBriefcase;
import com.brivivel.android.app.widget.controller.RatingPanelController;
import com.brivivel.confa5qt0s.R;

import io.reactivex.rxjava3.functions.Consumer;

public final class RatingPanelBindConsumer implements Consumer<Pair<RatingBriefcase, Rating>> {

    public final boolean showAverage;
    public final RatingPanelController.RatingViewHolder viewHolder;
    public final Context context;
    public final View view;

    public RatingPanelBindConsumer(boolean showAverage,
                                   RatingPanelController.RatingViewHolder viewHolder,
                                   Context context,
                                   View view) {
        this.showAverage = showAverage;
        this.viewHolder = viewHolder;
        this.context = context;
        this.view = view;
    }

    @Override
    public final void accept(Pair<RatingBriefcase, Rating> pair) {
        Rating rating = pair.second;
        RatingBriefcase briefcase = pair.first;
        // When there is neither an average to show nor a briefcase, the bar is not set and keeps
        // whatever rating it held before.
        if (this.showAverage && rating != null) {
            this.viewHolder.mRatingBar.setRating(rating.getAverage());
        } else if (briefcase != null) {
            this.viewHolder.mRatingBar.setRating(briefcase.attrs().rate());
        }
        this.viewHolder.mRatingBar.setVisibility(View.VISIBLE);
        // && binds tighter than ||, so this reads as (a rating with a nonzero count) or (a
        // briefcase exists). Example: with showAverage false and 5 ratings, the count line is
        // hidden; with no briefcase and zero ratings, the be-first text is shown.
        if (rating != null && rating.getRatesCount() != 0 || briefcase != null) {
            if (rating != null && rating.getRatesCount() != 0 && this.showAverage) {
                this.viewHolder.mRatingCountTextView.setText(this.context.getResources()
                        .getQuantityString(R.plurals.d_ratings, rating.getRatesCount(),
                                rating.getRatesCount()));
                this.viewHolder.mRatingCountTextView.setVisibility(View.VISIBLE);
            } else {
                this.viewHolder.mRatingCountTextView.setVisibility(View.GONE);
            }
        } else {
            // nobody has rated yet
            this.viewHolder.mRatingCountTextView.setText(R.string.no_ratings_be_first);
            this.viewHolder.mRatingCountTextView.setVisibility(View.VISIBLE);
        }
        if (briefcase != null) {
            Float rate = briefcase.attrs().rate();
            this.viewHolder.mYourRatingTextView.setVisibility(View.VISIBLE);
            // intValue truncates, so a rate of 3.7 is shown as 3.
            this.viewHolder.mYourRatingTextView.setText(
                    this.context.getString(R.string.your_rating_d, rate.intValue()));
            this.viewHolder.vRateNow.setVisibility(View.GONE);
        } else {
            this.viewHolder.mYourRatingTextView.setVisibility(View.GONE);
            this.viewHolder.mYourRatingTextView.setText("");
            this.viewHolder.vRateNow.setVisibility(View.VISIBLE);
        }
        this.view.setVisibility(View.VISIBLE);
    }
}
