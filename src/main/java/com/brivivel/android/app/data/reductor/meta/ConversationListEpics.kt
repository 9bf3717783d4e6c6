package com.brivivel.android.app.data.reductor.meta

import com.brivivel.android.app.data.reductor.UnreadMessageCounterActions
import com.brivivel.android.app.data.reductor.toObservable
import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.model.chat.isPublic
import com.brivivel.android.app.persistance.Persister
import com.brivivel.android.app.persistance.StorageKeys
import com.brivivel.android.app.providers.retroapi.RpcApi
import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.Actions
import com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber

/**
 * The user's conversation list: its pages fetched from the server, kept in step with the
 * conversations that the event stages create, change or leave, stored for the next launch, and its
 * unread count.
 */
class ConversationListEpics {

    private val listActions: ConversationListActions = Actions.from(ConversationListActions::class.java)

    fun reload(rpcApi: RpcApi): GlobalAppEpic = GlobalAppEpic { actions, _ ->
        actions.filter(ActionTypePredicate(ConversationListActions.RELOAD))
            .switchMap {
                rpcApi.fetchConversationsInitial(null)
                    .map { listActions.onListUpdated(it.items, it.hasNext, it.nextPageCursor) }
                    .doOnError { Timber.e(it, "Unable to load conversations") }
                    .onErrorReturn { listActions.updateStatus(ConversationListStatus.ERROR) }
                    .toObservable()
            }
    }

    fun loadMore(rpcApi: RpcApi): GlobalAppEpic = GlobalAppEpic { actions, store ->
        actions.filter(ActionTypePredicate(ConversationListActions.LOAD_MORE))
            .switchMap {
                val cursor = store.state.conversationListState().nextCursor
                    ?: return@switchMap Observable.empty<Action>()
                rpcApi.fetchConversationsPage(cursor)
                    .map { listActions.onListUpdated(it.items, it.hasNext, it.nextPageCursor) }
                    .doOnError { Timber.e(it, "Unable to load more conversations") }
                    .onErrorReturn { listActions.updateStatus(ConversationListStatus.ERROR) }
                    .toObservable()
            }
    }

    /** A logout leaves the list idle. */
    fun updateStatus(): GlobalAppEpic = GlobalAppEpic { actions, _ ->
        actions.filter(ActionTypePredicate("META_ACTION_CLEAR"))
            .map { listActions.updateStatus(ConversationListStatus.IDLE) }
    }

    /**
     * A private conversation that a stage creates or changes takes its place at the top of the list (channels have
     * their own); one the user left has no permissions and stays out.
     */
    fun insertOrUpdate(): GlobalAppEpic = GlobalAppEpic { actions, store ->
        stageActions(actions, "CONVERSATION_CREATED", "CONVERSATION_UPDATED", "CONVERSATION_EDITED")
            .filter { !it.isPublic() && it.permissions.isNotEmpty() }
            .flatMap { conversation ->
                val state = store.state.conversationListState()
                if (state.status != ConversationListStatus.IDLE || conversation.id.isEmpty()) {
                    return@flatMap Observable.empty<Action>()
                }
                val conversations = listOf(conversation) + state.conversations.filter { it.id != conversation.id }
                listActions.onListUpdated(conversations, state.hasNext, state.nextCursor).toObservable()
            }
    }

    /** A private conversation that the user leaves or deletes (clears) drops out of the list. */
    fun remove(): GlobalAppEpic = GlobalAppEpic { actions, store ->
        stageActions(actions, "CONVERSATION_LEFT", "CONVERSATION_CLEARED")
            .filter { !it.isPublic() }
            .flatMap { conversation ->
                val state = store.state.conversationListState()
                if (state.status != ConversationListStatus.IDLE || state.conversations.none { it.id == conversation.id }) {
                    return@flatMap Observable.empty<Action>()
                }
                listActions.onListUpdated(state.conversations.filter { it.id != conversation.id }, state.hasNext, state.nextCursor)
                    .toObservable()
            }
    }

    /** The list as it stands after each update is stored, so it shows at once on the next launch. */
    fun onConversationsListUpdated(persister: Persister): GlobalAppEpic = GlobalAppEpic { actions, store ->
        actions.filter(ActionTypePredicate(ConversationListActions.LIST_UPDATED))
            .flatMap {
                persister.save(StorageKeys.CONVERSATIONS, store.state.conversationListState().conversations)
                Observable.empty<Action>()
            }
    }

    /** The unread count is the sum over the listed conversations; only a change is dispatched. */
    fun onUnreadCountUpdated(): GlobalAppEpic = GlobalAppEpic { actions, store ->
        actions.filter { it.type == ConversationListActions.LIST_UPDATED || it.type == UnreadMessageCounterActions.UPDATE }
            .flatMap {
                val state = store.state.conversationListState()
                val unread = state.conversations.sumOf { it.unread }
                if (unread == state.unreadCount) Observable.empty<Action>()
                else listActions.onUnreadCountUpdated(unread).toObservable()
            }
    }

    /** The conversations carried by the actions of the given types that the stages dispatch. */
    private fun stageActions(actions: Observable<Action>, vararg types: String): Observable<Conversation> =
        actions.filter { it.type == "META_ACTION_DISPATCH_TO_APPSTAGE" && (it.values[2] as Action).type in types }
            .map { (it.values[2] as Action).values[0] as Conversation }
}
