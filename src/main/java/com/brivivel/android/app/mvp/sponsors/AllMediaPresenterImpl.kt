/*
 * Shows the media of one sponsor or exhibitor and keeps it current as the app config changes.
 * setFeatureInfo must be called before onAttach, because the flow reads both lateinit ids when
 * collected and an unset one throws. Each config update is narrowed to the feature with featureId,
 * then to the organization with organizationId, then to its media; null steps are dropped and
 * repeated lists are skipped. Each new list is stored in media and sent to the view as adapter
 * items. A separate Rx subscription passes the provider's loading flag to the view until
 * detachView disposes it.
 */
package com.brivivel.android.app.mvp.sponsors

import com.brivivel.android.app.analytics.keen.KeenHelper
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature
import com.brivivel.android.app.model.media.MediaItem
import com.brivivel.android.app.adapters.media.MediaAdapterListItem
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.AppConfigsProvider
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class AllMediaPresenterImpl(
        private val appConfigsProvider: AppConfigsProvider,
        private val keenHelper: KeenHelper
) : BasePresenterKt<AllMediaPresenter.View>(), AllMediaPresenter {

    /**
     * Set only by setFeatureInfo and read lazily inside the config flow.
     */
    private lateinit var featureId: String
    private lateinit var organizationId: String

    /**
     * Replaced by each distinct media list; stays empty until the first one arrives.
     */
    override var media: List<MediaItem> = emptyList()
        private set

    /**
     * Kept so detachView can dispose it and stop loading callbacks to a detached view.
     */
    private var reloadingSubscription: Disposable? = null

    override fun onAttach() {
        loadMedia()
        reloadingSubscription = appConfigsProvider.viewState()
                .map { it.loading() }
                .subscribe { isReloading -> view?.onReloading(isReloading) }
    }

    private fun loadMedia() {
        val dataStream = appConfigsProvider.appConfigUpdatesFlow()
                .map { it.appConfig()?.data()?.features()?.firstOrNull { it.id() == featureId } }
                .filterNotNull()
                .map {
                    // A feature that is neither sponsors nor exhibitors ends the stream with an
                    // exception.
                    when (it) {
                        is SponsorsFeature -> it.sponsors()?.firstOrNull { it.id() == organizationId }?.media()
                        is ExhibitorsFeature -> it.exhibitors()?.firstOrNull { it.id() == organizationId }?.media()
                        else -> {
                            throw IllegalArgumentException("Unknown feature type")
                        }
                    }
                }
                .filterNotNull()
                .distinctUntilChanged()
                .map {
                    // Unchecked cast. The raw list is kept so
                    // callers can reach items by the position shown in the adapter.
                    media = it as List<MediaItem>
                    it.map { MediaAdapterListItem.create(it) }
                }
        // Each list of adapter items the flow emits is passed to the view's onMediaUpdated.
        launchWithView(dataStream) { files -> onMediaUpdated(files) }
    }

    override fun setFeatureInfo(featureId: String, organizationId: String) {
        this.featureId = featureId
        this.organizationId = organizationId
    }

    override fun detachView() {
        reloadingSubscription?.dispose()
        reloadingSubscription = null
        super.detachView()
    }
}
