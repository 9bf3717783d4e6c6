package app.chat.conversations.viewholders

import android.view.View
import android.widget.TextView
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.adapters.chat.conversations.SuggestedConversationListItem

/** Stands in the title row while the search for suggestions runs. */
class SearchMessageViewHolder(itemView: View) : BaseViewHolderKt<SuggestedConversationListItem>(itemView) {
    override fun onBind(data: SuggestedConversationListItem) {
        (itemView as TextView).setText(R.string.searching_conversations)
    }
}
