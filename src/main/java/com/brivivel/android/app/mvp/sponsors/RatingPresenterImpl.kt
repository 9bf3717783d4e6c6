/*
 * Drives a rate-and-review form for one item. Each app config update is mapped to the feature
 * whose id is featureId, and the view is told which controls to show along with the user's stored
 * rating. setItem must run before onAttach, because the flow and submit read lateinit fields that
 * throw until they are set. A submit is saved as a RatingBriefcase only after a feature has
 * arrived; before that the view is told the submit failed.
 */
package com.brivivel.android.app.mvp.sponsors

import com.brivivel.android.app.dagger.annotations.BriefcaseEventId
import com.brivivel.android.app.model.briefcase.RatingBriefcase
import com.brivivel.android.app.model.features.base.Feature
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.persistance.BriefcaseHelper
import com.brivivel.android.app.providers.datasets.AppConfigsProvider
import com.brivivel.android.app.providers.datasets.RatingProvider

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class RatingPresenterImpl(
        @BriefcaseEventId private val briefcaseEventId: String,
        private val briefcaseHelper: BriefcaseHelper,
        private val appConfigsProvider: AppConfigsProvider,
        private val ratingProvider: RatingProvider
) : BasePresenterKt<RatingPresenter.View>(), RatingPresenter {

    /**
     * Set only by setItem, and read inside the config flow on every emission.
     */
    internal lateinit var featureId: String
    private lateinit var itemId: String
    private lateinit var itemType: String

    /**
     * Stays null until the first config that contains the feature, so submit can use it as its
     * gate.
     */
    private var feature: Feature? = null

    override fun onAttach() {
        // launchWithView stops when the view detaches, so there are no updates between detach and
        // the next attach.
        launchWithView(
                appConfigsProvider.appConfigUpdatesFlow()
                        .map { state ->
                            state.appConfig()?.data()?.getFeatureById<Feature>(featureId)
                        }
                        .filterNotNull()
        ) { feature ->
            this@RatingPresenterImpl.feature = feature

            // Reread on every config emission, so the form shows a fresh stored rating even if
            // only the config changed.
            val userRating = ratingProvider.getUserRating(itemId)
            onUpdateView(
                    showRating = ratingProvider.isRatingAvailable(feature),
                    showReview = ratingProvider.isReviewAvailable(feature),
                    showAnonymous = ratingProvider.isAnonymousRatingAllowed(feature),
                    data = userRating
            )
        }
    }

    override fun setItem(featureId: String, itemId: String, itemType: String) {
        this.featureId = featureId
        this.itemId = itemId
        this.itemType = itemType
    }

    /**
     * The rating, review and anonymous flag are passed through unchecked; the cached feature only
     * decides success or failure.
     */
    override fun submit(rating: Float, review: String, anonymously: Boolean) {
        feature?.let {
            briefcaseHelper.save(
                    RatingBriefcase.create(
                            itemId, itemType, rating,
                            review, anonymously, briefcaseEventId
                    )
            )

            // Both callbacks use a safe call, so a detached view gets no result, although the save
            // has already happened.
            view?.onSubmitCompleted()
        } ?: view?.onSubmitFailed()
    }
}
