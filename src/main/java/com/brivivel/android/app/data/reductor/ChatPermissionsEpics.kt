/*
 * On each CHAT_PERMISSIONS_UPDATE action, fetches messaging permissions and dispatches
 * CHAT_PERMISSIONS_UPDATED carrying them; switchMap drops a pending fetch when a newer update
 * arrives.
 */
package com.brivivel.android.app.data.reductor

import com.yheriatovych.reductor.Actions
import com.brivivel.android.app.dagger.annotations.EventId
import com.brivivel.android.app.model.chat.ConversationCreationPermissions
import com.brivivel.android.app.providers.retroapi.RpcApi
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ChatPermissionsEpics {
    fun update(
            rpcApi: RpcApi,
            @EventId eventId: String?
    ): AppStageEpic = AppStageEpic { actions, store ->
        actions.filter(com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate("CHAT_PERMISSIONS_UPDATE"))
                .switchMap {
                    // Without an event id nothing is fetched and no UPDATED action follows, so the
                    // reducer's updating flag set by UPDATE is not cleared by this epic.
                    if (eventId == null) return@switchMap Observable.empty()
                    // A response slower than 10 seconds counts as an error, and every error is
                    // replaced by default ConversationCreationPermissions, so UPDATED is still
                    // dispatched.
                    rpcApi.messagingPermissions()
                            .timeout(10, TimeUnit.SECONDS)
                            .doOnError { Timber.e(it, "Unable to fetch messaging permissions") }
                            .onErrorReturn { ConversationCreationPermissions() }
                            .flatMapObservable {
                                val actions = Actions.from(ChatPermissionsActions::class.java)
                                actions.updated(it)
                                        .toObservable()
                            }
                }
    }
}
