/*
 * Contract between a rating screen and its presenter: setItem names the item, submit takes the
 * rating, review text and anonymity choice, and View callbacks report the outcome.
 */
package com.brivivel.android.app.mvp.sponsors

import com.brivivel.android.app.model.briefcase.RatingBriefcase
import com.brivivel.android.app.mvp.Presenter

interface RatingPresenter: Presenter<RatingPresenter.View> {

    fun submit(
            rating: Float,
            review: String,
            anonymously: Boolean
    )

    fun setItem(
            featureId: String,
            itemId: String,
            itemType: String
    )

    interface View {
        fun onUpdateView(showRating: Boolean,
                         showReview: Boolean,
                         showAnonymous: Boolean,
                         data: RatingBriefcase?)

        fun onSubmitCompleted()
        fun onSubmitFailed()
    }

}
