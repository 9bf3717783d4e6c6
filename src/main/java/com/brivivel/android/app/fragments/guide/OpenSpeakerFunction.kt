/*
 * Holds a SponsorPresenter and exposes openRelatedSpeaker as a Function1, so a Speaker passed to
 * invoke goes straight to that presenter.
 */
package com.brivivel.android.app.fragments.guide

import com.brivivel.android.app.model.features.items.Speaker
import com.brivivel.android.app.mvp.sponsors.SponsorPresenter

/**
 * Reference to [SponsorPresenter.openRelatedSpeaker] method
 */
class OpenSpeakerFunction(
    val presenter: SponsorPresenter
) : Function1<Speaker, Unit> {

    override fun invoke(speaker: Speaker) {
        presenter.openRelatedSpeaker(speaker)
    }
}
