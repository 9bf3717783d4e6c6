/*
 * Implements the create-post presenter. Cross-posting is enabled only when the user profile
 * reports a connection to that network; otherwise the view is told it is off and, if a profile
 * exists, asked to connect. Precaching runs in a coroutine, decodes external images on the IO
 * dispatcher, stores them via InternalFileManager and reports the stored URI or the failure.
 */
package com.brivivel.android.app.mvp.post

import android.graphics.Bitmap
import android.net.Uri
import com.brivivel.android.app.model.SocialNetwork
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.mvp.post.CreatePostPresenter.View
import com.brivivel.android.app.providers.datasets.UserProfileProvider
import com.brivivel.android.app.utils.PhotoUtils
import com.brivivel.android.app.utils.helpers.InternalFileManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreatePostPresenterImpl(private val userProfileProvider: UserProfileProvider)
    : BasePresenterKt<View>(), CreatePostPresenter {

    /**
     * Last progress state sent to the view, kept so that onAttach can replay it to a newly
     * attached view.
     */
    private var imagePrecaching: Boolean = false

    private suspend fun loadBitmap(imageUri: Uri): Bitmap {
        return withContext(Dispatchers.IO) {
            PhotoUtils.fromUri(imageUri, PhotoUtils.MAX_IMAGE_SIZE)
        }
    }

    private fun onImagePrecaching(inProgress: Boolean) {
        // Only changes are forwarded, so repeated true or false calls produce a single callback.
        if (inProgress != imagePrecaching) {
            imagePrecaching = inProgress
            view?.onImagePrecaching(imagePrecaching)
        }
    }

    private fun requestAuthentication(view: View, socialNetwork: SocialNetwork) {
        view.onCrossPostingEnabled(socialNetwork, false)
        view.onConnectNetwork(socialNetwork)
    }

    override fun enableCrossPosting(socialNetwork: SocialNetwork) {
        // Nothing happens without an attached view; with no profile, cross-posting is just
        // reported as disabled, without asking to connect.
        view?.also { view ->
            userProfileProvider.profile()
                ?.also { profile ->
                    if (profile.isConnectedTo(socialNetwork)) {
                        view.onCrossPostingEnabled(socialNetwork, true)
                    } else {
                        requestAuthentication(view, socialNetwork)
                    }
                }
                ?: view.onCrossPostingEnabled(socialNetwork, false)
        }
    }

    override fun onAttach() {
        super.onAttach()

        view?.onImagePrecaching(imagePrecaching)
    }

    override fun precacheImage(imageUri: Uri) {
        launch {
            val fileManager = InternalFileManager.get()
            runCatching {
                // Images already in internal storage are used as they are; others are decoded and copied there
                if (with(fileManager) { imageUri.isInternal() }) {
                    imageUri
                } else {
                    onImagePrecaching(true)

                    val bitmap = loadBitmap(imageUri)
                    // If the store yields null, the original URI is returned instead.
                    with(fileManager) { putAsync(imageUri, bitmap) }.await() ?: imageUri
                }
            }.also {
                // Runs on both success and failure, so the progress state is reset before the
                // result callback.
                onImagePrecaching(false)
            }.onSuccess { internalImageUri ->
                view?.onInternalImageReceived(internalImageUri)
            }.onFailure { ex ->
                view?.onImagePrecachingFailed(ex)
            }
        }
    }

    override fun removePrecachedImage(internalImageUri: Uri) {
        val fileManager = InternalFileManager.get()
        runCatching {
            // The call's result is discarded, and any exception thrown by it is swallowed.
            with(fileManager) { removeAsync(internalImageUri) }
        }
    }
}
