package com.brivivel.android.app.mvp.attendees

import com.brivivel.android.app.model.SocialNetwork
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.AppSettingsProvider
import com.brivivel.android.app.utils.social.SocialMetadataHelper
import kotlinx.coroutines.launch

/**
 * Works out which social networks an attendee has connected, limited to those enabled in hub
 * settings, and reports them to the view; later opens the chosen network's profile URL for the
 * attendee last passed to updateSocialInfo.
 */
class AttendeeSocialPanelPresenterImpl(private val socialMetadataHelper: SocialMetadataHelper,
                                       private val appSettingsProvider: AppSettingsProvider)
    : BasePresenterKt<AttendeeSocialPanelPresenter.View>(), AttendeeSocialPanelPresenter {

    /**
     * Set by updateSocialInfo; showProfile does nothing while it is null.
     */
    private var attendee: Attendee? = null

    override fun updateSocialInfo(attendee: Attendee, isMe: Boolean) {
        this.attendee = attendee
        // Runs on the main dispatcher within the base job, so attaching or detaching a view
        // cancels it.
        launch {
            val connectedNetworks = attendee.profile()?.run {
                SocialNetwork.values()
                        .asSequence()
                        .filter { SocialNetwork.isEnabled(it, appSettingsProvider.hubSettings) }
                        .filter(::isConnectedTo)
                        .toSet()
            }

            // An attendee without a profile reports an empty set.
            view?.onSocialInfoReceived(connectedNetworks ?: emptySet())
        }
    }

    override fun showProfile(network: SocialNetwork) {
        attendee?.let {
            socialMetadataHelper.getSocialProfileUrl(it.profile(), network)
        }?.let {
            view?.onOpenSocialProfile(it)
        }
    }
}
