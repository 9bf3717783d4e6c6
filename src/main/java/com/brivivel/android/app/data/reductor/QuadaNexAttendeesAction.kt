/*
 * Actions for loading an organization's sponsor or exhibitor representatives, plus a reducer that
 * applies them to a QuadaNexRepresentativesState. Both reload actions go to the state's reload,
 * Loaded hands over the list and total count, and ReloadFailed hands over the error. Each of these
 * state calls receives the organization id.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.data.reductor.meta.KotlinAction
import com.brivivel.android.app.model.attendee.OrganizationRepresentative
import com.yheriatovych.reductor.Reducer

sealed class QuadaNexAttendeesAction : KotlinAction() {

    data class ReloadSponsors(
            val organizationFeatureId: String,
            val organizationId: String
    ) : QuadaNexAttendeesAction()

    data class ReloadExhibitors(
            val organizationFeatureId: String,
            val organizationId: String
    ) : QuadaNexAttendeesAction()

    data class Loaded(
            val organizationId: String,
            val representatives: List<OrganizationRepresentative>,
            val totalCount: Int
    ) : QuadaNexAttendeesAction()

    data class ReloadFailed(
            val organizationId: String,
            val error: Throwable
    ) : QuadaNexAttendeesAction()

    companion object {

        @JvmStatic fun createReducer(): Reducer<QuadaNexRepresentativesState> {
            // Starts from a default state, and the when is the lambda's result, so a new subclass
            // without a branch fails to compile.
            return createReducer<QuadaNexRepresentativesState, QuadaNexAttendeesAction>(QuadaNexRepresentativesState()) {
                state, action ->
                when (action) {
                    is ReloadSponsors -> state.reload(action.organizationId)
                    is ReloadExhibitors -> state.reload(action.organizationId)
                    is Loaded -> state.loaded(action.organizationId, action.representatives, action.totalCount)
                    is ReloadFailed -> state.error(action.organizationId, action.error)
                }
            }
        }

    }
}
