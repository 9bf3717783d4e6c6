/*
 * Turns app actions into side effects. A LoadAvailable action starts a remote fetch of the
 * organizations for its feature, and the epic answers with either AvailableLoaded or
 * AvailableLoadingFailed. RestoreBanner and HideBanner read and write one persisted flag under the
 * NEED_MEET_NOW_LABEL key. Because they share that key, once hideBanner has saved false, later
 * RestoreBanner actions emit nothing.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.data.reductor.QuadaNexOrganizationsAction.AvailableLoaded
import com.brivivel.android.app.data.reductor.QuadaNexOrganizationsAction.AvailableLoadingFailed
import com.brivivel.android.app.data.reductor.QuadaNexOrganizationsAction.HideBanner
import com.brivivel.android.app.data.reductor.QuadaNexOrganizationsAction.LoadAvailable
import com.brivivel.android.app.data.reductor.QuadaNexOrganizationsAction.RestoreBanner
import com.brivivel.android.app.data.reductor.QuadaNexOrganizationsAction.ShowBanner
import com.brivivel.android.app.data.reductor.meta.KotlinAction.Companion.createAppStageEpic
import com.brivivel.android.app.model.attendee.AvailableOrganizationsRequest
import com.brivivel.android.app.persistance.Persister
import com.brivivel.android.app.persistance.StorageKeys
import com.brivivel.android.app.providers.retroapi.RpcApi
import io.reactivex.rxjava3.core.Observable

class QuadaNexOrganizationsEpics {

    fun loadAvailableOrganizations(rpcApi: RpcApi): AppStageEpic =
        createAppStageEpic<LoadAvailable> { actions, _ ->
            actions
                .switchMap { action ->
                    val request = AvailableOrganizationsRequest(action.featureId)

                    // switchMap disposes the in-flight request when a newer LoadAvailable arrives,
                    // so only the latest request's result is emitted. The response is reduced to
                    // its organization ids, in response order.
                    rpcApi.fetchAvailableOrganizations(request)
                        .flatMapObservable { response ->
                            Observable.just<QuadaNexOrganizationsAction>(
                                AvailableLoaded(
                                    action.featureId,
                                    response.map { it.organizationId }
                                )
                            )
                        }
                        .onErrorResumeNext {
                            // Any fetch error becomes a failure action with the same featureId.
                            // The error therefore never reaches the outer stream, and later
                            // LoadAvailable actions are still handled.
                            Observable.just(
                                AvailableLoadingFailed(action.featureId)
                            )
                        }
                }
        }

    fun restoreBanner(persister: Persister): AppStageEpic =
        createAppStageEpic<RestoreBanner> { actions, _ ->
            actions
                .switchMap { _ ->
                    if (persister.load(StorageKeys.NEED_MEET_NOW_LABEL) != false) {
                        // A missing value is also "not false", so the banner shows until something
                        // stores false.
                        Observable.just(ShowBanner)
                    } else {
                        Observable.empty()
                    }
                }
        }

    fun hideBanner(persister: Persister): AppStageEpic =
        createAppStageEpic<HideBanner> { actions, _ ->
            actions
                .switchMap { _ ->
                    persister.save(StorageKeys.NEED_MEET_NOW_LABEL, false)

                    // Saving is the only effect, and no action follows it.
                    Observable.empty()
                }
        }

}
