/*
 * Side effects that react to chat-related actions by keeping the chat list in step with each app
 * stage's chat state and by writing cached messages to storage. Each method returns a
 * GlobalAppEpic that filters the shared action stream and reads the current store state.
 * onChatUpdated may emit a ChatListActions update. onGlobalClear and onUpdate only write through
 * the Persister and emit no actions. They touch the same StorageKeys.MESSAGES entry, so a clear
 * and a later update write to the same stored map.
 */
package com.brivivel.android.app.data.reductor.meta

import com.yheriatovych.reductor.Actions
import com.brivivel.android.app.dagger.annotations.ForApplication
import com.brivivel.android.app.data.reductor.ChatViewState
import com.brivivel.android.app.data.reductor.toObservable
import com.brivivel.android.app.model.chat.messages.Message
import com.brivivel.android.app.persistance.Persister
import com.brivivel.android.app.persistance.StorageKeys
import com.yheriatovych.reductor.Action
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ChatListEpics {


    /**
     * Lists the inner action types that can change a conversation's chat state. Any other type
     * returns false, so wrapped actions of those types never reach the sync logic below.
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


    /**
     * Wrapped chat actions reach an app stage's reducer first. This epic then copies that stage's
     * resulting chat state into the chat list when the two differ.
     */
    fun onChatUpdated(): GlobalAppEpic {
        return GlobalAppEpic { upstream, store ->
            upstream

                .filter({
                    // Slot 2 of the meta action must hold the wrapped Action. If it holds anything
                    // else, the cast throws inside the stream.
                    it.type == "META_ACTION_DISPATCH_TO_APPSTAGE" &&
                            isChatUpdate(it.values[2] as Action)
                })

                .switchMap({ action ->
                    val state = store.state as GlobalAppState

                    // Slots 0 and 1 select the app stage. A missing stage or chat state ends this
                    // action with no output.
                    val targetAppStageState =
                        state.getAppStageState(action.values[0] as String, action.values[1] as String)
                            ?.chatState()?.let { it }
                            ?: return@switchMap Observable.empty<Action>()

                    // Looks up the list entry under the same conversationId that
                    // ChatListReducer.update uses as its key.
                    val currentChatListItem =
                        (store.state as GlobalAppState).chatListState().chats[targetAppStageState.conversationId]

                    // Compares with data-class equality. A missing entry or any differing field
                    // triggers one CHAT_LIST_UPDATE carrying the stage's state with its viewState
                    // replaced by a default ChatViewState.
                    if (currentChatListItem == null || currentChatListItem != targetAppStageState) {
                        // update chat list if it's out of sync
                        Actions.from(ChatListActions::class.java)
                            .update(targetAppStageState.copy(
                                viewState = ChatViewState() // reset viewState
                            )).toObservable()
                    } else {
                        // The list already matches, so nothing is dispatched.
                        Observable.empty<Action>()
                    }
                })
        }
    }


    /**
     * Clears the persisted message cache after a global clear. A burst of clears within one second
     * writes only once, one second after the last clear.
     */
    fun onGlobalClear(
        @ForApplication persister: Persister
    ): GlobalAppEpic {
        return GlobalAppEpic { upstream, _ ->
            upstream

                .filter(com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate("META_ACTION_CLEAR"))

                .debounce(1, TimeUnit.SECONDS, Schedulers.computation())

                .doOnNext {
                    // Runs on the computation scheduler that debounce emits on, overwriting the
                    // stored map with an empty one.
                    persister.save(StorageKeys.MESSAGES, emptyMap<String, List<Message>>())
                }

                .switchMap({
                    Observable.empty<Action>()
                })
        }
    }


    /**
     * Persists the chat list's messages after list updates settle. With updates at 0s, 2s and 4s,
     * a single save runs at 9s.
     */
    fun onUpdate(
        @ForApplication persister: Persister
    ): GlobalAppEpic {
        return GlobalAppEpic { upstream, store ->
            upstream

                .filter(com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate("CHAT_LIST_UPDATE"))

                // persist on the computation scheduler with a 5 second window
                .debounce(5, TimeUnit.SECONDS, Schedulers.computation())

                .doOnNext {
                    // Reads the store when the debounced action is delivered rather than from the
                    // action itself, so the save reflects every update made during the window.
                    val chatListState = (store.state as GlobalAppState).chatListState().chats

                    // Keeps the first CACHED_MESSAGES_LIMIT entries in list order. A conversation
                    // with 620 messages stores its first 500.
                    val toSave = chatListState
                        .mapValues {
                            it.value.messages
                                .asSequence()
                                // save at most 500 messages for each conversation
                                .take(CACHED_MESSAGES_LIMIT)
                                .toList()
                        }
                        .filter {
                            // Conversations with no messages are left out of the stored map.
                            it.value.isNotEmpty()
                        }

                    // Replaces the whole stored map, so conversations no longer in the list drop
                    // out of storage.
                    persister.save(StorageKeys.MESSAGES, toSave)
                }

                .switchMap({
                    // Nothing is emitted, so this epic only causes the save.
                    Observable.empty<Action>()
                })
        }
    }

}
