/*
 * Keeps an editable text with attendee mention spans and a cursor position in step with a bound
 * text view. As a text watcher, it removes the mention spans an edit touches, then takes the
 * changed text as its own and asks for the mention selector when a single '@' is typed at a word
 * start. addMention puts a chosen name, marked as a span, plus a trailing space at the cursor.
 * Call initialize or restore and then bind, which starts update handling; save and restore stop
 * it, and save keeps only plain text and the cursor, so spans are not restored.
 */
package com.brivivel.android.app.utils.helpers

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.widget.EditText
import android.widget.TextView
import com.brivivel.android.app.model.timeline.attachment.MentionAttachment
import com.brivivel.android.app.widget.SimpleTextWatcher
import kotlin.math.min

class TextWithMentions : SimpleTextWatcher() {
    /**
     * Called with null when a mention-starting '@' is typed, and with the mention's text when the
     * caret rests inside an existing mention.
     */
    var onShowMentionSelector: ((String?) -> Unit)? = null

    /**
     * Offset where addMention inserts; set by initialize, bind, restore and updateSelection.
     */
    private var cursorPosition: Int = 0

    var text: SpannableStringBuilder? = null
        private set

    /**
     * Stays false until bind, so watcher callbacks and selection updates are ignored before that
     * and after save or restore.
     */
    private var acceptUpdates = false

    var mentionSpanGenerator: ((String) -> CharacterStyle)? = null

    private fun addMentionSpan(spannable: Spannable, attendeeId: String, start: Int, end: Int) {
        val span = mentionSpanGenerator?.invoke(attendeeId)
                ?: AttendeeMentionSpan(Color.BLUE, attendeeId)
        // Exclusive edges mean characters typed right before or after a mention are not absorbed
        // into it.
        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun findMention(spannable: Spannable, position: Int): AttendeeMentionSpan? {
        // Half-open range: for a span 3..7, position 6 matches but 7 does not, so a caret just
        // after a mention is outside it.
        return spannable.getSpans(0, spannable.length, AttendeeMentionSpan::class.java)
                .find { position in spannable.getSpanStart(it) until spannable.getSpanEnd(it)}
    }

    private fun updateText(text: CharSequence, changePosition: Int, changeCount: Int) {
        // Reuses the watcher's builder when it is one, so addMention edits that same object.
        this.text = if (text is SpannableStringBuilder) text else SpannableStringBuilder(text)

        // A one-character change that is '@' at the start or after whitespace: typing '@' at
        // offset 3 of "hi " triggers, while "a@" does not.
        if (text.isNotEmpty() &&
                changeCount == 1 &&
                text[changePosition] == '@' &&
                (changePosition == 0 || Character.isWhitespace(text[changePosition - 1]))) {
            onShowMentionSelector?.invoke(null)
        }
    }

    fun addMention(attendeeId: String, attendeeName: String) {
        val stringBuilder = text ?: return
        // Drops the triggering '@': "hi @" with cursor 4 becomes "hi " with cursor 3.
        if (cursorPosition != 0 && stringBuilder[cursorPosition - 1] == '@') {
            stringBuilder.delete(cursorPosition - 1, cursorPosition)
            cursorPosition--
        }
        // A caret inside an existing mention replaces that whole mention.
        findMention(stringBuilder, cursorPosition)?.let { mention ->
            val spanStart = stringBuilder.getSpanStart(mention)
            stringBuilder.delete(spanStart, stringBuilder.getSpanEnd(mention))
            cursorPosition = spanStart
        }
        stringBuilder.insert(cursorPosition, attendeeName)
        // Inserting "Ann" at 3 gives a span over 3..6, then a space at 6 and cursor 7.
        addMentionSpan(stringBuilder, attendeeId, cursorPosition, cursorPosition + attendeeName.length)
        cursorPosition += attendeeName.length
        stringBuilder.insert(cursorPosition, " ")
        cursorPosition++
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (acceptUpdates && s is Spannable) {
            // Any mention containing the edit start loses its span, so a partly edited name stops
            // being a mention.
            s.getSpans(0, s.length, AttendeeMentionSpan::class.java)
                    .filter { start in s.getSpanStart(it) until s.getSpanEnd(it) }
                    .forEach {
                        s.removeSpan(it)
                    }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (acceptUpdates) {
            val sequence: CharSequence = s ?: ""
            updateText(sequence, start, count)
        }
    }

    fun initialize(initialText: CharSequence, mentions: List<MentionAttachment> = emptyList()) {
        text = SpannableStringBuilder(initialText)
        mentions.forEach { mention ->
            addMentionSpan(text!!, mention.id, mention.textStart,
                    mention.textStart + mention.textLength)
        }
        cursorPosition = initialText.length
    }

    fun isInitialized() = text != null

    fun bind(textView: TextView) {
        textView.setText(text)
        // Clamps a saved cursor that lies past the end of the view's text.
        cursorPosition = min(textView.length(), cursorPosition)
        if (textView is EditText) {
            textView.setSelection(cursorPosition)
        }
        // Enabled only after setText, so filling the view is not handled as a user edit.
        acceptUpdates = true
    }

    fun restore(inParams: Bundle) {
        // A missing key leaves text null, so isInitialized reports false and addMention does
        // nothing.
        text = inParams.getString(SAVED_TEXT)?.let { SpannableStringBuilder(it) }
        cursorPosition = inParams.getInt(SAVED_POSITION)
        acceptUpdates = false
    }

    fun save(outParams: Bundle) {
        text?.let { outParams.putCharSequence(SAVED_TEXT, it.toString()) }
        outParams.putInt(SAVED_POSITION, cursorPosition)
        acceptUpdates = false
    }

    fun updateSelection(selStart: Int, selEnd: Int) {
        if (acceptUpdates) {
            cursorPosition = selStart
            text?.let { spannable ->
                if (selStart == selEnd) {
                    val mention = findMention(spannable, selStart)
                    if (mention != null) {
                        val spanStart = spannable.getSpanStart(mention)
                        val spanEnd = spannable.getSpanEnd(mention)
                        onShowMentionSelector?.invoke(spannable.subSequence(spanStart, spanEnd).toString())
                    }
                }
            }
        }
    }

    companion object {
        private const val SAVED_TEXT = "saved_text"
        private const val SAVED_POSITION = "saved_position"
    }
}
