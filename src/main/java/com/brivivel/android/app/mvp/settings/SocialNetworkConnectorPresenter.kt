/*
 * Declares the contract for linking a social network account. authorize requests a URL for the
 * user to visit, and connect handles the redirect that comes back. Every outcome is reported
 * through the View callbacks rather than return values.
 */
package com.brivivel.android.app.mvp.settings

import android.net.Uri
import com.brivivel.android.app.model.SocialNetwork
import com.brivivel.android.app.model.profile.SocialNetworkInfo
import com.brivivel.android.app.mvp.Presenter

interface SocialNetworkConnectorPresenter : Presenter<SocialNetworkConnectorPresenter.View> {

    interface View {
        fun onSocialNetworkConnected(networkInfo: SocialNetworkInfo)
        fun onSocialNetworkConnectionError()
        fun onSocialAuthInfoNotFound()
        fun onSocialPermissionsNotGranted()
        fun onAuthorize(url: String)
    }

    fun authorize(network: SocialNetwork)
    /**
     * The Boolean tells the caller whether the callback URI was taken up.
     */
    fun connect(network: SocialNetwork, authCallbackUri: Uri): Boolean

}
