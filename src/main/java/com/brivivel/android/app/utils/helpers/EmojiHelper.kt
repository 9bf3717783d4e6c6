/*
 * Emoji helpers built on EmojiCompat. initEmojis sets up emoji loading from a downloadable font.
 * The emojify functions and safeProcess replace emoji with EmojiSpans only once loading has
 * succeeded, and return the text unchanged in every other state. isEmojiSequence relies on those
 * spans to tell whether text is made up only of a few adjacent emojis.
 */
@file:JvmName("EmojiHelper")

package com.brivivel.android.app.utils.helpers

import android.content.Context
import android.text.Editable
import android.text.Spanned
import android.widget.EditText
import androidx.core.provider.FontRequest
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.EmojiSpan
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import com.brivivel.android.app.R
import com.brivivel.android.app.widget.SimpleTextWatcher

fun CharSequence.emojify(): CharSequence {
    val emojiCompat = EmojiCompat.get()
    return emojiCompat.safeProcess(this)
}

fun initEmojis(context: Context) {
    val fontRequest = FontRequest(
            "com.google.android.gms.fonts",
            "com.google.android.gms",
            "Noto Color Emoji Compat",
            R.array.com_google_android_gms_fonts_certs
    )
    // setReplaceAll(true) makes EmojiCompat add spans to every emoji, not only the ones the system
    // font lacks, and isEmojiSequence depends on those spans.
    val config: EmojiCompat.Config = FontRequestEmojiCompatConfig(context, fontRequest)
            .setReplaceAll(true)
    EmojiCompat.init(config)
}

// Emoji sequence contains ZERO WIDTH JOINER characters (U+200D) between emojis and string length is at most lengthLimit chars
fun CharSequence.isEmojiSequence(emojiLimit: Int = 3, lengthLimit: Int = 100): Boolean {
    if (this !is Spanned || this.length > lengthLimit) {
        return false
    } else {
        val spanned = this
        val spans = spanned.getSpans(0, this.length, EmojiSpan::class.java)
        // With the default limit, four emoji spans return false before any positions are checked.
        if (spans.count() > emojiLimit) {
            return false
        } else {
            var lastPosition = 0
            spans.forEach {
                    // we assume that next ZWJ character can be located in the same position with previous span
                    if (Character.codePointAt(this, lastPosition) == 0x200D) {
                        lastPosition += 1
                    }
                    if (spanned.getSpanStart(it) != lastPosition) {
                        return false
                    } else {
                        lastPosition = spanned.getSpanEnd(it)
                    }
                }
            // True only if the spans, with optional joiners between them, cover the text with no
            // gaps up to its end. For example, "😀a" has one span ending at 2 while the length is
            // 3, so the result is false.
            return (lastPosition == this.length)
        }
    }
}

fun EmojiCompat.safeProcess(data: CharSequence): CharSequence {
    if (this.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
        // process can return null, in which case the input is returned as it was.
        return this.process(data) ?: data
    } else {
        return data
    }
}

fun EditText.emojify() {
    addTextChangedListener(object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            // Each edit re-processes the Editable. Because it is Spannable, EmojiCompat adds spans
            // to it directly, so the returned value is not needed.
            editable?.emojify()
        }
    })
}
