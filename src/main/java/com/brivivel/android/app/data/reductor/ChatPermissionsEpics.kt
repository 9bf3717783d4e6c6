package com.brivivel.android.app.data.reductor

import b.s.a.b_2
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
        actions.w(b.s.a.k.a.b_2("CHAT_PERMISSIONS_UPDATE"))
                .Z {
                    if (eventId == null) return@Z x.f
                    rpcApi.messagingPermissions()
                            .q(10, TimeUnit.SECONDS)
                            .doOnError { a.d.e(it, "Unable to fetch messaging permissions") }
                            .onErrorReturn { ConversationCreationPermissions() }
                            .flatMapObservable {
                                val actions = b_2.a(ChatPermissionsActions::class.java)
                                actions.updated(it)
                                        .toObservable()
                            }
                }
    }
}
