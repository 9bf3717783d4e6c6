/*
 * Models meeting audio as off, speakers only, or speakers plus microphone, each case carrying its
 * own on/off flags.
 */
package com.brivivel.zoom

sealed class MeetingAudioState {
    object Disabled : MeetingAudioState()
    data class SpeakersOnly(val speakersOn: Boolean= true) : MeetingAudioState()
    data class SpeakersAndMic(val micOn: Boolean, val speakersOn: Boolean) : MeetingAudioState()
}
