/*
 * Drives a sponsor details screen by turning the view's current item list into a diff against a
 * freshly composed list. onAttach builds a conflated channel whose flow maps each offered list to
 * a DetailsDiffEvaluator and hands it to the view. Given an event id, onAttach starts four
 * subscriptions: sponsor feature config, sponsor ads, representative updates with a 10-second
 * reload timer, and related content. Each subscription stores its result in a field and calls
 * onInvalidateSponsorDetails, and the next composed list reads those fields. The open and report
 * methods log through keenHelper before calling the matching view callback.
 */
package com.brivivel.android.app.mvp.sponsors

import android.content.Context

import com.brivivel.android.app.adapters.guide.details.DetailsDiffEvaluator
import com.brivivel.android.app.adapters.guide.details.DetailsItem
import com.brivivel.android.app.adapters.guide.details.RatingItemCreator
import com.brivivel.android.app.adapters.guide.details.SponsorDetailsComposer
import com.brivivel.android.app.analytics.keen.KeenHelper
import com.brivivel.android.app.dagger.annotations.EventId
import com.brivivel.android.app.data.reductor.QuadaNexStatus
import com.brivivel.android.app.model.config.sponsorsFeatures
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature
import com.brivivel.android.app.model.features.items.Booth
import com.brivivel.android.app.model.features.items.Exhibitor
import com.brivivel.android.app.model.features.items.FileItem
import com.brivivel.android.app.model.features.items.InteractiveMap
import com.brivivel.android.app.model.features.items.Product
import com.brivivel.android.app.model.features.items.RelatedContent
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.model.features.items.Speaker
import com.brivivel.android.app.model.features.items.Sponsor
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.mvp.schedule.ScheduleUtils
import com.brivivel.android.app.providers.datasets.AdsProvider
import com.brivivel.android.app.providers.datasets.AppConfigsProvider
import com.brivivel.android.app.providers.datasets.QuadaNexProvider
import com.brivivel.android.app.providers.datasets.RatingProvider
import com.brivivel.android.app.providers.datasets.RelatedContentProvider
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider
import com.brivivel.android.app.ui.navigation.params.InteractiveMapParams
import com.brivivel.android.app.ui.navigation.params.ProductParams
import com.brivivel.android.app.ui.navigation.params.RateReviewParams
import com.brivivel.android.app.utils.file.FileDownloader
import com.brivivel.android.app.utils.throttleLatest

