/*
 * Wraps ExhibitorPresenter.openRelatedSponsor as a (Sponsor) -> Unit listener, so views can report
 * sponsor taps without holding the presenter type.
 */
package com.brivivel.android.app.fragments.guide

import com.brivivel.android.app.model.features.items.Sponsor
import com.brivivel.android.app.mvp.sponsors.ExhibitorPresenter

class RelatedSponsorRelay(private val presenter: ExhibitorPresenter) : (Sponsor) -> Unit {
    override fun invoke(sponsor: Sponsor) = presenter.openRelatedSponsor(sponsor)
}
