/*
 * Helpers for system-message rows that pick a channel or default string and turn part of a
 * TextView's text into a bold tap target. onParticipantsClick builds on makeClickable, so tapping
 * the participant name or a people count passes every participant in the group to a callback.
 */
package com.brivivel.android.app.adapters.chat

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.annotation.StringRes
import com.brivivel.android.app.R
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.chat.messages.Message
import com.brivivel.android.app.utils.LinkClickMovementMethod
import com.brivivel.android.app.utils.Utils

internal fun Context.getMessage(forChannel: Boolean, @StringRes channelStringId: Int, @StringRes defaultStringId: Int, vararg params: Any?): CharSequence {
    return getString(if (forChannel) channelStringId else defaultStringId, *params)
}

internal fun TextView.makeClickable(clickableText: CharSequence, onClick: () -> Unit) {
    // Returns without change when the text is null or does not contain clickableText, and only the
    // first occurrence is marked.
    val index = text?.indexOf(clickableText.toString())?.takeIf { it != -1 } ?: return
    val endIndex = index + clickableText.length
    // An existing Spannable is styled in place so its earlier spans survive, while plain text is
    // copied first.
    val spannable = (text as? Spannable) ?: SpannableString.valueOf(text)
    spannable.apply {
        setSpan(StyleSpan(Typeface.BOLD), index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(Utils.ClickSpan({ onClick() }, false), index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = spannable
    // Without this movement method the ClickSpan would not receive taps.
    movementMethod = LinkClickMovementMethod.getInstance()
}

private fun <T : Message> TextView.onParticipantsClick(data: MessageGroup<T>, action: (List<ChatParticipant>) -> Unit) {
    val messages = data.messages
    val name = when {
        // One message shows its participant's name. More messages, for example 3, use
        // number_of_people formatted with 3, and that exact text must appear in the view for the
        // tap target to be set.
        messages.size == 1 -> messages.first().participant.name
        else -> context.getString(R.string.number_of_people, messages.size)
    }
    makeClickable(name) {
        action(messages.map { it.participant })
    }
}
