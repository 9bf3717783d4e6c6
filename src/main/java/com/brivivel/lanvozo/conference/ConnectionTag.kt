/*
 * Connection metadata that serializes to a JSON object with three keys and parses back from one,
 * falling back to defaults on bad input.
 */
package com.brivivel.lanvozo.conference

import org.json.JSONObject

data class ConnectionTag(val speakerId: String = "",
                         val audioEnabled: Boolean = false,
                         val videoEnabled: Boolean = false
) {
    /**
     * Writes all three fields, so from(tag.toString()) yields an equal tag.
     */
    override fun toString(): String {
        return JSONObject()
                .apply {
                    put(SPEAKER_ID, speakerId)
                    put(AUDIO_ENABLED, audioEnabled)
                    put(VIDEO_ENABLED, videoEnabled)
                }.toString()
    }

    companion object {
        private const val SPEAKER_ID = "speakerId"
        private const val AUDIO_ENABLED = "audioEnabled"
        private const val VIDEO_ENABLED = "videoEnabled"

        /**
         * Malformed JSON, a missing key or a wrong value type all throw inside runCatching and
         * return ConnectionTag() instead.
         */
        fun from(data: String) = runCatching {
            JSONObject(data)
                    .let { json ->
                        ConnectionTag(
                                json.getString(SPEAKER_ID),
                                json.getBoolean(AUDIO_ENABLED),
                                json.getBoolean(VIDEO_ENABLED))
                    }
        }.getOrDefault(ConnectionTag())
    }
}
