/*
 * AllProductsFragment uses this as the adapter's action listener, passing the product id and URL
 * on to AllProductsPresenter.openProductActionUrl.
 */
package com.brivivel.android.app.fragments.guide

import com.brivivel.android.app.mvp.products.AllProductsPresenter

class ProductActionUrlRelay(private val presenter: AllProductsPresenter)
    : (String, String) -> Unit {
    override fun invoke(productId: String, url: String) {
        presenter.openProductActionUrl(productId, url)
    }
}
