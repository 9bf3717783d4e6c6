/*
 * Declares the contract between an exhibitor details screen and its presenter. The presenter holds
 * the current exhibitor and receives the screen's actions: opening a booth on an interactive map,
 * related sessions, sponsors and speakers, products, all media, rating and action URLs, along with
 * reporting calls. The View has a callback that takes the whole Exhibitor and another that takes a
 * DetailsDiffEvaluator. It also has one onOpen callback for each kind of target.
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

interface ExhibitorPresenter : Presenter<ExhibitorPresenter.View> {

    interface View {
        fun onInvalidateExhibitorDetails()
        fun onDetailsUpdated(exhibitor: Exhibitor)
        fun onOpenLocation(locationParams: InteractiveMapParams<Exhibitor>)
        fun onOpenRelatedSession(session: Session)
        fun onOpenRelatedSponsor(sponsor: Sponsor)
        fun onOpenRelatedSpeaker(speaker: Speaker)
        fun onOpenRating(ratingParams: RateReviewParams)
        fun onExhibitorDetailsUpdated(diffEvaluator: DetailsDiffEvaluator)
        fun onOpenAllMedia()
        fun onOpenProduct(productParams: ProductParams)
        fun onOpenProductActionUrl(url: String)
        fun onOpenAllProducts()
        fun onOpenExhibitorActionUrl(url: String)
    }

    var exhibitor: Exhibitor
    /**
     * Takes the list of detail items the screen shows now, named as the old side of an update.
     */
    fun updateExhibitorDetails(oldItems: List<DetailsItem>)
    fun download(file: FileItem)
    fun openLocation(map: InteractiveMap, booth: Booth)
    fun openRelatedSession(session: Session)
    fun openRelatedSponsor(sponsor: Sponsor)
    fun openRelatedSpeaker(speaker: Speaker)
    fun openRating()
    fun openAllMedia()
    fun openProduct(product: Product)
    fun reportExhibitorScreenLeave()
    fun onDescriptionExpanded()
    fun openAllProducts()
    fun openExhibitorActionUrl(url: String)
    /**
     * Unlike openExhibitorActionUrl, this also takes the id of the product the URL belongs to.
     */
    fun openProductActionUrl(url: String, productId: String)
    fun reportContactAction(keenTargetType: String)
}
