/*
 * Declares a presenter that lists an attendee's social networks and opens a chosen profile through
 * view callbacks.
 */
package com.brivivel.android.app.mvp.attendees

import com.brivivel.android.app.model.SocialNetwork
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.mvp.Presenter

interface AttendeeSocialPanelPresenter : Presenter<AttendeeSocialPanelPresenter.View> {
    fun updateSocialInfo(attendee: Attendee, isMe: Boolean)
    fun showProfile(network: SocialNetwork)

    /**
     * Callbacks the presenter invokes with its results.
     */
    interface View {
        fun onSocialInfoReceived(networks: Set<SocialNetwork>)
        fun onOpenSocialProfile(profileUrl: String)
    }
}
