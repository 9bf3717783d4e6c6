/*
 * Function object that hands the list of available organization strings straight to the view's
 * onQuadaNexEnabled; one shared instance is exposed.
 */
package com.brivivel.android.app.mvp.sponsors

internal class QuadaNexOrganizationsListHandler private constructor() : (QuadaNexOrganizationsPresenter.View, List<String>) -> Unit {

    companion object {
        val enabledOrganizationsHandler = QuadaNexOrganizationsListHandler()
    }

    override fun invoke(v: QuadaNexOrganizationsPresenter.View, available: List<String>) {
        v.onQuadaNexEnabled(available)
    }
}
