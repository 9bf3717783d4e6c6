/*
 * Binds a review row whose itemView is itself a TextView, choosing the edit prompt when the item
 * already has a review and the write prompt otherwise.
 */
package com.brivivel.android.app.adapters.guide.details

import android.view.View
import android.widget.TextView
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt

class ReviewViewHolder(
    itemView: View
) : BaseViewHolderKt<DetailsItem.ReviewItem>(itemView) {

    override fun onBind(data: DetailsItem.ReviewItem) {
        val descriptionTextRes = if (data.hasReview) {
            R.string.edit_your_review
        } else {
            R.string.write_a_review
        }
        (itemView as TextView).setText(descriptionTextRes)
    }

}
