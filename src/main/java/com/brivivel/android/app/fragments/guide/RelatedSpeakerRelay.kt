/*
 * Wraps ExhibitorPresenter.openRelatedSpeaker as a (Speaker) -> Unit listener, so views can report
 * speaker taps without holding the presenter type.
 */
package com.brivivel.android.app.fragments.guide

import com.brivivel.android.app.model.features.items.Speaker
import com.brivivel.android.app.mvp.sponsors.ExhibitorPresenter

class RelatedSpeakerRelay(private val presenter: ExhibitorPresenter) : (Speaker) -> Unit {
    override fun invoke(speaker: Speaker) = presenter.openRelatedSpeaker(speaker)
}
