/*
 * Implements the channel list presenter by wiring provider flows to view callbacks while a view is
 * attached. onAttach must run first. It creates the channel that updateChannels feeds and starts
 * three collectors: one turns each submitted list into a diff against a freshly composed list, and
 * two watch the provider's updates for status and conversation changes. Composition reads the
 * provider's current state rather than any emitted value. detachView cancels the channel, which
 * ends the diff pipeline, before the base class detaches.
 */
package com.brivivel.android.app.mvp.chat

import android.content.Context
import com.brivivel.android.app.adapters.chat.channels.ChannelListComposer
import com.brivivel.android.app.adapters.chat.channels.ChannelListDiffEvaluator
import com.brivivel.android.app.adapters.chat.channels.ChannelListItem
import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.ChannelListProvider
import com.brivivel.android.app.providers.datasets.ConversationProvider
import com.brivivel.android.app.providers.datasets.UserProfileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

class ChannelListPresenterImpl(
        private val context: Context,
        private val userProfileProvider: UserProfileProvider,
        private val channelListProvider: ChannelListProvider,
        private val conversationProvider: ConversationProvider
): BasePresenterKt<ChannelListPresenter.View>(), ChannelListPresenter {

    // Receives the items currently shown by the view; each one is diffed against a freshly composed list
    private lateinit var updatesChannel: Channel<List<ChannelListItem>>

    /**
     * calculate runs here, so the evaluator handed to the view already holds its computed diff.
     */
    private fun diffWith(oldList: List<ChannelListItem>, newList: List<ChannelListItem>)
            : ChannelListDiffEvaluator {
        return ChannelListDiffEvaluator(oldList, newList).apply { calculate() }
    }

    override fun onAttach() {
        // Each attach gets a new rendezvous channel. consumeAsFlow allows only a single
        // collection, and the previous channel is cancelled in detachView.
        val channel = Channel<List<ChannelListItem>>()
        channel.consumeAsFlow()
                .flowOn(Dispatchers.Default)
                .mapLatest { diffWith(it, createChannelList()) }
                .launchWithView { onChannelsUpdated(it) }
        // Assigned only after the collector is set up. Until onAttach runs, updateChannels and
        // detachView throw on the uninitialized lateinit property.
        updatesChannel = channel

        val channelListUpdates = channelListProvider.channelListUpdatesFlow()

        channelListUpdates
                .map { it.status }
                .distinctUntilChanged()
                .launchWithView { onStateChanged(it) }


        channelListUpdates
                .map { it.conversations }
                .distinctUntilChanged()
                .launchWithView { onInvalidateChannels() }
    }

    private fun createChannelList(): List<ChannelListItem> {
        // Reads the provider's state at diff time, so the composed list follows the latest
        // conversations, not the value of any particular flow emission.
        val channelListState = channelListProvider.state

        val channelListComposer = ChannelListComposer(
                userProfileProvider.profile(),
                channelListState.conversations,
                context
        )
        // Set after construction and before compose, so compose sees the current paging flag.
        channelListComposer.hasNext = channelListState.hasNext
        return channelListComposer.compose()
    }

    override fun refresh() {
        channelListProvider.reload()
    }

    override fun loadMore() {
        channelListProvider.loadMore()
    }

    override fun updateChannels(oldItems: List<ChannelListItem>) {
        // Wrapped in launch so that the caller returns at once instead of waiting for the
        // rendezvous channel to accept the items.
        launch {
            updatesChannel.safeOffer(oldItems)
        }
    }

    override fun switchMute(conversation: Conversation) {
        conversationProvider.switchMute(conversation)
    }

    override fun leave(conversation: Conversation) {
        conversationProvider.leave(conversation)
    }

    override fun detachView() {
        // Cancelling first closes the channel, which ends the consumeAsFlow diff pipeline before
        // the base class detaches the view.
        updatesChannel.cancel()
        super.detachView()
    }
}
