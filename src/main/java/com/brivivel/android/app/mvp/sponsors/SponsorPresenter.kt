/*
 * Defines the contract between the sponsor details screen and its presenter. The screen calls the
 * open, download and report methods in response to user actions. The presenter replies through the
 * matching View callback, often wrapping the target in a navigation params object such as
 * ProductParams or RateReviewParams. The sponsor property holds the item being shown. The details
 * list is refreshed by passing in the items currently displayed so that a DetailsDiffEvaluator can
 * come back.
 */
package com.brivivel.android.app.mvp.sponsors

import com.brivivel.android.app.adapters.guide.details.DetailsDiffEvaluator
import com.brivivel.android.app.adapters.guide.details.DetailsItem
import com.brivivel.android.app.model.features.items.Booth
import com.brivivel.android.app.model.features.items.Exhibitor
import com.brivivel.android.app.model.features.items.FileItem
import com.brivivel.android.app.model.features.items.InteractiveMap
import com.brivivel.android.app.model.features.items.Product
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.model.features.items.Speaker
import com.brivivel.android.app.model.features.items.Sponsor
import com.brivivel.android.app.mvp.Presenter
import com.brivivel.android.app.ui.navigation.params.InteractiveMapParams
import com.brivivel.android.app.ui.navigation.params.ProductParams
import com.brivivel.android.app.ui.navigation.params.RateReviewParams

interface SponsorPresenter : Presenter<SponsorPresenter.View> {

    interface View {
        /**
         * Carries a diff against the list the view passed in, so the view can apply changes in
         * place rather than rebuilding the list.
         */
        fun onSponsorDetailsUpdated(diffEvaluator: DetailsDiffEvaluator)
        /**
         * A separate signal from the diff path, meant for when the whole details list must be
         * redrawn.
         */
        fun onInvalidateSponsorDetails()

        fun onDetailsUpdated(sponsor: Sponsor)

        fun onOpenRelatedSession(session: Session)
        fun onOpenRelatedSpeaker(speaker: Speaker)
        fun onOpenRelatedExhibitor(exhibitor: Exhibitor)

        fun onOpenAllProducts()
        fun onOpenProduct(productParams: ProductParams)
        fun onOpenProductActionUrl(url: String)

        fun onOpenSponsorActionUrl(url: String)

        fun onOpenAllMedia()

        fun onOpenLocation(locationParams: InteractiveMapParams<Sponsor>)

        fun onOpenRating(ratingParams: RateReviewParams)
    }

    var sponsor: Sponsor

    /**
     * oldItems should be the list currently displayed, because the diff sent back is computed
     * against it.
     */
    fun updateSponsorDetails(oldItems: List<DetailsItem>)

    fun onDescriptionExpanded()

    fun openProduct(product: Product)
    /**
     * Also takes productId, unlike openSponsorActionUrl, which needs only the url.
     */
    fun openProductActionUrl(url: String, productId: String)
    fun openAllProducts()

    fun openRelatedSession(session: Session)
    fun openRelatedSpeaker(speaker: Speaker)
    fun openRelatedExhibitor(exhibitor: Exhibitor)

    fun openSponsorActionUrl(url: String)

    fun openAllMedia()

    fun download(file: FileItem)

    /**
     * The map and booth together locate the sponsor; the view receives them as
     * InteractiveMapParams typed to Sponsor.
     */
    fun openLocation(map: InteractiveMap,
                     booth: Booth)

    fun openRating()

    fun reportContactAction(keenTargetType: String)

    fun reportSponsorScreenLeave()
}
