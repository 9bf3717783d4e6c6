package com.brivivel.android.app.utils.html

import android.os.Build
import android.text.Html
import android.text.Spanned
import java.util.regex.Pattern
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.safety.Whitelist

/***
 * Helper class for working with HTML strings and performing different transformations on them.
 */
data class HtmlText(val htmlString: String) {

    companion object {
        private val PATTERN_IMG_TAG = Pattern.compile("<img")
    }

    /**
     * @return HTML converted to HtmlText
     */
    fun replacingHeaders(): HtmlText {
        val response = htmlString
                .replace("".toRegex(), "")

        return HtmlText(response)
    }


    fun trimmingLeadingAndTrailingSpaces(): HtmlText {
        return HtmlText(htmlString
                .replace("".toRegex(), "")
                .replace("".toRegex(), "")
                .replace("".toRegex(), "")
                .replace("".toRegex(), "")
                .replace("".toRegex(), "")
                .replace("".toRegex(), ""))
    }

    /**
     * Removes img tags.
     *
     * @return HTML converted to HtmlText
     */
    fun strippingImages(): HtmlText {
        val doc = Jsoup.parse(htmlString, "")
        doc.outputSettings(Document.OutputSettings().prettyPrint(false))
        doc.select("img").forEach {
            it.parent()?.let {
                child ->
                if (child.tag().name == "") {
                    child.remove()
                }
            }
            it.remove()
        }
        return HtmlText(doc.body().html().trim())
    }

    /**
     * Converts HTML string into Android spannable string.
     */
    fun asSpanned(): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(htmlString)
        }
    }

    /**
     * Counts how many img tags in HTML.
     *
     * @return number of images in HTML
     */
    fun countImages(): Int {
        val matcher = PATTERN_IMG_TAG.matcher(htmlString)
        var count = 0
        while (matcher.find()) {
            count++
        }
        return count
    }

    /**
     * Converts HTML string into plain text.
     *
     * @return plain text
     */
    fun toPlainText(): String {
        val safelist = Whitelist()
        return Jsoup.clean(htmlString, safelist)
    }
}
