/*
 * Sets the review button label from the user's rating briefcase, then shows both the label and the
 * given container view. The label offers editing only when an existing review text is found;
 * otherwise it offers writing one.
 */
package app.widget.rating;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.brivivel.android.app.model.briefcase.RatingBriefcase;
import com.brivivel.android.app.utils.actions.Optional;
import com.brivivel.android.app.widget.controller.RatingPanelController;
import com.brivivel.confa5qt0s.R;

import io.reactivex.rxjava3.functions.Consumer;

public final class RatingButtonTextConsumer
implements Consumer<Optional<RatingBriefcase>> {

    public final RatingPanelController.RatingViewHolder viewHolder;
    public final Context context;
    public final View view;

    public RatingButtonTextConsumer(RatingPanelController.RatingViewHolder viewHolder,
                                    Context context,
                                    View view) {
        this.viewHolder = viewHolder;
        this.context = context;
        this.view = view;
    }

    @Override
    public final void accept(Optional<RatingBriefcase> optional) {
        // TextUtils.isEmpty treats both a null and an empty comment as no review, so a rating
        // without a comment still gets the write label.
        boolean hasReview = optional.isPresent()
                && !TextUtils.isEmpty(optional.get().attrs().comment());
        this.viewHolder.mYourRatingTextView.setText(hasReview
                ? this.context.getString(R.string.edit_your_review)
                : this.context.getString(R.string.write_a_review));
        this.viewHolder.mYourRatingTextView.setVisibility(View.VISIBLE);
        this.view.setVisibility(View.VISIBLE);
    }
}
