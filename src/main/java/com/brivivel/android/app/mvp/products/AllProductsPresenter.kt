/*
 * Contract for a products screen: the view forwards user actions to the presenter, which answers
 * through View callbacks for navigation, list updates and the reloading indicator.
 */
package com.brivivel.android.app.mvp.products

import com.brivivel.android.app.adapters.products.ProductListItem
import com.brivivel.android.app.model.features.items.Product
import com.brivivel.android.app.mvp.Presenter
import com.brivivel.android.app.ui.navigation.params.ProductParams

interface AllProductsPresenter : Presenter<AllProductsPresenter.View> {
    fun openProduct(product: Product)
    fun openProductActionUrl(url: String, productId: String)
    fun reload()
    /**
     * Supplies the ids the implementation needs before it can load or open any product.
     */
    fun setFeatureInfo(featureId: String, organizationType: String, organizationId: String)

    interface View {
        fun onOpenProduct(productParams: ProductParams)
        fun onOpenProductActionUrl(url: String)
        fun onProductsUpdated(products: List<ProductListItem>)
        fun onReloading(reloading: Boolean)
    }
}
