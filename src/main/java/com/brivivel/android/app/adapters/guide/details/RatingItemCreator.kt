/*
 * Picks which rating row to show from the flags: a rating row when showRating is set, otherwise a
 * review row when showReview is set, otherwise null, meaning no row.
 */
package com.brivivel.android.app.adapters.guide.details

import com.brivivel.android.app.model.Rating
import com.brivivel.android.app.model.briefcase.RatingBriefcase

class RatingItemCreator(private val showReview: Boolean,
                        private val showRating: Boolean,
                        private val showAverageRating: Boolean,
                        private val userRating: RatingBriefcase? = null,
                        private val overallRating: Rating? = null) {
  fun create(): DetailsItem? {
    var result: DetailsItem? = null

    if (showRating) {
      // Missing overall or user ratings fall back to zero counts and ratings.
      result = DetailsItem.RatingItem(ratesCount = overallRating?.ratesCount ?: 0,
          averageRating = overallRating?.average ?: 0f,
          userRating = userRating?.attrs()?.rate()?.toInt() ?: 0,
          showAverage = showAverageRating)
    } else if (showReview) {
      val comment = userRating?.attrs()?.comment()
      // A null or whitespace-only comment counts as no review.
      result = DetailsItem.ReviewItem(hasReview = comment?.isNotBlank() ?: false)
    }
    return result
  }
}
