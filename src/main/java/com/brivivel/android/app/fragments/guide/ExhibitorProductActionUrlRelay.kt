/*
 * Adapts ExhibitorPresenter.openProductActionUrl to a (String, String) -> Unit listener, with the
 * product id first and the URL second.
 */
package com.brivivel.android.app.fragments.guide

import com.brivivel.android.app.mvp.sponsors.ExhibitorPresenter

class ExhibitorProductActionUrlRelay(private val presenter: ExhibitorPresenter) : (String, String) -> Unit {
    override fun invoke(productId: String, url: String) = presenter.openProductActionUrl(productId, url)
}
