/*
 * Each command holds a JavaScript snippet to run in the player page; the data classes build their
 * snippet from their argument, so Mute(true) gives "mutePlayer(true)".
 */
package com.brivivel.android.app.utils.stream.webplayer

sealed class WebPlayerCommand(val javascriptFunction: String) {
    /**
     * If embeddedPlayer is undefined, reports onPlayerNotFound; otherwise calls embeddedInitialize
     * only when embeddedInitialized is truthy.
     */
    object CheckPlayer : WebPlayerCommand(
        "(function check(){ if (typeof embeddedPlayer === 'undefined') { " +
                "PlayerStateManager.onPlayerNotFound(); } else { if(embeddedInitialized) " +
                "embeddedInitialize(); } })();"
    )
    object Play : WebPlayerCommand("startPlayer()")

    object Pause : WebPlayerCommand("pausePlayer()")

    data class Mute(val mute: Boolean) : WebPlayerCommand("mutePlayer($mute)")

    data class ChangeSpeed(val speed: Float) : WebPlayerCommand("playerSpeed($speed)")

    data class ChangeVolume(val volume: Float) :
        WebPlayerCommand("playerVolume($volume)")

    data class SeekPosition(val position: Float) :
        WebPlayerCommand("playerSeekPosition($position)")

    /**
     * The state JSON is placed inside single quotes as a JavaScript string argument.
     */
    data class ApplyState(val stateJson: String) :
        WebPlayerCommand("applyState('$stateJson')")
}
