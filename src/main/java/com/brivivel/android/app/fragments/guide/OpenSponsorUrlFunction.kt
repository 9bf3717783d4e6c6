/*
 * Exposes SponsorPresenter.openSponsorActionUrl as a one-argument function that takes only the
 * action URL, with no product id.
 */
package com.brivivel.android.app.fragments.guide

import com.brivivel.android.app.mvp.sponsors.SponsorPresenter

/**
 * Reference to [SponsorPresenter.openSponsorActionUrl] method
 */
class OpenSponsorUrlFunction(
    val presenter: SponsorPresenter
) : Function1<String, Unit> {

    override fun invoke(actionUrl: String) {
        presenter.openSponsorActionUrl(actionUrl)
    }

}
