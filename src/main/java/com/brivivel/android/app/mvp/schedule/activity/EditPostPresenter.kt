/*
 * Declares the contract for editing an existing post: the view names the post, reports text
 * changes and submits text with mention spans.
 */
package com.brivivel.android.app.mvp.schedule.activity

import android.text.Spannable
import com.brivivel.android.app.model.timeline.attachment.MentionAttachment
import com.brivivel.android.app.mvp.Presenter

interface EditPostPresenter : Presenter<EditPostPresenter.View> {

    fun setPost(postId: String, hasImage: Boolean)
    fun onTextChanged(text: CharSequence)
    fun applyChanges(textWithMentions: Spannable)

    interface View {
        fun onPostTextUpdated(text: String, mentions: List<MentionAttachment>)
        fun onPostImageUpdated(imageUrl: String?)
        fun onPostEdited()
        // EditPostPresenterImpl passes null here while more than 100 symbols remain.
        fun onShowSymbolsLimitCounter(symbolsLeft: Int?)
        fun onSetSymbolsLimit(limit: Int)
    }
}
