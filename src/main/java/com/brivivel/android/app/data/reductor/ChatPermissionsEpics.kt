package com.brivivel.android.app.data.reductor

import com.yheriatovych.reductor.Actions
import com.brivivel.android.app.dagger.annotations.EventId
import com.brivivel.android.app.model.chat.ConversationCreationPermissions
import com.brivivel.android.app.providers.retroapi.RpcApi
import io.reactivex.rxjava3.internal.operators.observable.x
import q.a.a
import java.util.concurrent.TimeUnit

class ChatPermissionsEpics {
    fun update(
            rpcApi: RpcApi,
            @EventId eventId: String?
    ): AppStageEpic = AppStageEpic { actions, store ->
        actions.w(com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate("CHAT_PERMISSIONS_UPDATE"))
                .Z {
                    if (eventId == null) return@Z x.f
                    rpcApi.messagingPermissions()
                            .q(10, TimeUnit.SECONDS)
                            .doOnError { a.d.e(it, "Unable to fetch messaging permissions") }
                            .onErrorReturn { ConversationCreationPermissions() }
                            .flatMapObservable {
                                val actions = Actions.from(ChatPermissionsActions::class.java)
                                actions.updated(it)
                                        .toObservable()
                            }
                }
    }
}
