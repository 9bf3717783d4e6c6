/*
 * Binds a suggested conversation row from the item's conversation description: Picasso loads the
 * picture into the icon, and the title and participant count go into their text views.
 */
package app.chat.conversations.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.adapters.chat.conversations.SuggestedConversationListItem
import com.brivivel.android.app.transformation.SquareInsetsTransformation
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.dpToPx
import com.brivivel.android.app.utils.images.PicassoProvider
import com.brivivel.android.app.utils.images.loadSafe

/** A conversation found for the user to join: its picture, title and how many take part. */
class SuggestedConversationViewHolder(itemView: View) : BaseViewHolderKt<SuggestedConversationListItem.SuggestedItem>(itemView) {
    private val iconView: ImageView by bindView(R.id.icon_image_view)
    private val titleView: TextView by bindView(R.id.title_text_view)
    private val participantsView: TextView by bindView(R.id.participants_text_view)

    override fun onBind(data: SuggestedConversationListItem.SuggestedItem) {
        val conversation = data.conversation
        val size = dpToPx(40)
        // The group icon serves as both the placeholder and the error image.
        val placeholder = itemView.context.getDrawable(R.drawable.ic_group_conversation)
        PicassoProvider.get()
            .loadSafe(conversation.description.picture?.takeIf { it.isNotBlank() })
            .resize(size, size)
            .centerCrop()
            .transform(SquareInsetsTransformation.instance)
            .placeholder(placeholder!!)
            .error(placeholder)
            .into(iconView)
        // A missing title shows as an empty title rather than null.
        titleView.text = conversation.description.title ?: ""
        // The count both picks the plural form and fills its number, so 1 selects the singular
        // form with 1.
        participantsView.text = itemView.resources.getQuantityString(
            R.plurals.d_people_joined, conversation.participantsCount, conversation.participantsCount)
    }
}
