/*
 * Shows the header above the suggested conversations with the count of found conversations.
 */
package app.chat.conversations.viewholders

import android.view.View
import android.widget.TextView
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.adapters.chat.conversations.SuggestedConversationListItem

/** The header above the suggested conversations, with how many were found. */
class SuggestedTitleViewHolder(itemView: View) : BaseViewHolderKt<SuggestedConversationListItem>(itemView) {
    override fun onBind(data: SuggestedConversationListItem) {
        // Only TitleItem entries may be bound here; the count both picks the plural form and fills
        // it, so 3 gives the form for 3 with the number 3.
        val count = (data as SuggestedConversationListItem.TitleItem).foundConversationsCount
        (itemView as TextView).text =
            itemView.resources.getQuantityString(R.plurals.d_conversations_found, count, count)
    }
}
