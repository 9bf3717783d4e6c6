/*
 * Turns app config updates into the document list of one sponsor or exhibitor and pushes it to the
 * attached view. It also mirrors the config provider's loading flag to the view as a reloading
 * indicator. setFeatureInfo has to run before onAttach, because loadDocuments reads the lateinit
 * ids inside the flow. Reload and download hand off to the provider, the analytics helper and the
 * downloader.
 */
package com.brivivel.android.app.mvp.sponsors

import com.brivivel.android.app.adapters.documents.DocumentListItem
import com.brivivel.android.app.adapters.guide.details.getType
import com.brivivel.android.app.analytics.keen.KeenHelper
import com.brivivel.android.app.data.reductor.AppConfigs
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature
import com.brivivel.android.app.model.features.items.FileItem
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.AppConfigsProvider
import com.brivivel.android.app.utils.file.FileDownloader
import io.reactivex.rxjava3.disposables.Disposable

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class AllDocumentsPresenterImpl(
        private var appConfigsProvider: AppConfigsProvider,
        private val keenHelper: KeenHelper,
        private val fileDownloader: FileDownloader
) : BasePresenterKt<AllDocumentsPresenter.View>(), AllDocumentsPresenter {

    override fun onAttach() {
        loadDocuments()
        // The Rx subscription is kept so detachView can dispose it, and each loading value reaches
        // the view only while one is attached.
        reloadingSubscription = appConfigsProvider.viewState()
                .map(AppConfigs.ViewState::loading)
                .subscribe({ view?.onReloading(it) })
    }

    private var reloadingSubscription: Disposable? = null

    override fun detachView() {
        // Disposing before the base detach stops loading updates once the view is gone, and
        // clearing the field makes a repeated detach do nothing here.
        reloadingSubscription?.dispose()
        reloadingSubscription = null
        super.detachView()
    }

    /**
     * Read each time the flow emits, so reading it before setFeatureInfo throws.
     */
    private lateinit var featureId: String

    private lateinit var organizationId: String

    private fun loadDocuments() {
        val files = appConfigsProvider.appConfigUpdatesFlow()
                .map { state ->
                    val details = state.appConfig()?.data()
                    val featuresList = details?.features()
                    // A missing config, data or feature list gives null, and filterNotNull drops
                    // it, so the view gets nothing until the feature appears.
                    featuresList?.find { it.id() == featureId }
                }
                .filterNotNull()
                .map {
                    // A feature other than sponsors or exhibitors reaches the else branch and
                    // throws, ending the flow.
                    when (it) {
                        is SponsorsFeature -> it.sponsors()?.firstOrNull { it.id() == organizationId }?.files
                        is ExhibitorsFeature -> it.exhibitors()?.firstOrNull { it.id() == organizationId }?.files
                        else -> throw IllegalArgumentException("Unknown feature type")
                    }
                }
                .map { it.orEmpty().map { DocumentListItem.DocumentItem(it, it.getType()) } }

        // When the feature matches but the organization or its files do not, the list is empty
        // rather than skipped, so the view is cleared.
        this.launchWithView(files) { documents ->
            onFilesUpdated(documents)
        }
    }

    override fun reload() {
        // Only asks the provider to reload; new lists arrive through the config flow and the
        // loading flag through the attach subscription.
        appConfigsProvider.reload()
    }

    override fun setFeatureInfo(featureId: String, organizationId: String) {
        this.featureId = featureId
        this.organizationId = organizationId
    }

    override fun download(file: FileItem) {
        // The view is reported by file id before the download starts.
        keenHelper.reportFileView(file.id)
        fileDownloader.downloadFile(file)
    }

}
