/*
 * Adapts SponsorPresenter.openProductActionUrl to a two-argument function, passing the product id
 * first and the action URL second.
 */
package com.brivivel.android.app.fragments.guide

import com.brivivel.android.app.mvp.sponsors.SponsorPresenter

/**
 * Reference to [SponsorPresenter.openProductActionUrl] method
 */
class OpenProductUrlFunction(
    val presenter: SponsorPresenter
) : Function2<String, String, Unit> {

    override fun invoke(productId: String, actionUrl: String) {
        presenter.openProductActionUrl(productId, actionUrl)
    }

}
