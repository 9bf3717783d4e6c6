/*
 * Lets ExhibitorPresenter.openExhibitorActionUrl be passed wherever a (String) -> Unit URL
 * listener is expected.
 */
package com.brivivel.android.app.fragments.guide

import com.brivivel.android.app.mvp.sponsors.ExhibitorPresenter

class ExhibitorActionUrlRelay(private val presenter: ExhibitorPresenter) : (String) -> Unit {
    override fun invoke(url: String) = presenter.openExhibitorActionUrl(url)
}
