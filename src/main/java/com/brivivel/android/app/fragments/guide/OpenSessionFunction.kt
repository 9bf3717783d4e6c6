/*
 * Turns a SponsorPresenter into a (Session) -> Unit function, and each call forwards its session
 * unchanged to openRelatedSession on that presenter.
 */
package com.brivivel.android.app.fragments.guide

import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.mvp.sponsors.SponsorPresenter

/**
 * Reference to [SponsorPresenter.openRelatedSession] method
 */
class OpenSessionFunction(
    val presenter: SponsorPresenter
) : Function1<Session, Unit> {

    override fun invoke(session: Session) {
        presenter.openRelatedSession(session)
    }

}
