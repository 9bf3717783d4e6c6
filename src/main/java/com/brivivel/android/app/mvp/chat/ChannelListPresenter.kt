/*
 * Defines the contract between the channel list screen and its presenter. The view calls refresh,
 * loadMore and updateChannels. The presenter answers through View callbacks with status changes,
 * computed diffs or an invalidation signal.
 */
package com.brivivel.android.app.mvp.chat

import com.brivivel.android.app.adapters.chat.channels.ChannelListDiffEvaluator
import com.brivivel.android.app.adapters.chat.channels.ChannelListItem
import com.brivivel.android.app.data.reductor.ChannelListStatus
import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.mvp.Presenter

interface ChannelListPresenter: Presenter<ChannelListPresenter.View> {

    fun refresh()
    fun loadMore()
    /**
     * Takes the items the view currently shows, so that they can be diffed against a newly built
     * list.
     */
    fun updateChannels(oldItems: List<ChannelListItem>)

    fun switchMute(conversation: Conversation)
    fun leave(conversation: Conversation)

    interface View {
        fun onStateChanged(status: ChannelListStatus)
        fun onChannelsUpdated(diffEvaluator: ChannelListDiffEvaluator)
        fun onInvalidateChannels()
    }
}
