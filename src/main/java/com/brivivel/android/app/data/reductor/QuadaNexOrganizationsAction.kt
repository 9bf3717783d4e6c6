/*
 * Defines the actions for loading a feature's available organizations and for toggling a banner,
 * plus the reducer that applies them to QuadaNexOrganizationsState. The reducer unwraps the action
 * object, sends it to the matching state method and returns that method's result as the new state.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.data.reductor.meta.KotlinAction
import com.brivivel.android.app.data.reductor.meta.isKotlinAction
import com.yheriatovych.reductor.Reducer

sealed class QuadaNexOrganizationsAction : KotlinAction() {

    data class LoadAvailable(val featureId: String) : QuadaNexOrganizationsAction()

    data class AvailableLoaded(val featureId: String,
                               val organizationIds: List<String>) : QuadaNexOrganizationsAction()

    data class AvailableLoadingFailed(val featureId: String) : QuadaNexOrganizationsAction()

    object RestoreBanner : QuadaNexOrganizationsAction()

    object HideBanner : QuadaNexOrganizationsAction()

    object ShowBanner : QuadaNexOrganizationsAction()

    companion object {

        /**
         * An action that is not a Kotlin action, or whose first value is not one of these actions,
         * leaves the state unchanged. RestoreBanner also falls to the else branch and changes
         * nothing.
         */
        @JvmStatic
        fun createReducer() = Reducer<QuadaNexOrganizationsState> { stateArg, action ->

            // only wrapped Kotlin actions carry the action object as their first value
            val newState = ((if (action.isKotlinAction()) action.values else null)?.get(0)
                    as? QuadaNexOrganizationsAction)?.let { action ->

                when (action) {
                    is AvailableLoaded -> {
                        stateArg.onAvailableLoaded(
                            organizationIds = action.organizationIds,
                            featureId =  action.featureId
                        )
                    }
                    is AvailableLoadingFailed -> {
                        stateArg.onLoadingFailed(
                            featureId = action.featureId
                        )
                    }
                    is LoadAvailable -> {
                        stateArg.onLoadAvailable(
                            featureId = action.featureId)
                    }
                    is QuadaNexOrganizationsAction.ShowBanner -> stateArg.onBanner(shown = true)
                    is QuadaNexOrganizationsAction.HideBanner -> stateArg.onBanner(shown = false)
                    else -> stateArg
                }
            } ?: stateArg

            // When the incoming state is null and no branch produced a state, a fresh default
            // QuadaNexOrganizationsState is returned instead of null.
            return@Reducer newState ?: QuadaNexOrganizationsState()
        }
    }
}
