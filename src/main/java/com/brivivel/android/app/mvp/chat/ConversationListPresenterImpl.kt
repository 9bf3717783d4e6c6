/*
 * Runs the conversation list screen. When the view attaches, the presenter subscribes to profile,
 * permission and conversation-list flows from the providers and passes messaging state, screen
 * status and list invalidation to the view. Once the view calls updateConversations with its
 * current items, the presenter builds a fresh item list from the provider's current state and
 * diffs it off the main thread. It then returns the diff to the view. User actions such as mute,
 * clear, leave, refresh and paging go to the providers, and some of them also write to Logbook.
 */
package com.brivivel.android.app.mvp.chat

import android.app.NotificationManager
import android.content.Context

import com.brivivel.android.app.adapters.chat.conversations.ConversationListDiffEvaluator
import com.brivivel.android.app.adapters.chat.conversations.ConversationListItem
import com.brivivel.android.app.analytics.Logbook
import com.brivivel.android.app.dagger.annotations.EventId
import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.ConversationListProvider
import com.brivivel.android.app.providers.datasets.ConversationProvider
import com.brivivel.android.app.providers.datasets.UserProfileProvider
import com.brivivel.android.app.utils.AppMetadataHelper
import com.brivivel.android.app.utils.ConversationHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConversationListPresenterImpl(context: Context,
                                    @param:EventId private val eventId: String?,
                                    private val userProfileProvider: UserProfileProvider,
                                    private val metadataHelper: AppMetadataHelper,
                                    private val conversationListProvider: ConversationListProvider,
                                    private val conversationProvider: ConversationProvider) : BasePresenterKt<ConversationListPresenter.View>(), ConversationListPresenter
{
    // The manager is fetched once at construction, and only clear uses it.
    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    
    override fun onAttach()
    {
        val profileFlow = userProfileProvider.profileUpdatesFlow().map { it.profile() }
        // Permission states whose updating flag is set are dropped, so messaging state is only
        // derived from settled permission state.
        val metaFlow = conversationListProvider.permissionsUpdatesFlow().filter { !it.updating }
        val uiStateFlow = conversationListProvider.conversationListUpdatesFlow()
        
        // combine emits only after both flows have emitted once, and then again on every emission
        // of either. The profile value is ignored, so it acts only as a trigger to recompute
        // messaging state when the profile changes.
        val commonFlow = profileFlow.combine(metaFlow)
        {
            _, permissionsState ->
            
            permissionsState.toMessagingState(userProfileProvider, metadataHelper, eventId)
        }
        
        launchWithView(commonFlow)
        {
            onMessagingStateUpdated(it)
        }
        
        // Status is taken out of each list update and deduplicated, so the view hears only about
        // real status changes.
        val screenStateFlow = uiStateFlow.map { it.status }
        launchWithView(screenStateFlow.distinctUntilChanged())
        {
            onStateChanged(it)
        }
    
        // The emitted list is not passed on. updateConversations reads the provider state again
        // when it builds items.
        launchWithView(uiStateFlow.map { it.conversations }.distinctUntilChanged())
        {
            onInvalidateConversations()
        }
    }
    
    override fun refresh()
    {
        // Both reloads are started. The permission reload only reaches the view once its state is
        // no longer updating.
        conversationListProvider.reload()
        conversationListProvider.reloadPermissions()
    }
    
    override fun loadMore()
    {
        conversationListProvider.loadMore()
    }
    
    override fun openConversation(conversation: Conversation)
    {
        // The flag is true when the conversation's event differs from this presenter's eventId.
        // For example, with a null eventId, any non-null event id counts as different.
        view?.onOpenConversation(conversation,
            conversation.event.id != eventId
        )
    }
    
    override fun enableMessaging() {
        userProfileProvider.enableMessaging(true)
    }
    
    override fun switchMute(conversation: Conversation)
    {
        
        // The logged action is the opposite of the current muted flag. The flag is read before
        // switchMute is called.
        if (conversation.muted) {
            Logbook.logChatUnmute("private_messages")
        } else {
            Logbook.logChatMute("private_messages")
        }
        conversationProvider.switchMute(conversation)
    }
    
    override fun clear(conversation: Conversation)
    {
        Logbook.logChatDeleteConversation()
        conversationProvider.clear(conversation)
        // The notification cancelled is the one whose tag is the conversation id and whose id is
        // 99.
        notificationManager.cancel(conversation.id, 99)
    }
    
    override fun leave(conversation: Conversation)
    {
        conversationProvider.leave(conversation)
    }

    override fun updateConversations(oldItems: List<ConversationListItem>) {
        
        launch {
            // the diff is calculated off the main thread
            val diffEvaluator = withContext(Dispatchers.Default) {
                // Both building the items and calculating the diff happen on Dispatchers.Default.
                // The view is called only after withContext returns.
                val newItems = createConversationList()
                val diffEvaluator = ConversationListDiffEvaluator(oldItems, newItems)
                diffEvaluator.calculate()
                diffEvaluator
            }
            
            view?.onConversationsUpdated(diffEvaluator)
        }
    }
    
    private fun createConversationList(): List<ConversationListItem> {
    
        // The provider state and the profile are each read once here, and that snapshot is used
        // for the whole list.
        val conversationState = conversationListProvider.state
        val profile = userProfileProvider.profile()
        
        val items = conversationState
            .conversations
            .map { conversation ->
                ConversationListItem.ConversationItem(
                    ConversationHelper(
                        conversation,
                        profile
                    )
                )
            }
        
        // A trailing ProgressItem marks that more pages exist. For example, three conversations
        // with hasNext set produce four items, with the progress item last.
        return if (conversationState.hasNext) {
            items + ConversationListItem.ProgressItem()
        } else {
            items
        }
    }
}
