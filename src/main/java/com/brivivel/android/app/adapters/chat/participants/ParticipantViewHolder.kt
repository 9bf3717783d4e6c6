/*
 * Binds a ParticipantItem row: the avatar at 56dp, the name, the company and position text, and an
 * admin marker and label shown only for admins. It also provides showMenuAction, which the adapter
 * passes on click to open this row's context menu.
 */
package com.brivivel.android.app.adapters.chat.participants

import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.model.chat.isAdmin
import com.brivivel.android.app.utils.AvatarLoader
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.dpToPx
import com.brivivel.android.app.utils.binding.bindView

class ParticipantViewHolder(itemView: View) : BaseViewHolderKt<ParticipantListItem.ParticipantItem>(itemView) {

    val iconView by bindView<ImageView>(R.id.participant_icon)
    val adminMarkerView by bindView<ImageView>(R.id.admin_marker_icon)
    val adminLabelView by bindView<TextView>(R.id.admin_label)
    val nameView by bindView<TextView>(R.id.participant_name)
    val infoView by bindView<TextView>(R.id.participant_info)

    val avatarSize = dpToPx(56)

    // On N+ the context menu is anchored below the participant name
    val showMenuAction: () -> Boolean = {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            itemView.showContextMenu()
        } else {
            // For example, if the name's parent has top 16 and the name's bottom is 40 inside it,
            // the menu opens at y = 56, just under the name. These coordinates belong to the
            // parent's parent, which matches itemView when that parent is its direct child.
            val x: Float = (nameView.parent as View).left.toFloat()
            val y: Float = (nameView.parent as View).top.toFloat() + nameView.bottom.toFloat()
            itemView.showContextMenu(x, y)
        }
        true
    }

    override fun onBind(data: ParticipantListItem.ParticipantItem) {
        data.participant.let { item ->
            itemView.context.let { c ->
                AvatarLoader.with(c).forItem(item).resize(avatarSize).into(iconView)
                Utils.setValueOrHide(item.name, nameView)
                Utils.setValueOrHide(Utils.getAttendeeCompanyPosition(c, item.company, item.position), infoView)
                // INVISIBLE keeps the space of the marker and the label, so the row layout does
                // not shift between admins and other participants.
                adminMarkerView.visibility = if (item.isAdmin) View.VISIBLE else View.INVISIBLE
                adminLabelView.visibility = if (item.isAdmin) View.VISIBLE else View.INVISIBLE
            }
        }
    }
}
