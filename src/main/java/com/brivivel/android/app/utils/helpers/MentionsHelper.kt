/*
 * Maps every attendee mention span in a text to a caller-built value, given its attendee id and
 * offsets.
 */
package com.brivivel.android.app.utils.helpers

import android.text.Spannable

/**
 * Spans are searched from 0 to length, so empty text yields an empty list.
 */
inline fun <T> Spannable.extractMentions(block: (attendeeId: String, start: Int, end: Int) -> T): List<T> =
    getSpans(0, length, AttendeeMentionSpan::class.java)
        .map { span ->
            val start = getSpanStart(span)
            val end = getSpanEnd(span)
            block(span.attendeeId, start, end)
        }
