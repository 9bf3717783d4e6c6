/*
 * Tracks which profiles the user has blocked in chats and which of those blocks a given
 * conversation ignores, using a ChatBlocks state cursor plus a direct RPC fetch of the blacklist.
 * Block, unblock, ignore and reload calls dispatch ChatBlocks actions. isBlocked reads the current
 * state, while blockedProfilesUpdates derives a live list from it. In both, a profile counts as
 * blocked in a conversation when it is among the global blocked ids and not among that
 * conversation's ignored profiles.
 */
package com.brivivel.android.app.providers.datasets

import com.brivivel.android.app.data.reductor.meta.ChatBlocks
import com.brivivel.android.app.providers.retroapi.RpcApi
import com.brivivel.android.app.utils.rx.RxUtils
import com.yheriatovych.reductor.Cursor
import com.yheriatovych.reductor.Dispatcher
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ConversationsBlocksProvider(
    private val dispatcher: Dispatcher,
    private val stateCursor: Cursor<ChatBlocks.State>,
    private val rpcApi: RpcApi
) {

    fun block(profileId: String) =
        dispatcher.dispatch(ChatBlocks.actions.block(profileId))

    /**
     * Asks the server directly instead of reading the store. Any fetch error becomes an empty
     * list, so callers cannot tell a failure from having no blocks.
     */
    fun blockedAttendeesProfiles(): Single<List<String>> {
        return rpcApi.fetchChatBlacklist()
            .map { it.blockedIds }
            .onErrorReturn { listOf() }
    }

    fun blockedProfilesUpdates(conversationId: String): Observable<List<String>> {
        val stateObservable = RxUtils.asObservable(stateCursor)

        // distinctUntilChanged on each side keeps combineLatest from recomputing when unrelated
        // parts of the blocks state change.
        val blocksObservable = stateObservable.map { it.blockedParticipantIds().asList() }.distinctUntilChanged()

        val ignoredBlocksObservable = stateObservable.map {
            // blocks that are ignored in a particular conversation
            it.conversationBlocks()[conversationId]?.ignoredProfiles() ?: emptyList()
        }.distinctUntilChanged()

        // Keeps the global blocks in order minus the ignored ones. For example, blocks [a, b, c]
        // with ignored [b] yields [a, c], and a conversation with no entry yields all blocks.
        return Observable.combineLatest(
                blocksObservable,
                ignoredBlocksObservable,
                { blocks, ignored ->
                    val r = ArrayList<String>()
                    blocks.forEach { if (ignored.contains(it) == false) r.add(it) }
                    r
                }
        )
    }

    fun ignoreBlockedProfiles(conversationId: String) =
        dispatcher.dispatch(ChatBlocks.actions.ignoreBlockedProfiles(conversationId))

    /**
     * A null blocksInfo means the conversation has no entry, in which case any global block
     * applies.
     */
    fun isBlocked(conversationId: String, profileId: String): Boolean {
        val blocks = stateCursor.state.blockedParticipantIds().asList()

        val blocksInfo = stateCursor.state.conversationBlocks()[conversationId]

        return blocks.contains(profileId)
            && (blocksInfo == null || !blocksInfo.ignoredProfiles().contains(profileId))
    }

    fun reload(conversationId: String) {
        dispatcher.dispatch(ChatBlocks.actions.updateBlacklist(conversationId))
    }

    fun unblock(profileId: String) {
        dispatcher.dispatch(ChatBlocks.actions.unblock(profileId))
    }
}
