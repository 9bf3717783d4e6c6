/*
 * Edits a post held by PostDetailsProvider. setPost must run before onAttach. onAttach sends the
 * symbol limit, feeds provider updates to the view and the cached postDetails, and reloads when
 * the provider holds another post. applyChanges rebuilds mentions from the text's spans and sends
 * an edit.
 */
package com.brivivel.android.app.mvp.schedule.activity

import android.content.Context
import android.text.Spannable
import com.brivivel.android.app.R
import com.brivivel.android.app.model.timeline.attachment.MentionAttachment
import com.brivivel.android.app.model.timeline.attachment.filterMentions
import com.brivivel.android.app.model.timeline.attachment.filterPhotos
import com.brivivel.android.app.model.timeline.attachment.firstPhoto
import com.brivivel.android.app.model.timeline.posts.PostDetails
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.PostDetailsProvider
import com.brivivel.android.app.utils.helpers.AttendeeMentionSpan
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The counter is shown once this many symbols or fewer remain.
 */
private const val SYMBOLS_COUNTER_START = 100

class EditPostPresenterImpl(
        context: Context,
        private val postDetailsProvider: PostDetailsProvider)
    : BasePresenterKt<EditPostPresenter.View>(), EditPostPresenter {

    /**
     * Set only by setPost, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var postId: String
    private var hasImage = false
    /**
     * The latest details from the provider. applyChanges edits nothing while this is null.
     */
    private var postDetails: PostDetails? = null

    private val symbolsLimit: Int = context.resources.getInteger(R.integer.max_message_length)

    override fun onAttach() {
        view?.onSetSymbolsLimit(symbolsLimit)

        launchWithView(postDetailsProvider
                .postUpdatesFlow(postId)
                .map { it.postDetails }
                .filterNotNull()
                .distinctUntilChanged()) {
            updatePostDetails(it)
        }

        val currentPostDetails = postDetailsProvider.state.postDetails
        // The reload happens only when the provider currently holds a different post or none.
        // Reattaching to the same post reuses the loaded details.
        if (currentPostDetails?.id != postId) {
            postDetailsProvider.reload(postId, hasImage)
        }
    }

    private fun updatePostDetails(postDetails: PostDetails) {
        view?.let { view ->
            view.onPostTextUpdated(postDetails.text ?: "", postDetails.attachments.filterMentions())
            view.onPostImageUpdated(postDetails.attachments.firstPhoto()?.url)
        }
        this.postDetails = postDetails
    }

    override fun setPost(postId: String, hasImage: Boolean) {
        this.hasImage = hasImage
        this.postId = postId
    }

    override fun onTextChanged(text: CharSequence) {
        launch {
            // With a limit of 500, for example, 430 characters leave 70 and show the counter,
            // while 300 characters leave 200 and pass null. The value goes negative past the
            // limit.
            val symbolsLeft = symbolsLimit - text.length
            view?.onShowSymbolsLimitCounter(if (symbolsLeft <= SYMBOLS_COUNTER_START) symbolsLeft else null)
        }
    }

    override fun applyChanges(textWithMentions: Spannable) {
        val postDetailsLocal = postDetails

        if (postDetailsLocal != null) {
            val textString = textWithMentions.toString()
            val oldImageAttachments = postDetailsLocal.attachments.filterPhotos()

            val newMentions = ArrayList<MentionAttachment>()

            // Each mention span becomes an attachment holding its start offset and length.
            // Existing photos are kept and earlier mentions are replaced.
            textWithMentions.getSpans(0, textWithMentions.length, AttendeeMentionSpan::class.java).forEach {
                val startIndex = textWithMentions.getSpanStart(it)
                val endIndex = textWithMentions.getSpanEnd(it)

                newMentions.add(MentionAttachment(id = it.attendeeId,
                                                  textStart = startIndex,
                                                  textLength = endIndex - startIndex))
            }

            val newAttachments = oldImageAttachments + newMentions

            // The edit is sent only when the plain text differs from the stored text.
            if (textString != postDetailsLocal.text) {
                postDetailsProvider.edit(
                        postDetailsLocal,
                        textString,
                        newAttachments)
            }
        }

        // This is called even when postDetails is null or no edit was sent.
        view?.onPostEdited()

    }
}
