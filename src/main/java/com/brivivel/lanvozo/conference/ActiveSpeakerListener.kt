/*
 * Callback for active speaker changes; null means none is selected.
 */
package com.brivivel.lanvozo.conference

import com.brivivel.lanvozo.conference.ConferenceUser.ConferencePresenter

internal fun interface ActiveSpeakerListener {

    fun onActiveSpeakerChanged(user: ConferencePresenter?)

}
