/*
 * Decides which ways of meeting a representative are offered and carries out the chosen one.
 * onAttach reloads conversation permissions. startMeeting builds a menu of call and message items
 * from the representative's call availability and the direct-messaging permission. onMeetAction
 * fetches the full attendee on the IO dispatcher before starting a video call or a conversation.
 */
package com.brivivel.android.app.mvp.quadanex

import com.brivivel.android.app.analytics.Logbook
import com.brivivel.android.app.data.reductor.isDirectMessagingEnabled
import com.brivivel.android.app.fragments.quadanex.QuadaNexMenuItem
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.attendee.OrganizationRepresentative
import com.brivivel.android.app.model.attendee.isAvailableForCall
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.AttendeesProvider
import com.brivivel.android.app.providers.datasets.ConversationListProvider
import com.brivivel.android.app.utils.ProfileUtils
import com.brivivel.android.app.utils.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuadaNexActionsPresenterImpl(
        private val conversationsProvider: ConversationListProvider,
        val attendeesProvider: AttendeesProvider
) : BasePresenterKt<QuadaNexActionsPresenter.View>(), QuadaNexActionsPresenter {

    /**
     * Opens a conversation only when the attendee's invite status allows chat, and logs the
     * compose event first. Otherwise the view is told the attendee has not joined.
     */
    private fun onStartConversation(attendee: Attendee) {
        if (ProfileUtils.isAbleToChat(attendee.inviteStatus())) {
            Logbook.logChatComposePrivateMessage()
            view?.onStartConversation(ChatParticipant.Producer.from(attendee))
        } else {
            view?.onAttendeeNotJoined()
        }
    }

    override fun onAttach() {
        conversationsProvider.reloadPermissions()
    }

    override fun onMeetAction(item: QuadaNexMenuItem) {
        launch {
            val recipient = withContext(Dispatchers.IO) {
                // Any failure while fetching becomes null, so a failed lookup ends the action
                // without any view callback.
                runCatching {
                    attendeesProvider.fetchAttendee(item.representative.id).await()
                }.getOrNull()
            }
            recipient?.also {
                when (item) {
                    is QuadaNexMenuItem.StartCall -> {
                        view?.onStartVideoCall(it)
                    }
                    is QuadaNexMenuItem.SendMessage -> {
                        onStartConversation(it)
                    }
                }
            }
        }
    }

    override fun startMeeting(representative: OrganizationRepresentative) {
        // When the representative is not available for a call and messaging is not permitted, the
        // menu is empty, yet it is still passed to the view.
        val menuItems: ArrayList<QuadaNexMenuItem> = arrayListOf()
        if (representative.isAvailableForCall()) {
            menuItems.add(QuadaNexMenuItem.StartCall(representative))
        }
        if (conversationsProvider.permissions.isDirectMessagingEnabled()) {
            menuItems.add(QuadaNexMenuItem.SendMessage(representative))
        }

        view?.onStartMeeting(representative, menuItems)
    }
}
