/*
 * Lets code that expects a plain (Exhibitor) -> Unit function trigger
 * SponsorPresenter.openRelatedExhibitor on the presenter it was built with.
 */
package com.brivivel.android.app.fragments.guide

import com.brivivel.android.app.model.features.items.Exhibitor
import com.brivivel.android.app.mvp.sponsors.SponsorPresenter

/**
 * Reference to [SponsorPresenter.openRelatedExhibitor] method
 */
class OpenExhibitorFunction(
    val presenter: SponsorPresenter
) : Function1<Exhibitor, Unit> {

    override fun invoke(exhibitor: Exhibitor) {
        presenter.openRelatedExhibitor(exhibitor)
    }

}
