/*
 * Contract for a post-creation screen: the presenter checks cross-posting per social network and
 * copies picked images into internal storage, answering through View callbacks.
 */
package com.brivivel.android.app.mvp.post

import android.net.Uri
import com.brivivel.android.app.model.SocialNetwork
import com.brivivel.android.app.mvp.Presenter

interface CreatePostPresenter : Presenter<CreatePostPresenter.View> {

    fun enableCrossPosting(socialNetwork: SocialNetwork)

    /**
     * [View.onInternalImageReceived] is called in result.
     */
    fun precacheImage(imageUri: Uri)

    fun removePrecachedImage(internalImageUri: Uri)

    interface View {
        // Called when the profile is not connected, just after cross-posting is reported as
        // disabled.
        fun onConnectNetwork(socialNetwork: SocialNetwork)

        fun onCrossPostingEnabled(socialNetwork: SocialNetwork, enabled: Boolean)

        fun onImagePrecaching(inProgress: Boolean)

        fun onImagePrecachingFailed(ex: Throwable)

        fun onInternalImageReceived(internalImageUri: Uri)
    }
}
