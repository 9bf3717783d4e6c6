/*
 * Wraps the user profile in a reductor store together with the profile RPC calls. Reads come from
 * the cursor. Setting changes are dispatched as actions, while social connect and disconnect go
 * through ProfileApi and trigger a store reload when they succeed. Every reload is gated on the
 * app being social and not already reloading.
 */
package com.brivivel.android.app.providers.datasets

import com.brivivel.android.app.analytics.Logbook
import com.brivivel.android.app.dagger.annotations.ForApplication
import com.brivivel.android.app.data.reductor.meta.UserProfile.State
import com.brivivel.android.app.data.reductor.meta.UserProfile.actionsCreator
import com.brivivel.android.app.model.SocialNetwork
import com.brivivel.android.app.model.profile.Profile
import com.brivivel.android.app.model.profile.SocialNetworkAuth
import com.brivivel.android.app.model.profile.SocialNetworkInfo
import com.brivivel.android.app.providers.retroapi.RpcApi
import com.brivivel.android.app.providers.retroapi.api.ProfileApi
import com.brivivel.android.app.utils.AppMetadataHelper
import com.brivivel.android.app.utils.asFlow
import com.brivivel.android.app.utils.actions.Optional
import com.brivivel.android.app.utils.rx.RxUtils
import com.yheriatovych.reductor.Cursor
import com.yheriatovych.reductor.Dispatcher

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.flow.Flow

class UserProfileProvider(@ForApplication rpcApi: RpcApi,
                          @ForApplication private val dispatcher: Dispatcher,
                          private val userProfileCursor: Cursor<State>,
                          private val appMetadataHelper: AppMetadataHelper) {
    /**
     * This only compiles if RpcApi is a ProfileApi subtype, so every profile call goes through the
     * injected rpcApi.
     */
    private val profileApi: ProfileApi = rpcApi
    fun profileUpdates(): Observable<Optional<Profile>> {
        if (profile() == null) {
            reload()
        }
        // States that are mid-reload are dropped, so subscribers see only settled states,
        // including an empty Optional when the profile is still null.
        return RxUtils.asObservable(userProfileCursor)
                .filter { state: State -> !state.reloading() }
                .map { state: State -> Optional.ofNullable(state.profile()) }
    }

    fun profile(): Profile? {
        val state = userProfileCursor.state
        return state.profile()
    }

    /**
     * A profile that is already present is returned at once. Otherwise this waits on
     * profileUpdates, which may dispatch a reload, for the first non-null profile.
     */
    fun justProfile(): Single<Profile> {
        val profile = profile()
        if (profile != null) {
            return Single.just(profile)
        }
        return profileUpdates()
                .compose(RxUtils.filterOptionalPresent())
                .firstOrError()
    }

    fun profileUpdatesFlow(): Flow<State> {
        return userProfileCursor.asFlow()
    }

    fun reload() {
        reload(userProfileCursor.state)
    }

    private fun reload(state: State) {
        // When the app is not social, nothing is dispatched. In that case a null profile stays
        // null, and profileUpdates keeps emitting empty Optionals.
        if (appMetadataHelper.isSocial && !state.reloading()) {
            dispatcher.dispatch(actionsCreator.reload())
        }
    }

    /**
     * The result is an error Completable unless a profile exists and reports a connection to this
     * network. On success, the API call gets the profile's social entry keyed by the network's
     * name, and a reload follows completion.
     */
    fun disconnect(socialNetwork: SocialNetwork): Completable {
        var completable: Completable? = null
        val userProfile = profile()
        if (userProfile != null) {
            val maybeSocialNetwork: SocialNetwork? = if (userProfile.isConnectedTo(socialNetwork)) {
                socialNetwork
            } else {
                null
            }
            if (maybeSocialNetwork != null) {
                completable = profileApi.profileDisconnect(maybeSocialNetwork, userProfile.social().get(socialNetwork.name))
                        .doOnComplete { reload() }
            }
        }
        if (completable == null) {
            completable = Completable.error(IllegalStateException("Social network has already been disconnected"))
        }
        return completable
    }

    fun enablePushNotifications(enabled: Boolean): Single<Profile> {
        return enableSetting("disable_push", !enabled)
    }

    fun enableMessaging(enabled: Boolean) {
        if (enabled) {
            Logbook.logChatEnablePrivateMessaging()
        } else {
            Logbook.logChatDisablePrivateMessaging()
        }
        // enableSetting dispatches before it returns, so the action is sent even though the
        // returned Single is dropped here.
        enableSetting("disable_messaging", !enabled)
    }

    fun enableSounds(enabled: Boolean): Single<Profile> {
        return enableSetting("disable_sounds", !enabled)
    }

    fun isPushNotificationsEnabled(): Boolean {
        return !isSettingEnabled("disable_push")
    }

    fun isMessagingEnabled(): Boolean {
        return !isSettingEnabled("disable_messaging")
    }

    fun isSoundsEnabled(): Boolean {
        return !isSettingEnabled("disable_sounds")
    }

    private fun enableSetting(settingsKey: String, mute: Boolean): Single<Profile> {
        // The action is dispatched only when the stored flag differs from the target. For example,
        // enablePushNotifications(false) gives mute=true. If the stored flag is false, the check
        // is false != true, so it dispatches. If the stored flag is already true, nothing is
        // dispatched.
        val shouldEnable = isSettingEnabled(settingsKey) != mute
        if (shouldEnable) {
            dispatcher.dispatch(actionsCreator.enableSetting(settingsKey, mute))
        }
        return justProfile()
    }

    private fun isSettingEnabled(settingsKey: String): Boolean {
        val profile = profile()
        val enabled = profile?.settings()?.get(settingsKey)
        // String.toBoolean is true only for "true", ignoring case. A missing profile, settings map
        // or key therefore yields false, and the public getters then report the feature as
        // enabled.
        return enabled?.toBoolean() ?: false
    }

    @Suppress("TYPE_INFERENCE_ONLY_INPUT_TYPES_WARNING")
    fun connectFacebook(userId: String, metadata: String?): Completable {
        var connectCompletable: Completable? = null
        if (metadata != null) {
            val facebook = SocialNetwork.facebook
            val profile = profileApi.profileConnect(facebook, userId)
            val settings = profileApi.profileSettings(facebook.metadataName, metadata)
            connectCompletable = profile
                    .andThen(settings)
                    .doOnComplete { reload() }
        }
        if (connectCompletable == null) {
            connectCompletable = Completable.error(IllegalArgumentException("Facebook metadata is empty"))
        }
        return connectCompletable
    }

    fun fetchSocialNetworkAuthInfo(socialNetwork: SocialNetwork): Single<SocialNetworkAuth> {
        return profileApi.fetchSocialAuthUrl(socialNetwork)
    }

    /**
     * The reload after success refreshes the stored profile so that it includes the new
     * connection.
     */
    fun connectTwitter(oAuthToken: String, oAuthTokenVerifier: String): Single<SocialNetworkInfo> {
        return profileApi.profileConnectTwitter(oAuthToken, oAuthTokenVerifier)
                .doOnSuccess { reload() }
    }

    fun getTwitterInfo(): Single<SocialNetworkInfo> {
        return profileApi.fetchConnectedTwitterAccount()
    }

    fun connectLinkedIn(oAuthToken: String): Single<SocialNetworkInfo> {
        return profileApi.profileConnectLinkedIn(oAuthToken)
                .doOnSuccess { reload() }
    }

    fun getLinkedInInfo(): Single<SocialNetworkInfo> {
        return profileApi.fetchConnectedLinkedInAccount()
    }

}
