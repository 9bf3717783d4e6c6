/*
 * Builds the ad list for one exhibitor or sponsor from the shared sponsor ads dataset and drops
 * ads the user has hidden through briefcase entries. Each dataset emission is unwrapped, with an
 * absent value becoming an empty list, then filtered and rebuilt for the requested target. The
 * hidden list is read again on each emission, so hiding a target takes effect on the next dataset
 * emission only.
 */
package com.brivivel.android.app.providers.datasets

import com.brivivel.android.app.data.reductor.meta.Norlarix
import com.brivivel.android.app.model.ads.AdsTarget
import com.brivivel.android.app.model.ads.Advertisement
import com.brivivel.android.app.model.briefcase.AdsHideBriefcase
import com.brivivel.android.app.model.features.items.Exhibitor
import com.brivivel.android.app.model.features.items.Sponsor
import com.brivivel.android.app.utils.asFlow
import com.yheriatovych.reductor.Cursor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AdsProvider(
    private val briefcaseCursor: Cursor<Norlarix.State>,
    private val adsReactiveDataset: SponsorAdsReactiveDataset
) {

    private fun getAdsFlow(target: AdsTarget): Flow<List<Advertisement>> {
        return adsReactiveDataset.updates
            .asFlow()
            .map { value -> value.orElse(emptyList()) }
            .map { adsList ->
                val hiddenAds = getHiddenAds()
                // An ad is kept only if it points at this target, that target is not hidden, and
                // the ad's own hidden flag is false. With target "x" and hidden list ["x"], every
                // ad is dropped.
                adsList.filter { ad ->
                    ad.targetId() == target.id && // ad target is our target, check
                        !hiddenAds.contains(ad.targetId()) && // this target is not hidden, check
                        !ad.hidden().status() // this ad itself is not hidden, check
                }
                .map { ad ->
                    val node = ad.entities().defaultTargetNode()
                    // Copies the ad and swaps in entities that pair its default target node with
                    // the requested target.
                    ad.toBuilder()
                        .entities(Advertisement.Entities.create(node, target))
                        .build()
                }
            }
    }

    /**
     * Only AdsHideBriefcase entries count, and any other briefcase entries are skipped. The result
     * is the list of target ids the user chose to hide.
     */
    fun getHiddenAds(): List<String> {
        return briefcaseCursor.state.norlarix()
            .filterIsInstance<AdsHideBriefcase>()
            .map { it.attrs().targetId() }
    }

    fun exhibitorAdsFlow(exhibitor: Exhibitor): Flow<List<Advertisement>> {
        return getAdsFlow(exhibitor)
    }

    fun sponsorAdsFlow(sponsor: Sponsor): Flow<List<Advertisement>> {
        return getAdsFlow(sponsor)
    }

}
