/*
 * Builds the HTML page that embeds a Vimeo video. It loads an asset template and fills its
 * placeholder tokens with the video id, the URL and a JSON object of embed options.
 * VimeoPlayerOptions produces that JSON, turning each boolean into 1 or 0 under the parameter name
 * the template's script receives. Because options is a var, a change made before getPlayerHtml is
 * called shows up in the next page it builds.
 */
package com.brivivel.android.app.utils.stream.webplayer.templates

import android.content.Context
import com.brivivel.android.app.utils.Utils
import org.json.JSONObject

/**
 * Vimeo player.
 */
class VimeoWebPlayer(override val videoId: String,
                     override val videoUrl: String,
                     var options: VimeoPlayerOptions = VimeoPlayerOptions()) : WebPlayer {

    /**
     * Each replace swaps every occurrence of its token. A token the template lacks leaves the text
     * unchanged.
     */
    override fun getPlayerHtml(context: Context): String {
        var htmlTemplate = Utils.loadAssetTextAsString(context, "players/vimeo/player.html")
        htmlTemplate = htmlTemplate.replace("##videoId##", videoId)
        htmlTemplate = htmlTemplate.replace("##videoUrl##", videoUrl)
        // The token receives the indented JSON text from toJsOptionsMap, not individual query
        // parameters.
        htmlTemplate = htmlTemplate.replace("##EXTRA_PARAMS##", options.toJsOptionsMap())
        return htmlTemplate
    }

    /**
     * Options for the Vimeo player.
     */
    data class VimeoPlayerOptions(
        val autopause: Boolean = true,
        val autoplay: Boolean = false,
        val background: Boolean = false,
        val showVideoOwnerName: Boolean = true,
        val controls: Boolean = true,
        val doNotTrack: Boolean = false,
        val loop: Boolean = false,
        val muted: Boolean = false,
        val pictureInPicture: Boolean = false,
        val playsInline: Boolean = true,
        val showVideoOwnerPortrait: Boolean = true,
        val quality: String? = "auto",
        val responsive: Boolean = false,
        val showSpeedControls: Boolean = false,
        val showTitle: Boolean = true,
        val transparent: Boolean = true
    ) : WebPlayer.PlayerOptions {
        /**
         * Several keys differ from the property names: showVideoOwnerName becomes byline,
         * doNotTrack dnt, pictureInPicture pip, and showSpeedControls speed. With the defaults,
         * autopause is written as 1 and autoplay as 0.
         */
        override fun toJsOptionsMap(): String {
            val obj = JSONObject().apply {
                put("autopause", if (autopause) 1 else 0)
                put("autoplay", if (autoplay) 1 else 0)
                put("background", if (background) 1 else 0)
                put("byline", if (showVideoOwnerName) 1 else 0)
                put("controls", if (controls) 1 else 0)
                put("dnt", if (doNotTrack) 1 else 0)
                put("loop", if (loop) 1 else 0)
                put("muted", if (muted) 1 else 0)
                put("pip", if (pictureInPicture) 1 else 0)
                put("playsinline", if (playsInline) 1 else 0)
                put("portrait", if (showVideoOwnerPortrait) 1 else 0)
                // This is the only value written unconverted. JSONObject.put with a null value
                // drops the key, so quality = null leaves "quality" out of the output.
                put("quality", quality)
                put("responsive", if (responsive) 1 else 0)
                put("speed", if (showSpeedControls) 1 else 0)
                put("title", if (showTitle) 1 else 0)
                put("transparent", if (transparent) 1 else 0)
            }
            // An indent of 4 spreads the object over several lines when it is inserted into the
            // template.
            return obj.toString(4)
        }
    }
}
