/*
 * Declares the contract between a post-composing screen and its presenter. The view passes in the
 * session id, text changes, an image URI to precache or remove, and Twitter and LinkedIn
 * cross-posting toggles. The presenter answers through View with image precaching progress, the
 * internal image URI or a failure, post creation, network connection requests, hashtags and the
 * remaining-symbols counter. save and restore carry its state through an Android Bundle.
 */
package com.brivivel.android.app.mvp.schedule.activity

import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import com.brivivel.android.app.model.SocialNetwork
import com.brivivel.android.app.mvp.Presenter

interface BuildPostPresenter : Presenter<BuildPostPresenter.View> {

    fun sendPost(textWithMentions: Spannable)
    fun setSessionId(sessionId: String)
    fun precacheImage(imageUri: Uri)
    fun removePrecachedImage(internalImageUri: Uri)
    fun onTextChanged(text: CharSequence)
    fun enableTwitterCrossPosting(enable: Boolean)
    fun enableLinkedInCrossPosting(enable: Boolean)
    fun save(outParams: Bundle)
    fun restore(inParams: Bundle)

    interface View {
        fun onImagePrecaching(inProgress: Boolean)
        fun onInternalImageReceived(internalImageUri: Uri)
        fun onImagePrecachingFailed(ex: Throwable)
        fun onPostCreated()
        fun onConnectNetwork(socialNetwork: SocialNetwork)
        fun onCrossPostingAllowed(socialNetwork: SocialNetwork, allowed: Boolean)
        fun onCrossPostingEnabled(socialNetwork: SocialNetwork, enabled: Boolean)
        fun onShowHashTags(hashtags: String)
        fun onShowSymbolsLimitCounter(symbolsLeft: Int?)
        fun onSetSymbolsLimit(limit: Int)
    }
}
