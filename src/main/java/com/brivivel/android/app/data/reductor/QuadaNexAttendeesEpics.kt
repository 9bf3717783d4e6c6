/*
 * Turns exhibitor and sponsor reload actions into a representatives request for one organization,
 * and emits the reply back as a Loaded or ReloadFailed action. Both epics take the feature id and
 * organization id from their action and pass them to reload, so they emit the same result actions.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.data.reductor.meta.KotlinAction
import com.brivivel.android.app.model.attendee.OrganizationRepresentativesRequest
import com.brivivel.android.app.providers.retroapi.RpcApi
import com.brivivel.android.app.providers.retroapi.api.AttendeeApi
import io.reactivex.rxjava3.core.Observable

class QuadaNexAttendeesEpics {

    /**
     * Maps the reply to Loaded with its items and total count, and turns any error into
     * ReloadFailed. A failed request therefore ends this inner stream normally instead of erroring
     * the epic.
     */
    fun reload(
        featureId: String,
        organizationId: String,
        rpcApi: AttendeeApi
    ): Observable<QuadaNexAttendeesAction> {

        return rpcApi
            .fetchOrganizationRepresentatives(
                OrganizationRepresentativesRequest(featureId, organizationId)
            )
            .flatMapObservable { result ->
                Observable.just<QuadaNexAttendeesAction>(
                    QuadaNexAttendeesAction.Loaded(
                        organizationId = organizationId,
                        representatives = result.items,
                        totalCount = result.totalCount
                    )
                )
            }
            .onErrorResumeNext { cause ->
                Observable.just(QuadaNexAttendeesAction.ReloadFailed(organizationId, cause))
            }
    }

    fun reloadExhibitors(
        rpcApi: RpcApi
    ): AppStageEpic {

        // switchMap drops a reload that is still running when a newer ReloadExhibitors arrives, so
        // only the latest organization's result is emitted.
        return KotlinAction.createAppStageEpic<QuadaNexAttendeesAction.ReloadExhibitors> { actions, _ ->
            actions.switchMap { (organizationFeatureId, organizationId) ->
                reload(organizationFeatureId, organizationId, rpcApi)
            }
        }
    }

    fun reloadSponsors(
        rpcApi: RpcApi
    ): AppStageEpic {

        // Same flow as reloadExhibitors. The emitted actions do not record whether sponsors or
        // exhibitors were requested.
        return KotlinAction.createAppStageEpic<QuadaNexAttendeesAction.ReloadSponsors> { actions, _ ->
            actions.switchMap { (organizationFeatureId, organizationId) ->
                reload(organizationFeatureId, organizationId, rpcApi)
            }
        }
    }
}
