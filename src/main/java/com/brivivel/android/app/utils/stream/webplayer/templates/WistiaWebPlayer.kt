/*
 * Builds the HTML page for an embedded Wistia player by reading a bundled asset template and
 * filling its two placeholders. The fullscreen option picks the template, the video id fills one
 * placeholder, and a JSON object built from WistiaPlayerOptions fills the other. Callers change
 * the output only through options before calling getPlayerHtml.
 */
package com.brivivel.android.app.utils.stream.webplayer.templates

import android.content.Context
import com.brivivel.android.app.utils.Utils
import org.json.JSONObject

/**
 * options is a var, so a caller can swap in new settings before each getPlayerHtml call.
 */
class WistiaWebPlayer(
        override val videoId: String,
        override val videoUrl: String,
        var options: WistiaPlayerOptions = WistiaPlayerOptions()
) : WebPlayer {

    override fun getPlayerHtml(context: Context): String {
        // String.replace swaps every occurrence, so each ##videoId## gets the id with all ".jsonp"
        // removed; for example "abc.jsonp" becomes "abc".
        var html = Utils.loadAssetTextAsString(context,"players/wistia/${if (options.fullscreen) "player_fullscreen.html" else "player.html"}")
                .replace("##videoId##", videoId.replace(".jsonp",""))
                .replace("##EXTRA_PARAMS##", options.toJsOptionsMap())

        return html
    }

    /**
     * fullscreen does not appear in the JSON and only chooses which template getPlayerHtml loads.
     */
    data class WistiaPlayerOptions(
            val autoplay : Boolean =false
            ,val controlsVisibleOnLoad : Boolean =true
            ,val copyLinkAndThumbnailEnabled : Boolean =  true
            ,val doNotTrack : Boolean =false
            ,val fullscreen : Boolean =false // Fullscreen Web Player
            ,val fullscreenButton : Boolean =  true //Fullscreen Button
            ,val fullscreenOnRotateToLandscape : Boolean = false
            ,val muted : Boolean = false
            ,val playbackRateControl : Boolean = false
            ,val playButton : Boolean =  true
            ,val playerColor : String = "000"
            ,val playlistLoop : Boolean = false
            ,val playsInline : Boolean = true
            ,val playSuspendedOffScreen : Boolean = false
            ,val qualityControl : Boolean = false
            ,val settingsControl : Boolean = false
            ,val silentAutoPlay : Boolean =false
            ,val smallPlayButton : Boolean =  true
            ,val modestBranding : Boolean =  true
            ,val videoFoam : Boolean =  true
            ,val volumeControl : Boolean =  true
    ) : WebPlayer.PlayerOptions{
        /**
         * Produces the JSON text, pretty-printed with a 4-space indent, that replaces
         * ##EXTRA_PARAMS## as is.
         */
        override fun toJsOptionsMap() : String{
            return JSONObject().apply {
                // The key strings are written out literally and some differ from the property
                // names, such as autoPlay and playsinline, so the JSON output follows these
                // strings.
                put("autoPlay", autoplay)
                put("controlsVisibleOnLoad", controlsVisibleOnLoad)
                put("copyLinkAndThumbnailEnabled", copyLinkAndThumbnailEnabled)
                put("doNotTrack", doNotTrack)
                put("fullscreenButton", fullscreenButton)
                put("fullscreenOnRotateToLandscape", fullscreenOnRotateToLandscape)
                put("muted", muted)
                put("playbackRateControl", playbackRateControl)
                put("playButton", playButton)
                put("playerColor", playerColor)
                put("playlistLoop", playlistLoop)
                put("playsinline", playsInline)
                put("playSuspendedOffScreen", playSuspendedOffScreen)
                put("qualityControl", qualityControl)
                put("settingsControl", settingsControl)
                put("silentAutoPlay", silentAutoPlay)
                put("smallPlayButton", smallPlayButton)
                put("videoFoam", videoFoam)
                put("volumeControl", volumeControl)
            }.toString(4)
        }

    }

}
