package com.brivivel.android.app.utils.stream.webplayer.templates

import android.content.Context

/**
 * Interface for a web player.
 */
interface WebPlayer {

    /**
     * The remote video ID.
     */
    val videoId: String

    /**
     * The remote video URL.
     */
    val videoUrl: String

    /**
     * Retrieve the player's HTML.
     */
    fun getPlayerHtml(context: Context): String

    /**
     * Interface for player options.
     */
    interface PlayerOptions {
        /**
         * The result is placed as-is into an HTML template, so it must be valid script text such
         * as a JSON object.
         */
        fun toJsOptionsMap(): String
    }
}
