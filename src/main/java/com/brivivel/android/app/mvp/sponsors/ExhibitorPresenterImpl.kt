/*
 * Drives the details screen for one exhibitor. On attach it starts several flows (the exhibitor's
 * feature config, ads, related content and representative updates), and each one stores what it
 * gets in a field and asks the view to invalidate its details. A timer also reloads representative
 * data at a fixed period. The view answers an invalidation by offering its current items to a
 * conflated channel. That channel throttles the requests, composes a fresh list from the stored
 * fields and diffs old against new. Click handlers report an analytics event and then forward to
 * the view, but only while a view is attached. `exhibitor` must be set before `onAttach`, and
 * `detachView` expects `onAttach` to have run because the channel is lateinit.
 */
package com.brivivel.android.app.mvp.sponsors

import android.content.Context
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import com.brivivel.android.app.adapters.guide.details.DetailsDiffEvaluator
import com.brivivel.android.app.adapters.guide.details.DetailsItem
import com.brivivel.android.app.adapters.guide.details.ExhibitorDetailsComposer
import com.brivivel.android.app.adapters.guide.details.RatingItemCreator
import com.brivivel.android.app.analytics.keen.KeenHelper
import com.brivivel.android.app.dagger.annotations.EventId
import com.brivivel.android.app.data.reductor.QuadaNexStatus
import com.brivivel.android.app.model.config.exhibitorsFeatures
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature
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
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

