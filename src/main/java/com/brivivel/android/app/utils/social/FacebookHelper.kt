/*
 * Wraps Facebook login and the Graph me-request, reporting results through listener properties
 * that the caller assigns. Login goes through the shared LoginManager. Its result arrives only
 * after the host passes its activity result to onAuthResult, which feeds the CallbackManager
 * registered here. Once a token exists, requestProfile asks for the user's fields asynchronously,
 * and onMeResponse hands a parsed SocialNetworkInfo to onProfileReceived or the error to
 * onProfileFailed.
 */
package com.brivivel.android.app.utils.social

import android.content.Intent
import android.os.Bundle
import app.social.callbacks.FacebookRequestCallback
import androidx.fragment.app.Fragment
import com.brivivel.android.app.model.profile.SocialNetworkInfo
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.DefaultAudience
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import org.json.JSONObject

class FacebookHelper {

    var onLoginSuccess: (() -> Unit)? = null
    var onLoginFailed: ((Throwable) -> Unit)? = null

    var onProfileReceived: ((SocialNetworkInfo) -> Unit)? = null
    var onProfileFailed: ((Throwable) -> Unit)? = null

    /**
     * Receives activity results from onAuthResult and routes them to the login callback registered
     * below; without that forwarding, neither login listener fires.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()
    private val loginManager = LoginManager.getInstance().apply {
        defaultAudience = DefaultAudience.EVERYONE
        loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK
        registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                onLoginSuccess?.invoke()
            }

            override fun onError(error: FacebookException) {
                onLoginFailed?.invoke(error)
            }

            // A cancelled login reaches neither listener.
            override fun onCancel() {}
        })
    }

    fun login(fragment: Fragment) {
        // An existing token counts as logged in, so onLoginSuccess fires at once and no login
        // screen is shown.
        if (AccessToken.getCurrentAccessToken() != null) {
            onLoginSuccess?.invoke()
        } else {
            loginManager.logInWithReadPermissions(fragment, listOf("user_link"))
        }
    }

    fun logout() {
        loginManager.logOut()
    }

    /**
     * Returns true when the CallbackManager handled this request code, so the host can skip its
     * own handling.
     */
    fun onAuthResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    fun requestProfile(): Boolean {
        // False means there is no token and nothing is sent; true only means the request was
        // queued, and its outcome comes later.
        val accessToken = AccessToken.getCurrentAccessToken() ?: return false
        GraphRequest.newMeRequest(accessToken, FacebookRequestCallback(this)).apply {
            parameters = Bundle().apply {
                putString("fields", "id,first_name,last_name,link,work, picture.width(200).height(200)")
            }
        }.executeAsync()
        return true
    }

    /** The profile of the me-request, or its error, handed to the listeners. */
    fun onMeResponse(data: JSONObject, response: GraphResponse) {
        if (response.error == null) {
            onProfileReceived?.invoke(toSocialInfo(data))
        } else {
            onProfileFailed?.invoke(response.error.exception)
        }
    }

    private fun toSocialInfo(`object`: JSONObject): SocialNetworkInfo {
        // optString returns an empty string for a missing key, so absent fields become empty
        // rather than null.
        val id = `object`.optString("id")
        val name = `object`.optString("first_name")
        val surname = `object`.optString("last_name")
        val profileUrl = `object`.optString("link")
        val positionCompany = `object`.optString("work")
        // Silhouette pictures are Facebook's placeholder, so they are treated as no image
        val imageUrl = `object`.optJSONObject("picture")
                ?.optJSONObject("data")
                ?.takeIf { !it.optBoolean("is_silhouette", true) }
                ?.optString("url") ?: ""

        return SocialNetworkInfo(id, imageUrl, name, surname, profileUrl, position = positionCompany)
    }

}
