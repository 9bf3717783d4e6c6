/*
 * Shows the products of one sponsor or exhibitor, taken from the current app configuration by
 * feature and organization id. setFeatureInfo supplies the ids. onAttach then starts a flow that
 * turns each configuration update into list items, plus an RxJava subscription that forwards the
 * loading flag. Open actions report to keenHelper before the view navigates, and detachView ends
 * the reloading subscription.
 */
package com.brivivel.android.app.mvp.products

import com.brivivel.android.app.adapters.products.ProductListItem
import com.brivivel.android.app.analytics.keen.KeenHelper
import com.brivivel.android.app.data.reductor.AppConfigs
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature
import com.brivivel.android.app.model.features.base.Feature
import com.brivivel.android.app.model.features.items.Product
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.AppConfigsProvider
import com.brivivel.android.app.ui.navigation.params.ProductParams
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class AllProductsPresenterImpl(private var appConfigsProvider: AppConfigsProvider,
                               private val keenHelper: KeenHelper)
    : BasePresenterKt<AllProductsPresenter.View>(), AllProductsPresenter {

    /**
     * These are set only by setFeatureInfo, and reading them earlier throws
     * UninitializedPropertyAccessException, so it must run before the flow below emits and before
     * either open method.
     */
    private lateinit var featureId: String
    private lateinit var organizationType: String
    private lateinit var organizationId: String

    private fun loadProducts() {
        val state = appConfigsProvider
                .appConfigUpdatesFlow()
        // Each config update becomes the matching organization's products. If the feature, the
        // organization or its products are missing, filterNotNull drops that update, and the view
        // keeps its previous list.
        val organizationProducts  = state
                .map { it.appConfig()?.data()?.getFeatureById<Feature>(featureId) }
                .filterNotNull()
                .map { feature ->
                    when (feature) {
                        is SponsorsFeature -> feature
                                .sponsors()
                                ?.firstOrNull { it.id() == organizationId }
                                ?.products()
                        is ExhibitorsFeature -> feature
                                .exhibitors()
                                ?.firstOrNull { it.id() == organizationId }
                                ?.products()
                        else -> throw IllegalArgumentException("Unsupported feature type ${feature::class.java}")
                    }
                }
                .filterNotNull()

        val listItems = organizationProducts
                .map { it.map(::ProductListItem)}

        launchWithView(listItems) { files -> onProductsUpdated(files) }
    }

    private var reloadingSubscription: Disposable? = null

    override fun onAttach() {
        loadProducts()

        // Mirrors the provider's loading flag into the view. view is read on each emission, so
        // nothing is sent while it is null.
        reloadingSubscription = appConfigsProvider.viewState()
                .map(AppConfigs.ViewState::loading)
                .subscribe({ isReloading ->
                    view?.onReloading(isReloading)
                })
    }

    override fun detachView() {
        // This is disposed before super.detachView, so the loading subscription ends together with
        // the view.
        reloadingSubscription?.dispose()
        reloadingSubscription = null
        super.detachView()
    }

    override fun openProduct(product: Product) {
        // Analytics and navigation happen only while a view is attached. The params carry the ids
        // from setFeatureInfo.
        view?.let { view ->
            keenHelper.reportObjectDetails(product.type, product.id,
                    organizationId, "products")
            view.onOpenProduct(ProductParams(product, featureId, organizationId, organizationType))
        }
    }

    override fun openProductActionUrl(url: String, productId: String) {
        view?.let { view ->
            keenHelper.reportObjectDetailsItemClick(featureId, organizationType, organizationId,
                    "product-cta", productId)
            view.onOpenProductActionUrl(url)
        }
    }

    override fun reload() {
        // This only asks the provider to reload. Any results reach the view only through the
        // subscriptions started in onAttach.
        appConfigsProvider.reload()
    }

    override fun setFeatureInfo(featureId: String, organizationType: String, organizationId: String) {
        this.featureId = featureId
        this.organizationType = organizationType
        this.organizationId = organizationId
    }
}