class ExhibitorPresenterImpl(
    @EventId private val eventId: String?,
    private val fileDownloader: FileDownloader,
    private val context: Context,
    private val keenHelper: KeenHelper,
    private val appConfigsProvider: AppConfigsProvider,
    private val adsProvider: AdsProvider,
    private val ratingProvider: RatingProvider,
    private val quadaNexProvider: QuadaNexProvider,
    private val relatedContentProvider: RelatedContentProvider,
    private val attendeeProvider: UserAttendeeProvider,
): BasePresenterKt<ExhibitorPresenter.View>(), ExhibitorPresenter {

    /**
     * Created only when an event id is present, and cancelled in `detachView`; it stays null
     * otherwise.
     */
    private var quadaNexUpdater: Timer? = null

    /**
     * True while the exhibitor's ads flow last emitted a non-empty list; it is read only when
     * composing the details list.
     */
    private var hasSponsoredAds = false
    /**
     * Recreated on every `onAttach`; being conflated, it keeps only the most recently offered
     * list.
     */
    private lateinit var detailsUpdatesChannel: Channel<List<DetailsItem>>
    /**
     * Null until `checkRating` first runs. It is later replaced by a creator that also carries the
     * briefcase and rating results.
     */
    private var ratingItemCreator: RatingItemCreator? = null
    private var relatedContentList: List<RelatedContent> = emptyList()

    /**
     * The features config entry whose exhibitors include this exhibitor's id; it stays null until
     * such a config arrives.
     */
    private var exhibitorsFeature: ExhibitorsFeature? = null
    /**
     * Replaced by the matching entry from each new feature config, so later reads see the
     * refreshed exhibitor.
     */
    override lateinit var exhibitor: Exhibitor


    override fun detachView() {
        quadaNexUpdater?.cancel()
        detailsUpdatesChannel.cancel()
        super.detachView()
    }

    override fun download(file: FileItem) {
        keenHelper.reportFileView(file.id)
        fileDownloader.downloadFile(file)
    }

    override fun onAttach() {
        // Conflated capacity means several offers made before the flow consumes them collapse to
        // the latest one.
        detailsUpdatesChannel = Channel(capacity = Channel.CONFLATED)

        // Each offered list is the view's old items, which are diffed against a list composed at
        // that moment. `calculate` runs before emission, so the view receives a finished diff.
        val detailsList = detailsUpdatesChannel.consumeAsFlow()
            .throttleLatest(THROTTLE_DELAY_MILLIS)
            .map { old -> DetailsDiffEvaluator(old, createDetailsList()).also { it.calculate() } }

        launchWithView(
            detailsList,
            { diff ->
                onExhibitorDetailsUpdated(diff)
            }
        )

        // Without an event id no subscriptions or timer start, and the view is just asked to
        // invalidate once.
        if (eventId == null) {
            view?.onInvalidateExhibitorDetails()
        } else {
            updateExhibitorDetails()
        }
    }

    override fun onDescriptionExpanded() {
        keenHelper.reportObjectDetailsItemClick(
            exhibitor.featureId(),
            exhibitor.type(),
            exhibitor.id(),
            "read-more")
    }

    /**
     * Nothing is reported or opened when no view is attached; the elvis keeps the return type
     * `Unit`.
     */
    override fun openAllMedia() = view?.run {
        keenHelper.reportObjectDetailsItemClick(
            exhibitor.featureId(),
            exhibitor.type(),
            exhibitor.id(),
            "media-view-all")
        onOpenAllMedia()
    } ?: Unit

    override fun openAllProducts() = view?.run {
        keenHelper.reportObjectDetailsItemClick(
            exhibitor.featureId(),
            exhibitor.type(),
            exhibitor.id(),
            "product-view-all")
        onOpenAllProducts()
    } ?: Unit

    override fun openExhibitorActionUrl(url: String) = view?.run {
        keenHelper.reportObjectDetailsItemClick(
            exhibitor.featureId(),
            exhibitor.type(),
            exhibitor.id(),
            "contact-area-cta")
        onOpenExhibitorActionUrl(url)
    } ?: Unit

    /**
     * The booth's own feature, type and id are reported, with the exhibitor id as the containing
     * object.
     */
    override fun openLocation(map: InteractiveMap, booth: Booth) = view?.run {
        keenHelper.reportObjectDetails(
                booth.featureId,
                booth.type,
                booth.id,
                exhibitor.id(),
                "object")
        val params = InteractiveMapParams.createFixedOnItem(map, booth.id, exhibitor)
        onOpenLocation(params)
    } ?: Unit

    override fun openProduct(product: Product) = view?.run {
        keenHelper.reportObjectDetails(
                product.type,
                product.id,
                exhibitor.id(),
                "object")
        onOpenProduct(ProductParams.create(product, exhibitor))
    } ?: Unit

    override fun openProductActionUrl(url: String, productId: String) = view?.run {
        keenHelper.reportObjectDetailsItemClick(
            exhibitor.featureId(),
            exhibitor.type(),
            exhibitor.id(),
            "product-cta",
            productId)
        onOpenProductActionUrl(url)
    } ?: Unit

    /**
     * Does nothing until the feature config containing this exhibitor has arrived.
     */
    override fun openRating() {
        val feature = exhibitorsFeature ?: return
        view?.onOpenRating(RateReviewParams(
            feature.id(),
            exhibitor.id(),
            exhibitor.type()))
    }

    override fun openRelatedSession(session: Session) = view?.run {
        keenHelper.reportObjectDetails(
                session.featureId,
                session.type,
                session.id,
                exhibitor.id(),
                "object")
        onOpenRelatedSession(session)
    } ?: Unit

    override fun openRelatedSpeaker(speaker: Speaker) = view?.run {
        keenHelper.reportObjectDetails(
                speaker.featureId,
                speaker.type,
                speaker.id,
                exhibitor.id(),
                "object")
        onOpenRelatedSpeaker(speaker)
    } ?: Unit

    override fun openRelatedSponsor(sponsor: Sponsor) = view?.run {
        keenHelper.reportObjectDetails(
                sponsor.featureId,
                sponsor.type,
                sponsor.id,
                exhibitor.id(),
                "object")
        onOpenRelatedSponsor(sponsor)
    } ?: Unit

    /**
     * An empty target type reports nothing.
     */
    override fun reportContactAction(keenTargetType: String) {
        if (keenTargetType.isNotEmpty()) {
            keenHelper.reportObjectDetailsItemClick(
                exhibitor.featureId(),
                exhibitor.type(),
                exhibitor.id(),
                keenTargetType)
        }
    }

    override fun reportExhibitorScreenLeave() {
        keenHelper.reportObjectDetailsLeave(
            exhibitor.featureId(),
            exhibitor.type(),
            exhibitor.id())
    }

    /**
     * Entry point for the view's old items; rebuilding happens later, in the throttled flow set up
     * in `onAttach`.
     */
    override fun updateExhibitorDetails(oldItems: List<DetailsItem>) {
        detailsUpdatesChannel.safeOffer(oldItems)
    }

    /**
     * Mapping to a boolean plus `distinctUntilChanged` means the view is invalidated only when ads
     * go from none to some, or back, not on every emission.
     */
    private fun fetchExhibitorAds() {
        launchWithView(
            adsProvider
                .exhibitorAdsFlow(exhibitor)
                .map { data -> data.isNotEmpty() }
                .distinctUntilChanged(),
            { ads ->
                hasSponsoredAds = ads
                onInvalidateExhibitorDetails()
            }
        )
    }

    /**
     * Runs on every feature config update, so availability flags and the user's rating are re-read
     * each time.
     */
    private fun checkRating(exhibitorsFeature: ExhibitorsFeature) {
        val reviewAvailable = ratingProvider.isReviewAvailable(exhibitorsFeature)
        val ratingAvailable = ratingProvider.isRatingAvailable(exhibitorsFeature)
        val showAverageRating = ratingProvider.showAverageRating(exhibitorsFeature)
        // A creator without user data is set only once, so the composer has rating items before
        // the asynchronous check finishes.
        if (ratingItemCreator == null) {
            ratingItemCreator = RatingItemCreator(
                reviewAvailable,
                ratingAvailable,
                showAverageRating)
        }
        // The creator is swapped only if the callback fires. The invalidation after `checkRating`
        // returns lets the next composed list pick up the new creator.
        launch {
            ratingProvider.checkRating(
                exhibitorsFeature,
                exhibitor.id(),
                { briefcase, rating ->
                    ratingItemCreator = RatingItemCreator(
                        reviewAvailable,
                        ratingAvailable,
                        showAverageRating,
                        briefcase,
                        rating)
                })
            view?.onInvalidateExhibitorDetails()
        }
    }

    /**
     * Keeps the first features entry that lists this exhibitor by id; `filterNotNull` drops
     * configs without one.
     */
    private fun fetchExhibitorFeature() {
        launchWithView(
            appConfigsProvider.appConfigUpdatesFlow()
                .map { state ->
                    state.appConfig()
                        ?.data()
                        ?.exhibitorsFeatures()
                        ?.firstOrNull { feature ->
                            feature.exhibitors().any { it.id() == exhibitor.id() }
                        }
                }
                .filterNotNull(),
            { feature ->
                exhibitorsFeature = feature
                // `first` cannot fail here, because the map step only passed on features
                // containing this id.
                exhibitor = feature.exhibitors().first { it.id() == exhibitor.id() }
                // Rating is checked against the newly found feature before the details are
                // refreshed.
                checkRating(feature)
                onDetailsUpdated(exhibitor)
                onInvalidateExhibitorDetails()
            }
        )
    }

    /**
     * The related ids are read once, from the exhibitor as it is when this method is called.
     */
    private fun fetchRelatedContent() {
        launchWithView(
            relatedContentProvider.getRelatedContents(exhibitor.relatedIds()),
            { relatedContentList ->
                this@ExhibitorPresenterImpl.relatedContentList = relatedContentList
                onInvalidateExhibitorDetails()
            })
    }

    /**
     * All four subscriptions start together, and each one independently triggers invalidation when
     * it delivers data.
     */
    private fun updateExhibitorDetails() {
        fetchExhibitorFeature()
        fetchExhibitorAds()

        subscribeOnQuadaNexUpdates()
        fetchRelatedContent()
    }

    /**
     * Only `Idle` states invalidate the view, and consecutive equal states are suppressed.
     */
    private fun subscribeOnQuadaNexUpdates() {
        launchWithView(
            quadaNexProvider
                .meetRepresentativesUpdates(exhibitor.id())
                .filter { it.status == QuadaNexStatus.Idle }
                .distinctUntilChanged(),
            {
                onInvalidateExhibitorDetails()
            })

        // The first reload runs immediately (delay 0), then every 10000 ms on the timer's own
        // thread, until `detachView` cancels it.
        quadaNexUpdater = Timer().apply {
            schedule(
                object : TimerTask() {
                    override fun run() {
                        quadaNexProvider.reload(
                            "exhibitor",
                            exhibitor.featureId(),
                            exhibitor.id())
                    }
                },
                0L,
                REQUEST_MEET_NOW_DELAY_MILLIS,
            )
        }

    }


    /**
     * Builds a new composer from a snapshot of the current fields on each call. The `!!` requires
     * stage config data to be present, and a missing value throws instead of producing a list.
     */
    internal fun createDetailsList(): List<DetailsItem> = ExhibitorDetailsComposer(
        context,
        appConfigsProvider.appStageConfig?.data()!!
    ).let { composer ->
        composer.hasSponsoredAds = hasSponsoredAds
        composer.me = attendeeProvider.attendee()
        composer.members = quadaNexProvider.getRepresentativesState().representatives
        composer.files = exhibitor.files()
        composer.ratingItemCreator = ratingItemCreator
        composer.relatedContentList = relatedContentList
        // Session bookmarks are shown only when the stage config has no registration schedule.
        composer.isShowBookmarkForSessions =
            !ScheduleUtils.hasRegistrationSchedule(appConfigsProvider.appStageConfig?.data())
        composer.compose(exhibitor)
    }

    companion object {
        /**
         * Minimum spacing between throttled detail rebuilds.
         */
        private const val THROTTLE_DELAY_MILLIS = 1000L

        /**
         * Period between representative reloads.
         */
        private const val REQUEST_MEET_NOW_DELAY_MILLIS = 10000L
    }
}
