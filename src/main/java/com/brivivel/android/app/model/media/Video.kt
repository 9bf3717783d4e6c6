/*
 * Video metadata read from JSON through Jackson and made Parcelable so it can be passed between
 * Android components; its priority map is exposed through HasPriority, and its helper methods pick
 * the preview image and a playable url.
 */
package com.brivivel.android.app.model.media

import android.os.Parcelable
import com.brivivel.android.app.model.features.HasPriority
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

private const val WISTIA = "wistia"

private const val JSONP_SUFFIX = ".jsonp"

@Parcelize
data class Video(
        @param:JsonProperty("id") val id: String,
        @param:JsonProperty("url") val url: String = "",

        @param:JsonProperty("thumbnail") val previewUrl: String? = null,
        @param:JsonProperty("thumbnailHiRes") val previewUrlHiRes: String? = null,

        @param:JsonProperty("caption") val description: String? = null,
        @param:JsonProperty("duration") val duration: Int = 0,
        @param:JsonProperty("type") val type: String = "video",
        @param:JsonProperty("priority") override val priority: Map<String, Double> = emptyMap()
) : Parcelable, HasPriority {

    /**
     * Returns lores preview url if it exists and is not blank,
     * hires otherwise.
     */
    fun findPreviewUrl() = if (previewUrl.isNullOrBlank()) previewUrlHiRes else previewUrl

    /**
     * Returns the url, with the ".jsonp" suffix removed from wistia urls.
     */
    fun viewableUrl(): String {
        // The prefix check ignores case, but the suffix check does not, so "WISTIA/x.jsonp"
        // qualifies while "wistia/x.JSONP" is returned unchanged.
        val wistiaJsonPOnly = url.startsWith(WISTIA, ignoreCase = true) && url.endsWith(JSONP_SUFFIX)
        if (!wistiaJsonPOnly) return url

        // Cuts off the suffix by its length: "wistia/abc.jsonp" (16 characters) minus 6 gives
        // "wistia/abc".
        return url.substring(0, url.length - JSONP_SUFFIX.length)
    }
}
