/*
 * Presenter for composing a post: it holds cross-posting flags, an optional precached image URL
 * and a session id, pushes hashtag, symbol-limit and cross-posting state to the view, and turns
 * mention spans and the image into attachments when a post is sent. onAttach refreshes the view,
 * precacheImage copies a picked image into internal storage and records its URL, and sendPost
 * reads that shared state to call createPost. save and restore carry the flags and image URL
 * across bundles, so restore should run before onAttach for restored flags to reach the view.
 */
package com.brivivel.android.app.mvp.schedule.activity

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import com.brivivel.android.app.R
import com.brivivel.android.app.model.SocialNetwork
import com.brivivel.android.app.model.media.ImageDimensions
import com.brivivel.android.app.model.timeline.attachment.Attachment
import com.brivivel.android.app.model.timeline.attachment.MentionAttachment
import com.brivivel.android.app.model.timeline.attachment.PhotoAttachment
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.ActivityStreamProvider
import com.brivivel.android.app.providers.datasets.AppSettingsProvider
import com.brivivel.android.app.providers.datasets.UserProfileProvider
import com.brivivel.android.app.utils.PhotoUtils
import com.brivivel.android.app.utils.helpers.AttendeeMentionSpan
import com.brivivel.android.app.utils.helpers.InternalFileManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @see BuildPostPresenter
 */
