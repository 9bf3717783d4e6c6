/*
 * Links a social account in two steps through UserProfileProvider: fetch an authorization URL,
 * then exchange the returned callback's query parameters for a SocialNetworkInfo. Each provider
 * call runs inside a coroutine started with launch and is awaited there. Results reach the view
 * through a null-safe call, so nothing is delivered while no view is attached.
 */
package com.brivivel.android.app.mvp.settings

import android.net.Uri
import com.brivivel.android.app.model.SocialNetwork
import com.brivivel.android.app.model.profile.SocialNetworkInfo
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.UserProfileProvider
import com.brivivel.android.app.utils.await
import kotlinx.coroutines.launch

class SocialNetworkConnectorPresenterImpl(
    private val userProfileProvider: UserProfileProvider
): BasePresenterKt<SocialNetworkConnectorPresenter.View>(), SocialNetworkConnectorPresenter {

    override fun authorize(network: SocialNetwork) {
        // Any failure while fetching or awaiting the auth info is reported as auth info not found.
        launch {
            runCatching {
                userProfileProvider.fetchSocialNetworkAuthInfo(network).await()
            }.onSuccess {
                view?.onAuthorize(it.url)
            }.onFailure {
                view?.onSocialAuthInfoNotFound()
            }
        }
    }

    override fun connect(network: SocialNetwork, authCallbackUri: Uri): Boolean {
        // Only twitter and linkedin have handlers, and any other network returns false without
        // looking at the URI.
        return when (network) {
            SocialNetwork.twitter -> { connect(authCallbackUri, this::connectTwitter) }
            SocialNetwork.linkedin -> { connect(authCallbackUri, this::connectLinkedIn) }
            else -> false
        }
    }

    // Only callbacks that come back to the expected host are handled
    private fun connect(callbackUri: Uri, connectAction: (Uri) -> Unit): Boolean {
        // A callback with any other host returns false and starts no coroutine.
        if (callbackUri.host != "app.example") {
            return false
        }
        connectAction(callbackUri)
        // true means the callback was accepted and its exchange has started, not that linking
        // succeeded.
        return true
    }

    private fun connectLinkedIn(callbackUri: Uri) {
        launch {
            // A missing code parameter is treated as the user not granting permissions.
            val code = callbackUri.getQueryParameter("code")

            if (code == null) {
                view?.onSocialPermissionsNotGranted()
                return@launch
            }

            // Any exception from the provider call or await becomes a generic connection error,
            // and the exception itself is not passed to the view.
            runCatching {
                userProfileProvider.connectLinkedIn(code).await()
            }.onSuccess {
                view?.onSocialNetworkConnected(it)
            }.onFailure {
                view?.onSocialNetworkConnectionError()
            }
        }
    }

    private fun connectTwitter(callbackUri: Uri) {
        launch {
            // Both OAuth parameters are required, and if either one is absent nothing is sent to
            // the provider.
            val token = callbackUri.getQueryParameter("oauth_token")
            val verifier = callbackUri.getQueryParameter("oauth_verifier")

            if (token == null || verifier == null) {
                view?.onSocialPermissionsNotGranted()
                return@launch
            }

            runCatching {
                userProfileProvider.connectTwitter(token, verifier).await()
            }.onSuccess {
                view?.onSocialNetworkConnected(it)
            }.onFailure {
                view?.onSocialNetworkConnectionError()
            }
        }
    }

    private fun safeConnect(connectAction: UserProfileProvider.() -> SocialNetworkInfo) {
        runCatching {
            connectAction(userProfileProvider)
        }.onSuccess {
            view?.onSocialNetworkConnected(it)
        }.onFailure {
            view?.onSocialNetworkConnectionError()
        }
    }
}
