/*
 * Shows or hides a panel of social-network buttons based on which networks an attendee has
 * connected, and forwards button taps to a callback the caller supplies. The init block finds the
 * four ImageViews inside the given panel, hides the Instagram one and attaches click listeners
 * that pass a SocialNetwork value to onSocialButtonClick. After that, update controls whether the
 * whole panel shows and whether each of the Facebook, Twitter and LinkedIn buttons shows.
 */
package com.brivivel.android.app.fragments.profiles

import android.view.View
import android.widget.ImageView

import com.brivivel.android.app.R
import com.brivivel.android.app.model.SocialNetwork

class AttendeeSocialPanelHelper(private val socialPanel: View) {

    private val facebookButton: ImageView
    private val twitterButton: ImageView
    private val linkedinkButton: ImageView
    private val instagramButton: ImageView

    /**
     * Each listener reads this at click time, so it can be set after construction; while it is
     * null, taps do nothing.
     */
    var onSocialButtonClick: ((SocialNetwork) -> Unit)? = null

    init {
        facebookButton = socialPanel.findViewById<ImageView>(R.id.attendee_facebook)
        twitterButton = socialPanel.findViewById<ImageView>(R.id.attendee_twitter)
        linkedinkButton = socialPanel.findViewById<ImageView>(R.id.attendee_linkedin)
        instagramButton = socialPanel.findViewById<ImageView>(R.id.attendee_instagram)

        // Nothing later shows this button again, because update and updateButtonState only handle
        // Facebook, Twitter and LinkedIn.
        instagramButton.visibility = View.GONE

        facebookButton.setOnClickListener { onSocialButtonClick?.invoke(SocialNetwork.facebook) }
        twitterButton.setOnClickListener { onSocialButtonClick?.invoke(SocialNetwork.twitter) }
        linkedinkButton.setOnClickListener { onSocialButtonClick?.invoke(SocialNetwork.linkedin) }
        instagramButton.setOnClickListener { onSocialButtonClick?.invoke(SocialNetwork.linkedin) }
    }

    /**
     * Any network other than the three mapped ones gives a null button, so the call changes
     * nothing. For example, connected = {facebook} makes Facebook VISIBLE and Twitter GONE.
     */
    private fun updateButtonState(network: SocialNetwork, connectedNetworks: Set<SocialNetwork>) {
        val button = when (network) {
            SocialNetwork.twitter -> twitterButton
            SocialNetwork.facebook -> facebookButton
            SocialNetwork.linkedin -> linkedinkButton
            else -> null
        }

        button?.visibility = if (connectedNetworks.contains(network)) View.VISIBLE else View.GONE
    }

    fun update(connectedNetworks: Set<SocialNetwork>) {
        // When the set is empty, only the panel is hidden, and each button keeps the visibility it
        // was last given.
        if (connectedNetworks.isEmpty()) {
            socialPanel.visibility = View.GONE
        } else {
            socialPanel.visibility = View.VISIBLE
            updateButtonState(SocialNetwork.facebook, connectedNetworks)
            updateButtonState(SocialNetwork.twitter, connectedNetworks)
            updateButtonState(SocialNetwork.linkedin, connectedNetworks)
        }
    }
}
