/*
 * Renders a rating row: a star bar, a summary line of counts and the user's rating, and a rate-now
 * prompt shown only while the user's rating is not positive.
 */
package com.brivivel.android.app.adapters.guide.details

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindView

class RatingViewHolder(itemView: View) :
    BaseViewHolderKt<DetailsItem.RatingItem>(itemView) {

  private val ratingBarView by bindView<RatingBar>(R.id.rating_bar)
  private val ratingTextView by bindView<TextView>(R.id.rating_text_view)
  private val rateNowView by bindView<View>(R.id.rate_now)

  override fun onBind(data: DetailsItem.RatingItem) {
    // For example, showAverage false with userRating 3 gives 3 stars; showAverage true with
    // average 0 falls back to the user's rating.
    ratingBarView.rating =
        if (data.showAverage && data.averageRating > 0) data.averageRating
        else if (data.userRating > 0) data.userRating.toFloat()
        else 0f

    // No ratings at all invites the user to be first; with the average shown, a positive count
    // gives the count alone or the count followed by the user's rating; anything else shows only
    // the user's rating, or nothing.
    val ratingsString =
        if (data.ratesCount == 0 && data.userRating == 0) {
          context.getString(R.string.no_ratings_be_first)
        } else if (data.showAverage && data.ratesCount > 0 && data.userRating == 0) {
          context.resources.getQuantityString(R.plurals.d_ratings, data.ratesCount, data.ratesCount)
        } else if (data.showAverage && data.ratesCount > 0 && data.userRating > 0) {
          val ratesCountString =
              context.resources.getQuantityString(R.plurals.d_ratings, data.ratesCount, data.ratesCount)
          val userRatingString = context.getString(R.string.your_rating_d, data.userRating)
          // The user's own rating is shown in bold after the count
          Utils.textSpan(ratesCountString + " " + userRatingString, userRatingString, StyleSpan(Typeface.BOLD))
        } else {
          if (data.userRating > 0) context.getString(R.string.your_rating_d, data.userRating) else ""
        }
    ratingTextView.text = ratingsString

    rateNowView.isVisible = data.userRating <= 0
  }
}
