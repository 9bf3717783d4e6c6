package app.chat.conversations.viewholders

import android.view.View
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.adapters.chat.conversations.ConversationListItem
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.widget.progress.MaterialProgressView

/** The loading row at the end of the conversation list; its spinner is sized from the item. */
class ProgressViewHolder(itemView: View) : BaseViewHolderKt<ConversationListItem>(itemView) {
    val progressView by bindView<MaterialProgressView>(R.id.progress_wheel)

    override fun onBind(data: ConversationListItem) {
        val item = data as ConversationListItem.ProgressItem
        val lp = progressView.layoutParams
        lp.height = item.size
        lp.width = item.size
    }
}
