/*
 * Drives the create-conversation screen. checkPermissions reloads the user profile and chat
 * permissions and combines their update flows into a MessagingState for the view. onAttach listens
 * to conversation updates and turns each status into progress, success or error callbacks.
 * createConversation logs the kind of conversation and hands a ConversationConfig built from the
 * params to the conversation provider; its outcome only reaches the view through the onAttach
 * subscription.
 */
package com.brivivel.android.app.mvp.chat

import kotlinx.coroutines.flow.distinctUntilChanged
import com.brivivel.android.app.analytics.Logbook
import com.brivivel.android.app.dagger.annotations.EventId
import com.brivivel.android.app.data.reductor.ConversationStatus
import com.brivivel.android.app.model.chat.ConversationConfig
import com.brivivel.android.app.model.chat.ConversationParty
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.ConversationListProvider
import com.brivivel.android.app.providers.datasets.ConversationProvider
import com.brivivel.android.app.providers.datasets.UserProfileProvider
import com.brivivel.android.app.ui.navigation.params.CreateConversationParams
import com.brivivel.android.app.ui.navigation.params.forDirect
import com.brivivel.android.app.utils.AppMetadataHelper
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import java.util.Collections

class ConversationCreatePresenterImpl(
        @EventId private val eventId: String?,
        private val appMetadataHelper: AppMetadataHelper,
        private val userProfileProvider: UserProfileProvider,
        private val conversationListProvider: ConversationListProvider,
        private val conversationProvider: ConversationProvider) : BasePresenterKt<ConversationCreatePresenter.View>(), ConversationCreatePresenter {

    override fun checkPermissions() {
        // Progress is shown before both reloads. Below, only a disabled state hides it; for
        // enabled states nothing in this method hides it.
        view?.onShowProgress(true)
        userProfileProvider.reload()
        conversationListProvider.reloadPermissions()

        // combine emits once both flows have produced a value, and again on each later value. The
        // profile value is ignored and only triggers a recompute, because toMessagingState reads
        // userProfileProvider directly. Permission values still marked updating are dropped, and
        // distinctUntilChanged stops repeats of the same state.
        combine(
                userProfileProvider.profileUpdatesFlow(),
                conversationListProvider.permissionsUpdatesFlow().filter { !it.updating }
        ) { _, perms -> perms.toMessagingState(userProfileProvider, appMetadataHelper, eventId) }.distinctUntilChanged()
                .launchWithView { state ->
                    state.takeIf { it.isDisabled }?.let { onShowProgress(false) }
                    // Every distinct state is delivered, whether disabled or enabled.
                    onMessagingStateReceived(state)
                }
    }

    override fun enableMessaging() {
        // Shows progress and asks the profile provider to turn messaging on; this method never
        // hides the progress again.
        view?.onShowProgress(true)
        userProfileProvider.enableMessaging(true)
    }

    override fun createConversation(params: CreateConversationParams) {
        // The only difference between the branches is which analytics event is logged before the
        // shared create call.
        if (params.forDirect()) {
            Logbook.logChatCreateDirectConversation()
        } else {
            Logbook.logGroupChatCreateConversation()
        }
        // Nothing is returned here; the creation status arrives later on conversationUpdatesFlow,
        // which onAttach collects.
        conversationProvider.create(params.toConfig())
    }

    override fun onAttach() {
        // distinctUntilChanged keeps an unchanged state from firing the same view callbacks twice.
        conversationProvider.conversationUpdatesFlow().distinctUntilChanged()
                .launchWithView { state ->
                    when (state.currentStatus) {
                        ConversationStatus.IDLE -> onShowProgress(false)
                        ConversationStatus.CREATING -> onShowProgress(true)
                        ConversationStatus.CREATED -> {
                            onShowProgress(false)
                            onConversationCreated(state.conversation)
                        }
                        ConversationStatus.ERROR -> {
                            // An error is reported only when it follows CREATING, so errors
                            // reached from any other status are silently ignored.
                            if (state.previousStatus == ConversationStatus.CREATING) {
                                onShowProgress(false)
                                onConversationCreationError()
                            }
                        }
                        else -> {}
                    }
                }
    }

    /**
     * A direct config carries only the first participant's id, so participants must not be empty
     * or participants[0] throws. A private config carries every participant id, plus
     * fromConversation's id as a one-item list when it is present. For example, two participants
     * with no fromConversation give "private" with two ids and an empty conversations list.
     */
    private fun CreateConversationParams.toConfig(): ConversationConfig =
            if (forDirect()) {
                ConversationConfig("direct",
                        ConversationParty(Collections.singletonList(participants[0].id))
                )
            } else {
                ConversationConfig("private",
                        ConversationParty(participants.map { it.id },
                                conversations = fromConversation?.let { Collections.singletonList(it.id) } ?: emptyList())
                )
            }
}
