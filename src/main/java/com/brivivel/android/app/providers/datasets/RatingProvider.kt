/*
 * Decides which rating data to load for a content item from the hub settings of its feature, then
 * hands the result to a callback. When stars are allowed, checkRating reads the user's rating from
 * the local briefcase state and fetches the overall rating over the network. When only reviews are
 * allowed, it reads just the user's rating. Both settings and briefcase state are read through
 * cursors at call time, so each call sees the current store state.
 */
package com.brivivel.android.app.providers.datasets

import com.brivivel.android.app.data.reductor.meta.Norlarix
import com.brivivel.android.app.model.Rating
import com.brivivel.android.app.model.briefcase.RatingBriefcase
import com.brivivel.android.app.model.features.base.Feature
import com.brivivel.android.app.model.settings.HubSettings
import com.brivivel.android.app.providers.retroapi.RpcApi
import com.brivivel.android.app.providers.retroapi.api.ContentApi
import com.brivivel.android.app.utils.await
import com.yheriatovych.reductor.Cursor
import timber.log.Timber
import java.util.concurrent.CancellationException

class RatingProvider(
        rpcApi: RpcApi,
        private val settingsCursor: Cursor<HubSettings>,
        private val briefcaseCursor: Cursor<Norlarix.State>) {

    /**
     * RpcApi is assigned as a ContentApi, so overall ratings are fetched through the same client
     * passed in.
     */
    private val contentApi: ContentApi = rpcApi

    suspend fun checkRating(feature: Feature?,
                            itemId: String,
                            block: (RatingBriefcase?, Rating?) -> Unit) {
        var userRating: RatingBriefcase? = null
        var overallRating: Rating? = null

        try {
            if (isRatingAvailable(feature)) {
                // The local lookup runs before the network call, so a failing fetch still leaves
                // the user's rating for block.
                userRating = getUserRating(itemId)
                overallRating = getOverallRating(itemId)
            }
            else if (isReviewAvailable(feature)) {
                userRating = getUserRating(itemId)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // Any other failure, including a failed network call, is swallowed, so block still runs
            // with whatever was set before the throw, possibly both null.
            Timber.e(t, "Failed to fetch rating")
        }

        block(userRating, overallRating)
    }

    private suspend fun getOverallRating(itemId: String): Rating {
        return contentApi.rating(itemId).await()
    }

    fun getUserRating(itemId: String): RatingBriefcase? {
        val ratingNorlarix
                = briefcaseCursor.getState().norlarix().filterIsInstance<RatingBriefcase>()
        // The first matching briefcase item wins; the result is null when none matches or the
        // state holds no RatingBriefcase.
        return ratingNorlarix.find { it.attrs().targetId() == itemId }
    }

    fun isAnonymousRatingAllowed(feature: Feature?): Boolean {
        // A null feature yields false without reading settings; the three checks below do the
        // same.
        if (feature == null) return false
        return settingsCursor.getState().allowAnonymous(feature.id(), feature.type())
    }

    fun isRatingAvailable(feature: Feature?): Boolean {
        if (feature == null) return false
        return settingsCursor.getState().allowStars(feature.id(), feature.type())
    }

    fun isReviewAvailable(feature: Feature?): Boolean {
        if (feature == null) return false
        return settingsCursor.getState().allowReview(feature.id(), feature.type())
    }

    fun showAverageRating(feature: Feature?): Boolean {
        if (feature == null) return false
        return settingsCursor.getState().showAverage(feature.id(), feature.type())
    }
}
