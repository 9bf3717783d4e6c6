/*
 * Wraps ExhibitorPresenter.openRelatedSession as a (Session) -> Unit listener, so views can report
 * session taps without holding the presenter type.
 */
package com.brivivel.android.app.fragments.guide

import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.mvp.sponsors.ExhibitorPresenter

class RelatedSessionRelay(private val presenter: ExhibitorPresenter) : (Session) -> Unit {
    override fun invoke(session: Session) = presenter.openRelatedSession(session)
}
