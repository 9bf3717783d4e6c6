/*
 * Reacts to search actions with follow-up actions. A participant search calls the RPC API and
 * emits either a completed or a failed action. Each failed action is then turned into a clear
 * action, so a failure ends with the search state reset.
 */
package com.brivivel.android.app.data.reductor

import com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate
import com.brivivel.android.app.providers.retroapi.RpcApi
import com.yheriatovych.reductor.Actions
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber

class ConversationSearchEpics {

    private val searchActions: ConversationSearchActions = Actions.from(ConversationSearchActions::class.java)

    /**
     * Whenever a search fails, a clear action is emitted.
     */
    fun onError() = AppStageEpic { actions, _ ->
        actions.filter(ActionTypePredicate(ConversationSearchActions.SEARCH_FAILED))
                .switchMap {
                    Observable.just(searchActions.clear())
                }
    }

    fun searchByParticipants(rpcApi: RpcApi) = AppStageEpic { actions, _ ->
        actions.filter(ActionTypePredicate(ConversationSearchActions.SEARCH_BY_PARTICIPANTS))
                .switchMap { action ->
                    val participantIds = action.values[0] as List<String>
                    // Through switchMap, a newer search action disposes of this request, so an
                    // older result never arrives after a newer search. Errors are logged and
                    // converted into a failed action, which keeps the action stream alive.
                    rpcApi.fetchConversationsByParticipants(participantIds)
                            .flatMapObservable { listResponse ->
                                return@flatMapObservable searchActions.onSearchCompleted(listResponse.items).toObservable()
                            }
                            .doOnError { error ->
                                Timber.e(error, "Conversation search error")
                            }
                            .onErrorResumeNext { error -> searchActions.onSearchFailed(error).toObservable() }
                }
    }
}
