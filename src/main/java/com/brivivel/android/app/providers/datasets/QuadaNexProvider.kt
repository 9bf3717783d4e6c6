/*
 * Keeps QuadaNex organization and representative data behind the enabled flag in hub settings.
 * While the flag is off, the flows drop every emission and no reload request is dispatched.
 * Organizations and representatives come from separate cursors, and the results of dispatched
 * actions arrive later through those cursor flows. The flag is read from the settings cursor on
 * each check, so a change takes effect at the next emission or request.
 */
package com.brivivel.android.app.providers.datasets

import com.brivivel.android.app.data.reductor.QuadaNexAttendeesAction
import com.brivivel.android.app.data.reductor.QuadaNexFeatureState
import com.brivivel.android.app.data.reductor.QuadaNexOrganizationsAction
import com.brivivel.android.app.data.reductor.QuadaNexOrganizationsState
import com.brivivel.android.app.data.reductor.QuadaNexRepresentativesState
import com.brivivel.android.app.data.reductor.QuadaNexStatus
import com.brivivel.android.app.data.reductor.findFeatureState
import com.brivivel.android.app.model.settings.HubSettings
import com.brivivel.android.app.utils.asFlow
import com.yheriatovych.reductor.Cursor
import com.yheriatovych.reductor.Dispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class QuadaNexProvider(private val dispatcher: Dispatcher,
                      private val quadaNexOrganizationsCursor: Cursor<QuadaNexOrganizationsState>,
                      private val quadaNexRepresentativesCursor: Cursor<QuadaNexRepresentativesState>,
                      private val settingsCursor: Cursor<HubSettings>) {


    /**
     * A missing settings object or a missing QuadaNex section counts as disabled.
     */
    internal fun isQuadaNexEnabled() = settingsCursor.state?.quadaNexSettings?.enabled ?: false

    fun meetOrganizationsUpdates(): Flow<QuadaNexOrganizationsState> =
            quadaNexOrganizationsCursor.asFlow().filter { isQuadaNexEnabled() }

    fun meetFeatureUpdates(featureId: String): Flow<QuadaNexFeatureState> =
            meetOrganizationsUpdates().map { it.findFeatureState(featureId) }

    /**
     * Lets through only states for the given organization, so a representatives state for any
     * other organization is dropped rather than passed on.
     */
    fun meetRepresentativesUpdates(organizationId: String): Flow<QuadaNexRepresentativesState> =
            quadaNexRepresentativesCursor.asFlow()
                    .filter { isQuadaNexEnabled() && it.organizationId == organizationId }


    fun reloadAvailableOrganizations(featureId: String) {
        if (isQuadaNexEnabled()) {
            val state = quadaNexOrganizationsCursor.state.findFeatureState(featureId)
            // Skips the dispatch while that feature is already reloading, so repeated calls do not
            // queue duplicate LoadAvailable actions.
            if (!state.reloading) {
                dispatcher.dispatch(QuadaNexOrganizationsAction.LoadAvailable(featureId))
            }
        }
    }

    fun checkBannerVisibility() {
        dispatcher.dispatch(QuadaNexOrganizationsAction.RestoreBanner)
    }

    fun hideBanner() {
        dispatcher.dispatch(QuadaNexOrganizationsAction.HideBanner)
    }

    fun reload(personaType: String, organizationFeatureId: String, organizationId: String) {
        val state = getRepresentativesState()
        // Skip when this organization is already being reloaded
        if (this.isQuadaNexEnabled() && (state.organizationId != organizationId || state.status != QuadaNexStatus.Reloading)) {
            // A reload goes ahead when the current state belongs to a different organization or is
            // not Reloading. For example, a Reloading state for organization A still allows a
            // request for B. An unsupported personaType throws only after both checks pass.
            when(personaType) {
                "exhibitor" -> dispatcher.dispatch(
                        QuadaNexAttendeesAction.ReloadExhibitors(
                                organizationFeatureId,
                                organizationId))
                "sponsor" -> dispatcher.dispatch(
                        QuadaNexAttendeesAction.ReloadSponsors(
                                organizationFeatureId,
                                organizationId))
                else -> throw IllegalArgumentException("Unsupported personaType: $personaType")
            }

        }
    }

    fun getRepresentativesState(): QuadaNexRepresentativesState {
        if (!isQuadaNexEnabled()) {
            return QuadaNexRepresentativesState()
        }
        return quadaNexRepresentativesCursor.state
    }

}
