/*
 * Drives a conversation's details screen. attachView wraps the given conversation in a
 * ConversationHelper, and onAttach selects that conversation, shows a first item list, then
 * subscribes to conversation, profile, blocked-participant and permission flows. Each idle
 * conversation update is combined with the latest profile to replace the helper, which
 * createDetailsList reads to compose items; updateChatDetailsList diffs them on a background
 * dispatcher. The remaining methods log an analytics event where needed and forward user actions
 * to the providers, always against the helper's current conversation.
 */
package com.brivivel.android.app.mvp.chat

import android.net.Uri

import com.brivivel.android.app.adapters.chat.details.ChatDetailsComposer
import com.brivivel.android.app.adapters.chat.details.ChatDetailsDiffEvaluator
import com.brivivel.android.app.adapters.chat.details.ChatDetailsItem
import com.brivivel.android.app.analytics.Logbook
import com.brivivel.android.app.data.reductor.ConversationStatus
import com.brivivel.android.app.data.reductor.ParticipantListState
import com.brivivel.android.app.data.reductor.ParticipantListStatus
import com.brivivel.android.app.data.reductor.isGroupMessagingEnabled
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.chat.ChatParticipantStatuses
import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.model.chat.isJoined
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.ConversationListProvider
import com.brivivel.android.app.providers.datasets.ConversationProvider
import com.brivivel.android.app.providers.datasets.ParticipantListProvider
import com.brivivel.android.app.providers.datasets.UserProfileProvider
import com.brivivel.android.app.utils.ConversationHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class ChatDetailsPresenterImpl
constructor(private val userProfileProvider: UserProfileProvider,
            private val conversationProvider: ConversationProvider,
            private val conversationListProvider: ConversationListProvider,
            private val participantsProvider: ParticipantListProvider)
    : BasePresenterKt<ChatDetailsPresenter.View>(), ChatDetailsPresenter {

    // Rebuilt on every combined conversation/profile emission; reading it before attachView
    // throws, since it is lateinit.
    private lateinit var conversationHelper: ConversationHelper

    override fun attachView(view: ChatDetailsPresenter.View, conversation: Conversation) {
        // Assigned before the base attach so that onAttach and every action method find a helper.
        conversationHelper = ConversationHelper(conversation)
        super.attachView(view)
    }

    override fun onAttach() {
        // the helper as it was at attach time; the field may be replaced by later updates
        val helper = conversationHelper
        val conversation = helper.conversation

        conversationProvider.select(conversation)

        // The first list is evaluated against an empty list, so every item is new.
        view?.onChatDetailsUpdated(ChatDetailsDiffEvaluator(emptyList(), createDetailsList()))

        val profileFlow = userProfileProvider.profileUpdatesFlow()
                .map { it.profile() }

        val conversationUpdatesFlow = conversationProvider.conversationUpdatesFlow(conversation.id)

        // Only IDLE updates pass, and repeated equal conversations are dropped. combine emits
        // nothing until both flows have produced a value, then emits whenever either changes.
        launchWithView(conversationUpdatesFlow
                            .filter { it.currentStatus == ConversationStatus.IDLE }
                            .map { it.conversation }
                            .distinctUntilChanged()
                            .combine(profileFlow) { conversation, profile ->
                                ConversationHelper(conversation, profile)
                            },
                {
                    // Later actions and createDetailsList read this field, while the local helper
                    // in onAttach keeps the attach-time state.
                    this@ChatDetailsPresenterImpl.conversationHelper = it

                    onConversationLoaded(it)

                    onUpdateChatDetails()
                })

        // Compares the attach-time helper with the new conversation. If the user was joined at
        // attach and an IDLE update shows them no longer joined, the screen is told the
        // conversation was left.
        launchWithView(conversationUpdatesFlow.filter {
                                    it.currentStatus == ConversationStatus.IDLE
                                 && helper.isJoined()
                                 && !it.conversation.isJoined()
                        },
                        {
                            onConversationLeft()
                        })

        // Catches a failed edit: the status moved straight from EDITING to ERROR.
        launchWithView(conversationUpdatesFlow.filter {
                                    it.currentStatus == ConversationStatus.ERROR
                                 && it.previousStatus == ConversationStatus.EDITING
                        },
                        {
                            onConversationEditError()
                        })

        // Public and joined watches blocked participants; any non-public conversation watches
        // permissions; public but not joined watches neither.
        if (helper.isPublicConversation()
         && helper.isJoined()) {

            watchBlockedParticipants()
        } else if (!helper.isPublicConversation()) {

            watchPermissions()
        }
    }

    private fun watchBlockedParticipants() {
        // Captured once, so the subscription stays tied to the attach-time conversation.
        val conversationId = conversationHelper.conversation.id

        participantsProvider.participantListUpdatesFlow()
         .filter {
            // Passes only this conversation's blocked list once it has finished loading. Other
            // lists, or states still loading, are ignored.
            isBlockedLoaded(it)
         }
         .let { updatedBlockedParticipantsFlow ->
             launchWithView(updatedBlockedParticipantsFlow.map {
                                it.totalCount
                            }.distinctUntilChanged(),
                            {
                                // A change in the blocked count refreshes the conversation. That
                                // update returns through the conversation flow and rebuilds the
                                // details.
                                conversationProvider.update(conversationId)
                            })
         }

        // The subscription is set up before the reload is requested.
        participantsProvider.reload(conversationId,
                                    ChatParticipantStatuses.blocked())
    }

    private fun watchPermissions() {
        conversationListProvider.permissionsUpdatesFlow().let { permissionsFlow ->
            launchWithView(permissionsFlow.map {
                               // Only changes in the group-messaging flag trigger a rebuild, not
                               // every permissions emission.
                               it.isGroupMessagingEnabled()
                           }.distinctUntilChanged(),
                           {
                               onUpdateChatDetails()
                           })
        }

        conversationListProvider.reloadPermissions()
    }

    override fun switchMute() {
        // The event logged reflects the state before the toggle: a muted chat logs an unmute.
        if (conversationHelper.isMuted()) {

            Logbook.logChatUnmute("group_chat_details")
        } else {
            Logbook.logChatMute("group_chat_details")
        }

        conversationProvider.switchMute(conversationHelper.conversation)
    }

    override fun updateTitle(title: CharSequence) {
        Logbook.logChatEditTitle("group_chat_details")

        conversationProvider
         .changeTitle(conversationHelper.conversation,
                      title.toString())
    }

    override fun updateIcon(uri: Uri?) {
        if (uri == null) {

            Logbook.logChatRemovePicture("group_chat_details")
        } else {
            Logbook.logChatEditPicture("group_chat_details")
        }

        // A null uri is sent as an empty string and logged as a picture removal.
        conversationProvider
         .changeIcon(conversationHelper.conversation,
                     uri?.toString() ?: "")
    }

    override fun leaveConversation() {
        Logbook.logChatLeaveConversation()

        conversationProvider
         .leave(conversationHelper.conversation)
    }

    internal fun createDetailsList(): List<ChatDetailsItem> {
        return participantsProvider.state
         .run {
            ChatDetailsComposer(conversationHelper).apply {
                // The provider's state may belong to another conversation or list, or may still be
                // loading; the count then falls back to 0.
                blockedParticipantsCount = if (isBlockedLoaded(this@run))
                                         totalCount
                                     else 0

                userPrivateMessagingEnabled = userProfileProvider.isMessagingEnabled()

                privateGroupMessagingEnabled = conversationListProvider.permissions
                                                        .isGroupMessagingEnabled()
            }
           }.compose()
    }

    internal fun isBlockedLoaded(state: ParticipantListState): Boolean {
        val conversationId = conversationHelper.conversation.id

        return state.conversationId == conversationId
            && state.participantStatuses == ChatParticipantStatuses.blocked()
            && state.status == ParticipantListStatus.Idle
    }

    override fun updateChatDetailsList(oldItems: List<ChatDetailsItem>) {
        // The new list and its diff are built on Dispatchers.Default. The result is delivered back
        // in the launching context, where the view may already be detached and null.
        launch {
            withContext(Dispatchers.Default) {
                ChatDetailsDiffEvaluator(oldItems, createDetailsList()).let {
                    it.calculate()
                    it
                }
            }.let {
                view?.onChatDetailsUpdated(it)
            }
        }
    }

    override fun checkMessagingPermissions() {
        view?.let {
            // A user-level opt-out takes precedence and offers to re-enable messaging. The
            // organizer restriction is reported only when the user has messaging on; with both
            // enabled, nothing is shown.
            if (!userProfileProvider.isMessagingEnabled()) {
                it.onMessagingDisabledByUser {
                    userProfileProvider.enableMessaging(true)
                }
            } else if (!conversationListProvider.permissions.isGroupMessagingEnabled()) {
                it.onMessagingDisabledByEventOrganizer()
            }
        }
    }

    override fun block(participant: ChatParticipant) {
        participantsProvider.block(participant)
    }

    override fun unblock(participant: ChatParticipant) {
        participantsProvider.unblock(participant)
    }

    override fun add(participants: List<ChatParticipant>) {
        // Uses the latest helper's conversation, so participants go to the most recently loaded
        // version.
        conversationProvider.addOrInvite(conversationHelper.conversation, participants)
    }
}
