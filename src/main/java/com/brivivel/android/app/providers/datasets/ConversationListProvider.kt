/*
 * Exposes conversation-list, chat-permission and conversation-search state to callers, and turns
 * list loading, permission refresh, participant search and unread-count refresh into dispatched
 * actions. Reads go straight to the three cursors, as snapshots, RxJava observables or coroutine
 * flows. Commands never change state directly; they only dispatch actions, so any result arrives
 * later as a new value on the same cursors. The two list-loading commands first check the current
 * list status so that a load already in progress is not dispatched again.
 */
package com.brivivel.android.app.providers.datasets

import com.brivivel.android.app.data.reductor.ChatPermissionsActions
import com.brivivel.android.app.data.reductor.ChatPermissionsState
import com.brivivel.android.app.data.reductor.ConversationSearchActions
import com.brivivel.android.app.data.reductor.ConversationSearchState
import com.brivivel.android.app.data.reductor.UnreadMessageCounterActions
import com.brivivel.android.app.data.reductor.meta.ConversationListActions
import com.brivivel.android.app.data.reductor.meta.ConversationListState
import com.brivivel.android.app.data.reductor.meta.ConversationListStatus
import com.brivivel.android.app.utils.asFlow
import com.brivivel.android.app.utils.rx.RxUtils
import com.yheriatovych.reductor.Cursor
import com.yheriatovych.reductor.Dispatcher
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import com.yheriatovych.reductor.Actions

class ConversationListProvider(
    private val dispatcher: Dispatcher,
    private val conversationListStateCursor: Cursor<ConversationListState>,
    private val permissionsStateCursor: Cursor<ChatPermissionsState>,
    private val conversationSearchStateCursor: Cursor<ConversationSearchState>
) {

    /**
     * The Rx and Flow variants wrap the same cursor, so both follow the same sequence of list
     * states.
     */
    fun conversationListUpdates(): Observable<ConversationListState> {
        return RxUtils.asObservable(conversationListStateCursor)
    }

    fun conversationSearchUpdatesFlow(): Flow<ConversationSearchState> {
        return conversationSearchStateCursor.asFlow()
    }

    fun conversationListUpdatesFlow(): Flow<ConversationListState> {
        return conversationListStateCursor.asFlow()
    }

    /**
     * The snapshot is read from the cursor on every access and never cached, so two reads can
     * differ if an action was dispatched between them.
     */
    val permissions: ChatPermissionsState
        get() = permissionsStateCursor.state

    val state: ConversationListState
        get() = conversationListStateCursor.state

    /**
     * Only dispatches when the list is IDLE and reports another page. Any other status, or hasNext
     * false on the last page, makes the call a no-op, so repeated scroll triggers do not queue
     * duplicate page requests.
     */
    fun loadMore() {
        with(conversationListStateCursor.state) {
            if (status == ConversationListStatus.IDLE && hasNext) {
                dispatcher.dispatch(Actions.from(ConversationListActions::class.java).loadMore())
            }
        }
    }

    fun permissionsUpdates(): Observable<ChatPermissionsState> {
        return RxUtils.asObservable(permissionsStateCursor)
    }
    fun permissionsUpdatesFlow(): Flow<ChatPermissionsState> {
        return permissionsStateCursor.asFlow()
    }

    /**
     * Unlike loadMore, this is allowed from any status except RELOADING, so it can start while a
     * page load runs. A second reload during a running one is dropped.
     */
    fun reload() {
        if (conversationListStateCursor.state.status != ConversationListStatus.RELOADING) {
            dispatcher.dispatch(Actions.from(ConversationListActions::class.java).reload())
        }
    }

    fun reloadPermissions() {
        dispatcher.dispatch(Actions.from(ChatPermissionsActions::class.java).update())
    }

    /**
     * The id list is passed unchanged, including an empty list. Results appear on the search
     * cursor, not as a return value.
     */
    fun search(participantIds: List<String>) {
        dispatcher.dispatch(Actions.from(ConversationSearchActions::class.java).searchByParticipants(participantIds))
    }

    /**
     * No count is exposed here. This only dispatches the update, and the new value lands in
     * whatever state the counter reducer owns.
     */
    fun updateUnreadMessagesCount() {
        dispatcher.dispatch(Actions.from(UnreadMessageCounterActions::class.java).update())
    }

}
