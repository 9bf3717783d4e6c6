/*
 * Extension functions on MaterialDialog.Builder that each set a chat dialog's text, buttons and
 * button callbacks, then show it at once. Every function ends with show() and returns Unit, so
 * callers never hold the dialog and react only through the lambdas they pass. Buttons without a
 * handler just close the dialog, and dialogs marked cancelable(false) cannot be closed with back
 * or an outside tap, so the user must press a button.
 */
package com.brivivel.android.app.fragments.chat

import android.text.TextUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.R
import com.brivivel.android.app.model.chat.ChatParticipant

/**
 * The positive button runs onAdd and the negative runs onCreateNew. The neutral cancel button has
 * no handler, so cancelling or dismissing runs neither lambda.
 */
fun MaterialDialog.Builder.showAddToConversation(onAdd: () -> Unit, onCreateNew: () -> Unit) {
        title(R.string.add_new_member_title)
                .content(R.string.add_new_member_message)
                .positiveText(R.string.add_to_this_conversation)
                .onPositive { materialDialog, dialogAction -> onAdd() }
                .negativeText(R.string.new_private_conversation)
                .onNegative { materialDialog, dialogAction -> onCreateNew() }
                .neutralText(android.R.string.cancel)
                .show()
}

/**
 * The lambda runs only when the positive block button is pressed. Cancel or dismissal runs
 * nothing.
 */
fun MaterialDialog.Builder.showBlockOpponent(onUnblock: () -> Unit) {
        title(R.string.block_dialog_title)
                .content(R.string.chat_block_user_alert)
                .negativeText(android.R.string.cancel)
                .positiveText(R.string.block)
                .positiveColorRes(R.color.salmon)
                .onPositive { materialDialog, dialogAction -> onUnblock() }
                .show()
}

fun MaterialDialog.Builder.showBlockedParticipants(
        participants: List<ChatParticipant>,
        onContinue: () -> Unit,
        onLeave: () -> Unit) {
            // getQuantityString picks the plural form from participants.size and fills it with the
            // names joined by ", ", taken from each participant's toString. For example, two
            // participants "A" and "B" give "A, B" in the form chosen for quantity 2. An empty
            // list passes quantity 0 and an empty string.
            val pluralStringRes = context.resources.getQuantityString(
                    R.plurals.continue_conversation_message, participants.size,
                    TextUtils.join(", ", participants))
            // cancelable(false) keeps this dialog open until the user picks leave or continue, so
            // exactly one of the two lambdas runs.
            title(R.string.continue_conversation)
                    .content(pluralStringRes)
                    .negativeText(R.string.leave)
                    .negativeColorRes(R.color.salmon)
                    .onNegative { materialDialog, dialogAction -> onLeave() }
                    .positiveText(R.string.continue_verb)
                    .onPositive { materialDialog, dialogAction -> onContinue() }
                    .cancelable(false)
                    .show()
}

fun MaterialDialog.Builder.showClearChat(onClear: () -> Unit) {
        title(R.string.chat_clear)
                .content(R.string.chat_clear_alert)
                .negativeText(android.R.string.cancel)
                .positiveText(R.string.clear)
                .onPositive { materialDialog, dialogAction -> onClear() }
                .show()
}

/**
 * The salmon colour on the positive delete button is the same colour used for the other
 * destructive actions here.
 */
fun MaterialDialog.Builder.showDelete(onDelete: () -> Unit) {
        title(R.string.delete_conversation_dialog_title)
                .content(R.string.delete_conversation_dialog_message)
                .positiveColorRes(R.color.salmon)
                .negativeText(android.R.string.cancel)
                .positiveText(R.string.delete)
                .onPositive { materialDialog, dialogAction -> onDelete() }
                .show()
}

/**
 * This dialog only informs: it has no title, and its close button has no callback.
 */
fun MaterialDialog.Builder.showInvitationDisabled() {
        content(R.string.people_invitation_is_disabled)
                .positiveText(R.string.close)
                .show()
}

/**
 * The if expression returns the builder from either branch, so the buttons below apply to both.
 * Public conversations get content only, while private ones also get a title.
 */
fun MaterialDialog.Builder.showLeave(publicConversation: Boolean, onLeave: () -> Unit) {
        (if (publicConversation) {
            content(R.string.leave_channel_confirmation_text)
        } else {
            title(R.string.leave_conversation_question)
                    .content(R.string.leave_conversation_confirmation_text)
        })
                .positiveText(R.string.leave)
                .negativeText(android.R.string.cancel)
                .positiveColorRes(R.color.salmon)
                .onPositive { materialDialog, dialogAction -> onLeave() }
                .show()
}

/**
 * onCancel defaults to an empty lambda. Because the dialog is not cancelable, every close goes
 * through one of the two buttons.
 */
fun MaterialDialog.Builder.showMessagingDisabled(onEnable: () -> Unit,
                                                 onCancel: () -> Unit = {}) {
        title(R.string.enable_messaging_dialog_title)
                .content(R.string.enable_messaging_dialog_content)
                .positiveText(R.string.enable)
                .onPositive { materialDialog, dialogAction -> onEnable() }
                .negativeText(android.R.string.cancel)
                .onNegative { materialDialog, dialogAction -> onCancel() }
                .cancelable(false)
                .show()
}

/**
 * onAny fires for whichever button is pressed. Only the negative close button exists, so onClose
 * runs exactly when it is pressed.
 */
fun MaterialDialog.Builder.showMessagingDisabledByOrganizer(onClose: () -> Unit = {}) {
        title(R.string.conversations_list_disabled)
                .content(R.string.conversations_list_disabled_by_organizer_message)
                .negativeText(R.string.close)
                .onAny { materialDialog, dialogAction -> onClose() }
                .cancelable(false)
                .show()
}

/**
 * Here the positive slot holds cancel with no handler, and the negative button runs onUnblock.
 */
fun MaterialDialog.Builder.showParticipantBlocked(onUnblock: () -> Unit) {
        content(R.string.participant_blocked_message)
                .positiveText(android.R.string.cancel)
                .negativeText(R.string.unblock_this_user)
                .onNegative { materialDialog, dialogAction -> onUnblock() }
                .show()
}

/**
 * This dialog is informational only, with a single close button.
 */
fun MaterialDialog.Builder.showParticipantHasNotJoined() {
        content(R.string.user_has_not_joined_the_event)
                .positiveText(R.string.close)
                .show()
}

/**
 * onPositive runs only on the unblock button. Cancel or dismissal does nothing.
 */
fun MaterialDialog.Builder.showUnblockConfirmation(onPositive: () -> Unit) {
        title(R.string.unblock_dialog_title)
                .content(R.string.chat_unblock_user_alert)
                .negativeText(android.R.string.cancel)
                .positiveText(R.string.unblock)
                .onPositive { materialDialog, dialogAction -> onPositive() }
                .show()
}