import java.util.Timer
import kotlin.concurrent.timer

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SponsorPresenterImpl(
  @param:EventId private val eventId: String?,
  private val context: Context,
  private val fileDownloader: FileDownloader,
  private val keenHelper: KeenHelper,
  private val appConfigsProvider: AppConfigsProvider,
  private val adsProvider: AdsProvider,
  private val ratingProvider: RatingProvider,
  private val quadaNexProvider: QuadaNexProvider,
  private val relatedContentProvider: RelatedContentProvider,
  private val attendeeProvider: UserAttendeeProvider
) : BasePresenterKt<SponsorPresenter.View>(), SponsorPresenter {

  /**
   * Must be assigned before onAttach runs with a non-null eventId, because every subscription
   * reads sponsor.id() at once; fetchSponsorFeature later replaces it with the instance from the
   * latest config.
   */
  override lateinit var sponsor: Sponsor
  /**
   * Created only in onAttach, so calling detachView or updateSponsorDetails(oldItems) before
   * onAttach throws UninitializedPropertyAccessException.
   */
  private lateinit var detailsUpdatesChannel: Channel<List<DetailsItem>>

  /**
   * Kept so detachView can cancel the periodic reload started in subscribeOnQuadaNexUpdates.
   */
  private var quadaNexUpdater: Timer? = null

  private var sponsorsFeature: SponsorsFeature? = null
  /**
   * Stays null until the first checkRating, so lists composed before the config arrives get a null
   * creator.
   */
  private var ratingItemCreator: RatingItemCreator? = null
  private var hasSponsoredAds = false
  private var relatedContentList = listOf<RelatedContent>()

  override fun onAttach() {
    // CONFLATED keeps only the newest unread list, so three quick offers from the view lead to one
    // diff, computed against the last of them.
    val updatesChannel = Channel<List<DetailsItem>>(Channel.CONFLATED)
    val updatesFlow = updatesChannel.receiveAsFlow().throttleLatest(1000L)
    launchWithView(
      from = updatesFlow.map { oldItems ->
        val differ = DetailsDiffEvaluator(oldItems, createDetailsList())
        differ.calculate()
        differ
      },
      block = { differ ->
        onSponsorDetailsUpdated(differ)
      }
    )
    // Assigned after collection is launched, so offers arrive at a flow that is already being
    // collected.
    detailsUpdatesChannel = updatesChannel

    // With no event id, no data subscriptions start and the view is only asked to invalidate.
    if (eventId == null) {
      view?.onInvalidateSponsorDetails()
    } else {
      updateSponsorDetails()
    }
  }

  private fun updateSponsorDetails() {
    fetchSponsorFeature()
    fetchSponsorAds()
    subscribeOnQuadaNexUpdates()
    fetchRelatedContent()
  }

  /**
   * Cancelling the channel ends the receiveAsFlow collection; the timer is stopped first so no
   * further reloads are started.
   */
  override fun detachView() {
    quadaNexUpdater?.cancel()
    detailsUpdatesChannel.cancel()
    super.detachView()
  }

  /**
   * The diff itself is done in the flow set up in onAttach, not here.
   */
  override fun updateSponsorDetails(oldItems: List<DetailsItem>) {
    detailsUpdatesChannel.safeOffer(oldItems)
  }

  /**
   * The !! throws NullPointerException when appStageConfig or its data is null. Bookmarks for
   * sessions are shown only when the stage config has no registration schedule.
   */
  private fun createDetailsList(): List<DetailsItem> {
    return SponsorDetailsComposer(
      context,
      appConfigsProvider.appStageConfig?.data()!!
    ).apply {
      hasSponsoredAds = this@SponsorPresenterImpl.hasSponsoredAds
      me = attendeeProvider.attendee()
      members = quadaNexProvider.getRepresentativesState().representatives
      files = sponsor.files()
      ratingItemCreator = this@SponsorPresenterImpl.ratingItemCreator
      relatedContentList = this@SponsorPresenterImpl.relatedContentList
      isShowBookmarkForSessions =
        !ScheduleUtils.hasRegistrationSchedule(appConfigsProvider.appStageConfig?.data())
    }.compose(sponsor)
  }

  /**
   * The file view is reported before the download starts.
   */
  override fun download(file: FileItem) {
    keenHelper.reportFileView(file.id)
    fileDownloader.downloadFile(file)
  }

  /**
   * Like the other open methods, it does nothing, not even reporting, when no view is attached.
   */
  override fun openLocation(map: InteractiveMap, booth: Booth) {
    view?.also {
      keenHelper.reportObjectDetails(booth.featureId, booth.type, booth.id,
        sponsor.id(), "object")
      it.onOpenLocation(InteractiveMapParams.createFixedOnItem(map, booth.id, sponsor))
    }
  }

  override fun openProduct(product: Product) {
    view?.also {
      keenHelper.reportObjectDetails(product.type, product.id,
        sponsor.id(), "object")
      it.onOpenProduct(ProductParams.create(product, sponsor))
    }
  }

  override fun openAllProducts() {
    view?.also {
      keenHelper.reportObjectDetailsItemClick(sponsor.featureId(), sponsor.type(), sponsor.id(),
        "product-view-all")
      it.onOpenAllProducts()
    }
  }

  override fun openAllMedia() {
    view?.also {
      keenHelper.reportObjectDetailsItemClick(sponsor.featureId(), sponsor.type(), sponsor.id(),
        "media-view-all")
      it.onOpenAllMedia()
    }
  }

  override fun openSponsorActionUrl(url: String) {
    view?.also {
      keenHelper.reportObjectDetailsItemClick(sponsor.featureId(), sponsor.type(), sponsor.id(),
        "contact-area-cta")
      it.onOpenSponsorActionUrl(url)
    }
  }

  override fun openProductActionUrl(url: String, productId: String) {
    view?.also {
      keenHelper.reportObjectDetailsItemClick(sponsor.featureId(), sponsor.type(), sponsor.id(),
        "product-cta", productId)
      it.onOpenProductActionUrl(url)
    }
  }

  override fun openRelatedSpeaker(speaker: Speaker) {
    view?.also {
      keenHelper.reportObjectDetails(speaker.featureId, speaker.type, speaker.id,
        sponsor.id(), "object")
      it.onOpenRelatedSpeaker(speaker)
    }
  }

  override fun openRelatedExhibitor(exhibitor: Exhibitor) {
    view?.also {
      keenHelper.reportObjectDetails(exhibitor.featureId, exhibitor.type, exhibitor.id,
        sponsor.id(), "object")
      it.onOpenRelatedExhibitor(exhibitor)
    }
  }

  override fun openRelatedSession(session: Session) {
    view?.also {
      keenHelper.reportObjectDetails(session.featureId, session.type, session.id,
        sponsor.id(), "object")
      it.onOpenRelatedSession(session)
    }
  }

  /**
   * A tap is ignored until fetchSponsorFeature has delivered a feature.
   */
  override fun openRating() {
    view?.also { presenterView ->
      sponsorsFeature?.also { feature ->
        presenterView.onOpenRating(
          RateReviewParams(feature.id(), sponsor.id(), sponsor.type())
        )
      }
    }
  }

  /**
   * An empty target type is not reported.
   */
  override fun reportContactAction(keenTargetType: String) {
    if (keenTargetType.isNotEmpty()) {
      keenHelper.reportObjectDetailsItemClick(sponsor.featureId(), sponsor.type(), sponsor.id(),
        keenTargetType)
    }
  }

  override fun reportSponsorScreenLeave() {
    sponsor.apply { keenHelper.reportObjectDetailsLeave(featureId(), type(), id()) }
  }

  override fun onDescriptionExpanded() {
    sponsor.apply {
      keenHelper.reportObjectDetailsItemClick(featureId(), type(), id(),
        "read-more")
    }
  }

  /**
   * Builds a placeholder creator from the three flags without briefcase or rating, then replaces
   * it when the provider's callback fires and invalidates afterwards. Each config emission calls
   * this again and launches one more coroutine.
   */
  private fun checkRating(sponsorsFeature: SponsorsFeature) {
    val reviewAvailable = ratingProvider.isReviewAvailable(sponsorsFeature)
    val ratingAvailable = ratingProvider.isRatingAvailable(sponsorsFeature)
    val showAverageRating = ratingProvider.showAverageRating(sponsorsFeature)

    // The placeholder is made only once; later calls keep the last creator until their own
    // callback replaces it.
    if (ratingItemCreator == null)
      ratingItemCreator = RatingItemCreator(reviewAvailable, ratingAvailable, showAverageRating)

    launch {
      ratingProvider.checkRating(sponsorsFeature, sponsor.id()) { briefcase, rating ->
        ratingItemCreator = RatingItemCreator(reviewAvailable, ratingAvailable,
          showAverageRating, briefcase, rating)
      }
      view?.onInvalidateSponsorDetails()
    }
  }

  /**
   * Only Idle states pass, and distinctUntilChanged drops an Idle state equal to the previous one,
   * so a repeated identical reload does not invalidate again.
   */
  private fun subscribeOnQuadaNexUpdates() {
    launchWithView(
      from = quadaNexProvider.meetRepresentativesUpdates(sponsor.id())
        .filter { it.status == QuadaNexStatus.Idle }
        .distinctUntilChanged(),
      block = {
        onInvalidateSponsorDetails()
      }
    )

    // Reload the representatives right away and then every 10 seconds
    timer(period = 10000) {
      // Runs on the java.util.Timer thread: once right away, then every 10000 ms until detachView
      // cancels it.
      quadaNexProvider.reload("sponsor", sponsor.featureId(), sponsor.id())
    }.apply {
      quadaNexUpdater = this
    }
  }

  /**
   * Each config emission is mapped to the first sponsors feature that lists this sponsor's id.
   * Emissions with no config or no matching feature become null and are dropped.
   */
  private fun fetchSponsorFeature() {
    launchWithView(
      from = appConfigsProvider.appConfigUpdatesFlow()
        .map { state ->
          state.appConfig()?.data()?.let { config ->
            config.sponsorsFeatures()
              ?.find { it.sponsors().any { it.id() == sponsor.id() } }
          }
        }
        .filterNotNull(),
      block = { feature ->
        sponsorsFeature = feature
        sponsor = feature.sponsors().first { it.id() == sponsor.id() }
        checkRating(feature)
        onDetailsUpdated(sponsor)
        onInvalidateSponsorDetails()
      }
    )
  }

  /**
   * Only changes between empty and non-empty pass, so an ad list growing from 2 to 3 items causes
   * no invalidation, while going from 0 to 1 does.
   */
  private fun fetchSponsorAds() {
    launchWithView(
      from = adsProvider.sponsorAdsFlow(sponsor)
        .map { adList ->
          !adList.isEmpty()
        }
        .distinctUntilChanged(),
      block = { hasSponsoredAds ->
        this@SponsorPresenterImpl.hasSponsoredAds = hasSponsoredAds
        onInvalidateSponsorDetails()
      }
    )
  }

  /**
   * The requested ids are the sponsor's related ids followed by its sponsored sessions.
   */
  private fun fetchRelatedContent() {
    launchWithView(
      relatedContentProvider.getRelatedContents(sponsor.relatedIds() + sponsor.sponsoredSessions()),
      block = { relatedContents ->
        relatedContentList = relatedContents
        onInvalidateSponsorDetails()
      }
    )
  }
}
