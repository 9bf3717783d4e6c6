package com.brivivel.android.app.data.reductor.meta

import com.yheriatovych.reductor.Actions
import com.brivivel.android.app.dagger.annotations.ForApplication
import com.brivivel.android.app.data.reductor.ChatViewState
import com.brivivel.android.app.data.reductor.toObservable
import com.brivivel.android.app.model.chat.messages.Message
import com.brivivel.android.app.persistance.Persister
import com.brivivel.android.app.persistance.StorageKeys
import com.yheriatovych.reductor.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.operators.observable.x
import io.reactivex.rxjava3.schedulers.a
import java.util.concurrent.TimeUnit

class ChatListEpics {


    /**
     * Lists every chat action whose effect can leave the chat list's copy of a conversation stale;
     * an action type missing here never triggers a resync.
     */
    private fun isChatUpdate(action: Action): Boolean = when (action.type) {
        "CHAT_MESSAGE_UPDATED",
        "CHAT_MESSAGE_READ",
        "CHAT_SEND_MESSAGE",
        "CHAT_REMOVE_MESSAGE",
        "CHAT_READ_MESSAGE",
        "CHAT_OLD_LOADED",
        "CHAT_NEW_LOADED",
        "CHAT_RELOADED"
        -> true
        else -> false
    }


    fun onChatUpdated(): GlobalAppEpic {
        return GlobalAppEpic { upstream, store ->
            upstream

                .w({
                    // Only meta actions wrapping a chat update pass; values[0] and values[1] pick
                    // the app stage and values[2] holds the wrapped action.
                    it.type == "META_ACTION_DISPATCH_TO_APPSTAGE" &&
                            isChatUpdate(it.values[2] as Action)
                })

                .Z({ action ->
                    val state = store.state as GlobalAppState

                    // When the app stage or its chat state is absent there is nothing to mirror,
                    // so the epic emits nothing for this action.
                    val targetAppStageState =
                        state.getAppStageState(action.values[0] as String, action.values[1] as String)
                            ?.chatState()?.let { it }
                            ?: return@Z x.f

                    val currentChatListItem =
                        (store.state as GlobalAppState).chatListState().chats[targetAppStageState.conversationId]

                    // Resyncs only when the list entry is missing or differs, so an unchanged
                    // conversation produces no update action.
                    if (currentChatListItem == null || currentChatListItem != targetAppStageState) {
                        // update chat list if it's out of sync
                        toObservable(Actions.from(ChatListActions::class.java)
                            .update(targetAppStageState.copy(
                                viewState = ChatViewState() // reset viewState
                            )))
                    } else {
                        x.f
                    }
                })
        }
    }


    /**
     * After a global clear, persisted messages are overwritten with an empty map so a restart
     * cannot rehydrate old chats.
     */
    fun onGlobalClear(
        @ForApplication persister: Persister
    ): GlobalAppEpic {
        return GlobalAppEpic { upstream, _ ->
            upstream

                .w(com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate("META_ACTION_CLEAR"))

                .o(1, TimeUnit.SECONDS, a.b)

                // empty error, completion and termination handlers
                .t(Consumer {
                    persister.save(StorageKeys.MESSAGES, emptyMap<String, List<Message>>())
                }, io.reactivex.rxjava3.internal.functions.a.d,
                    io.reactivex.rxjava3.internal.functions.a.c,
                    io.reactivex.rxjava3.internal.functions.a.c)

                .Z({
                    x.f
                })
        }
    }


    fun onUpdate(
        @ForApplication persister: Persister
    ): GlobalAppEpic {
        return GlobalAppEpic { upstream, store ->
            upstream

                .w(com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate("CHAT_LIST_UPDATE"))

                // persist on the computation scheduler with a 5 second window
                .o(5, TimeUnit.SECONDS, a.b)

                // empty error, completion and termination handlers
                .t(Consumer {
                    // Reads the store at save time, so the file gets the latest list state rather
                    // than the one carried by the triggering action.
                    val chatListState = (store.state as GlobalAppState).chatListState().chats

                    // Example: a conversation with 800 messages keeps its first 500, and one with
                    // 0 messages is dropped from the map.
                    val toSave = chatListState
                        .mapValues {
                            val messages = it.value.messages
                                .asSequence()
                                // save at most 500 messages for each conversation
                                .take(500)
                                .toList()

                            messages
                        }
                        .filter {
                            it.value.isNotEmpty()
                        }

                    persister.save(StorageKeys.MESSAGES, toSave)
                }, io.reactivex.rxjava3.internal.functions.a.d,
                    io.reactivex.rxjava3.internal.functions.a.c,
                    io.reactivex.rxjava3.internal.functions.a.c)

                .Z({
                    x.f
                })
        }
    }

}
