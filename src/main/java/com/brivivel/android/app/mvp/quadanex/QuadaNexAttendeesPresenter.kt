/*
 * Declares the contract for a presenter that lists attendees of an organization. setOrganization
 * picks the persona type, feature and organization to show, and reload fetches again. The view
 * receives diff evaluators, invalidation requests and reloading state.
 */
package com.brivivel.android.app.mvp.quadanex

import com.brivivel.android.app.adapters.quadanex.QuadaNexDiffEvaluator
import com.brivivel.android.app.adapters.quadanex.QuadaNexListItem
import com.brivivel.android.app.mvp.Presenter

/**
 * Both periods are in milliseconds.
 */
private const val UI_UPDATE_PERIOD: Long = 1 * 1000//1 second
private const val MEET_NOW_UPDATES_PERIOD: Long = 10 * 1000//10 seconds

interface QuadaNexAttendeesPresenter : Presenter<QuadaNexAttendeesPresenter.View> {

    interface View {
        fun onAttendeesUpdated(diffEvaluator: QuadaNexDiffEvaluator)
        fun onInvalidateAttendees()
        fun onReloading(reloading: Boolean)
    }

    fun updateAttendees(oldItems: List<QuadaNexListItem>)

    fun setOrganization(
            personaType: String, organizationFeatureId: String, organizationId: String
    )

    fun reload()
}
