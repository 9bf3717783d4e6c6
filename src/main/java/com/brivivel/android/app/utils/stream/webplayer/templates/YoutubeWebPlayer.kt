/*
 * Builds the HTML page for an embedded YouTube player by loading a template asset and filling in
 * the video id and a JSON block of player parameters. YoutubeWebPlayer holds a mutable options
 * object, and getPlayerHtml reads it on each call, so a change to options takes effect the next
 * time the page is built.
 */
package com.brivivel.android.app.utils.stream.webplayer.templates

import android.content.Context
import com.brivivel.android.app.utils.Utils
import org.json.JSONObject

class YoutubeWebPlayer(
    override val videoId: String,
    override val videoUrl: String,
    var options: YoutubePlayerOptions = YoutubePlayerOptions()
) : WebPlayer {
    /**
     * The asset is read again on every call. If a placeholder is missing from the template,
     * replace leaves the text unchanged.
     */
    override fun getPlayerHtml(context: Context): String =
        Utils.loadAssetTextAsString(context, "players/youtube/player.html")
            .replace("##videoId##", videoId)
            .replace("##EXTRA_PARAMS##", options.toJsOptionsMap())

    data class YoutubePlayerOptions(
        val autoplay: Boolean = false,
        val showControls: Boolean = true,
        val disableKeyboard: Boolean = false,
        val fullscreenButton: Boolean = true,
        val showRelatedContentFromOtherChannels: Boolean = false,
        val loop: Boolean = false,
        val modestBranding: Boolean = true,
        val playsInline: Boolean = false
    ) : WebPlayer.PlayerOptions {

        // Each flag becomes 1 or 0 under YouTube's embedded-player parameter name. With the
        // defaults, controls, fs and modestbranding are 1 and the rest are 0.
        override fun toJsOptionsMap(): String {
            val json = JSONObject()
            json.put("autoplay", if (autoplay) 1 else 0)
            json.put("controls", if (showControls) 1 else 0)
            json.put("disablekb", if (disableKeyboard) 1 else 0)
            json.put("fs", if (fullscreenButton) 1 else 0)
            json.put("rel", if (showRelatedContentFromOtherChannels) 1 else 0)
            json.put("loop", if (loop) 1 else 0)
            json.put("modestbranding", if (modestBranding) 1 else 0)
            json.put("playsinline", if (playsInline) 1 else 0)
            // An indent of 4 pretty-prints the object across several lines, for example
            // {"autoplay": 0, ...}.
            return json.toString(4)
        }
    }
}