class BuildPostPresenterImpl constructor(
    context: Context,
    private val appSettingsProvider: AppSettingsProvider,
    private val userProfileProvider: UserProfileProvider,
    private val activityStreamProvider: ActivityStreamProvider,
) : BasePresenterKt<BuildPostPresenter.View>(), BuildPostPresenter {

    /**
     * Passed to createPost as is; stays null unless setSessionId was called before sending.
     */
    private var sessionId: String? = null
    private var postToTwitter = false
    private var postToLinkedIn = false
    /**
     * Changed only through onImagePrecaching, so the view hears about transitions rather than
     * repeated values.
     */
    private var imagePrecaching = false
    /**
     * Read once from resources at construction; both the counter and the view limit derive from
     * it.
     */
    private val symbolsLimit: Int = context.resources.getInteger(R.integer.max_message_length)

    /**
     * Non-null means sendPost adds a photo attachment; set by a successful precache or by restore,
     * cleared by removePrecachedImage.
     */
    private var internalImageUrl: String? = null
    /**
     * compareAndSet flips this once, so hashtags are pushed only on the first attach of this
     * presenter instance.
     */
    private val needCheckHashTags = AtomicBoolean(true)


    override fun onAttach() {
        super.onAttach()
        view?.run {
            // Re-sends current state so a re-attached view matches the presenter, e.g. shows
            // progress if a copy is still running.
            onImagePrecaching(imagePrecaching)
            onSetSymbolsLimit(symbolsLimit)
        }
        // Check for hash tag configuration only once until re-start.
        if (needCheckHashTags.compareAndSet(true, false)) {
            updateHashTags()
        }

        // Runs on every attach, so a hub setting turned off also clears the matching flag.
        updateCrossPostingSettings()
    }

    /**
     * Pre-set hashtags from the hub settings
     */
    private fun updateHashTags() {
        // Empty tags are dropped and each tag gets a leading space and a single '#', e.g. ["news",
        // "", "#event"] gives " #news #event".
        val hashTags = appSettingsProvider.hubSettings.hashtags
            .asSequence()
            .filter(NonEmptyStringFilter)
            .fold(StringBuilder()) { builder, hashTag ->
                builder
                    .append(
                        if (hashTag.startsWith("#")) {
                            " $hashTag"
                        } else {
                            " #$hashTag"
                        }
                    )
            }
            .toString()
        view?.onShowHashTags(hashTags)
    }

    /**
     * Shows the remaining symbols counter, or null while more than 100 symbols remain
     */
    override fun onTextChanged(text: CharSequence) {
        launch {
            // With a limit of 500, 420 characters gives 80 and the counter shows; 350 gives 150
            // and null hides it; text over the limit yields a negative count.
            val remainingSymbols = symbolsLimit - text.length
            val remaining = if (remainingSymbols <= 100) remainingSymbols else null
            view?.onShowSymbolsLimitCounter(remaining)
        }
    }

    override fun precacheImage(imageUri: Uri) {
        launch {
            val internalFileManager = InternalFileManager.get()
            runCatching {
                // if user returns to the screen - saved image is valid
                if (with(internalFileManager) { imageUri.isInternal() }) {
                    imageUri
                } else {
                    // Progress is turned on before the copy and turned off in both the success and
                    // failure branches.
                    onImagePrecaching(true)
                    with(internalFileManager) {
                        // The bitmap is loaded on the IO dispatcher, then stored; a null result
                        // falls back to the original URI.
                        this@launch.putAsync(
                            imageUri,
                            loadBitmap(imageUri)
                        )
                    }.await()
                        ?: imageUri
                }
            }.onSuccess { internalImageUri ->
                onImagePrecaching(false)
                // Stored as a string so save can put it into the bundle and sendPost can attach
                // it.
                internalImageUrl = internalImageUri.toString()
                view?.onInternalImageReceived(internalImageUri)
            }.onFailure { error ->
                onImagePrecaching(false)
                // Any exception from loading or storing the image ends up here instead of escaping
                // the coroutine.
                view?.onImagePrecachingFailed(error)
            }
        }
    }

    /**
     * The URL is cleared first, so a later sendPost omits the photo even if deletion throws, which
     * runCatching swallows.
     */
    override fun removePrecachedImage(internalImageUri: Uri) {
        internalImageUrl = null
        val internalFileManager = InternalFileManager.get()
        runCatching {
            with(internalFileManager) { removeAsync(internalImageUri) }
        }
    }

    /**
     * Keys must match those written in save; getBoolean yields false when a key is missing.
     */
    override fun restore(inParams: Bundle) {
        postToTwitter = inParams.getBoolean("crosspost_to_twitter")
        postToLinkedIn = inParams.getBoolean("crosspost_to_linkedin")
        internalImageUrl = inParams.getString("image_url")
    }

    override fun save(outParams: Bundle) {
        outParams.putBoolean("crosspost_to_twitter", postToTwitter)
        outParams.putBoolean("crosspost_to_linkedin", postToLinkedIn)
        outParams.putString("image_url", this.internalImageUrl)
    }

    private fun updateCrossPostingSettings() {
        val hubSettings = appSettingsProvider.hubSettings
        view?.run {
            onCrossPostingAllowed(SocialNetwork.twitter, hubSettings.twitterSharing)
            // When sharing is disabled the flag is forced off, so a restored true can't reach
            // sendPost.
            if (hubSettings.twitterSharing) {
                onCrossPostingEnabled(SocialNetwork.twitter, postToTwitter)
            } else {
                postToTwitter = false
            }

            onCrossPostingAllowed(SocialNetwork.linkedin, hubSettings.linkedinSharing)
            if (hubSettings.linkedinSharing) {
                onCrossPostingEnabled(SocialNetwork.linkedin, postToLinkedIn)
            } else {
                postToLinkedIn = false
            }
        }
    }

    override fun enableTwitterCrossPosting(enable: Boolean) {
        // Turning on succeeds only when enableCrossPosting confirms a connection; the view is
        // always told the resulting value.
        postToTwitter = if (enable) {
            enableCrossPosting(SocialNetwork.twitter)
        } else {
            false
        }

        view?.run {
            onCrossPostingEnabled(SocialNetwork.twitter, postToTwitter)
        }
    }

    /**
     * Same flow as Twitter, using the LinkedIn flag.
     */
    override fun enableLinkedInCrossPosting(enable: Boolean) {
        postToLinkedIn = if (enable) {
            enableCrossPosting(SocialNetwork.linkedin)
        } else {
            false
        }

        view?.run {
            onCrossPostingEnabled(SocialNetwork.linkedin, postToLinkedIn)
        }
    }

    /**
     * Returns true only for an existing profile connected to the network; an unconnected profile
     * asks the view to connect, a null profile returns false without notifying the view.
     */
    private fun enableCrossPosting(socialNetwork: SocialNetwork): Boolean {
        val userProfile = userProfileProvider.profile()
        var enableCrossPosting = false
        if (userProfile != null) {
            if (userProfile.isConnectedTo(socialNetwork)) {
                enableCrossPosting = true
            } else {
                view?.onConnectNetwork(socialNetwork)
            }
        }
        return enableCrossPosting
    }

    override fun sendPost(textWithMentions: Spannable) {
        launch {
            // Span scanning and image decoding in createPhotoAttachment run on the Default
            // dispatcher, off the main thread.
            val attachments = withContext(Dispatchers.Default) {
                val attachments = mutableListOf<Attachment>()
                textWithMentions.getSpans(
                    0,
                    textWithMentions.length,
                    AttendeeMentionSpan::class.java
                ).forEach { span ->
                    val spanStart = textWithMentions.getSpanStart(span)
                    // Offsets come from the span positions, e.g. a span from 6 to 11 gives
                    // textStart 6 and textLength 5.
                    val spanEnd = textWithMentions.getSpanEnd(span)
                    attachments.add(
                        MentionAttachment(
                            id = span.attendeeId,
                            textStart = spanStart,
                            textLength = spanEnd - spanStart,
                        )
                    )
                }
                // The plus operator builds a new list with the photo after all mentions; without
                // an image URL only mentions are sent.
                internalImageUrl?.let { internalImageUrl ->
                    attachments + createPhotoAttachment(internalImageUrl)
                } ?: attachments
            }

            // Only enabled networks are added, each mapped to true; with none enabled the map is
            // empty.
            val crossPostingNetworks = mutableMapOf<String, Boolean>()
            if (postToTwitter) {
                crossPostingNetworks[SocialNetwork.twitter.name] = true
            }
            if (postToLinkedIn) {
                crossPostingNetworks[SocialNetwork.linkedin.name] = true
            }

            // The post text is the plain string; mention positions travel only through the
            // attachments.
            activityStreamProvider.createPost(
                sessionId,
                textWithMentions.toString(),
                attachments,
                crossPostingNetworks
            )
            // Called only after createPost returns within this coroutine.
            view?.onPostCreated()
        }
    }

    override fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
    }

    /**
     * Loads the image on the IO dispatcher
     */
    private suspend fun loadBitmap(imageUri: Uri): Bitmap = withContext(Dispatchers.IO) {
        // Uses the same size argument as createPhotoAttachment.
        PhotoUtils.fromUri(imageUri, 4096)
    }

    /**
     * Mark state of image loading. Notify view about state changes
     */
    private fun onImagePrecaching(inProgress: Boolean) {
        // Skips unchanged values so the view isn't notified twice for the same state.
        if (inProgress != imagePrecaching) {
            imagePrecaching = inProgress
            view?.onImagePrecaching(imagePrecaching)
        }
    }

    private fun createPhotoAttachment(internalImageUrl: String): PhotoAttachment {
        val uri = Uri.parse(internalImageUrl)
        // The image is decoded only to read its width and height and recycled at once; any failure
        // yields unknown dimensions so sending still proceeds.
        val dimensions = try {
            PhotoUtils.fromUri(uri, 4096).let { bitmap ->
                ImageDimensions(bitmap.width, bitmap.height).also {
                    bitmap.recycle()
                }
            }
        } catch (ignored: Throwable) {
            ImageDimensions.unknown()
        }
        return PhotoAttachment(
            url = internalImageUrl,
            dimensions = dimensions,
        )
    }

    /**
     * Keeps non-empty hash tags
     */
    private object NonEmptyStringFilter : (String) -> Boolean {
        /**
         * Passed to filter in updateHashTags.
         */
        override fun invoke(hashTag: String) = hashTag.isNotEmpty()
    }
}
