/*
 * Binds one participant row. It loads the avatar at a fixed square size and fills the name and the
 * company/position line, hiding either when empty. It shows the admin marker and label only for
 * admins. showMenuAction opens the row's context menu and returns true, the shape of a long-click
 * handler's result.
 */
package com.brivivel.android.app.adapters.chat.details

import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.model.chat.isAdmin
import com.brivivel.android.app.utils.AvatarLoader
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.dpToPx

class ParticipantViewHolder(itemView: View): BaseViewHolderKt<ChatDetailsItem>(itemView) {

    val iconView: ImageView by bindView(R.id.participant_icon)
    val adminMarkerView: ImageView by bindView(R.id.admin_marker_icon)
    val adminLabelView: TextView by bindView(R.id.admin_label)
    val nameView: TextView by bindView(R.id.participant_name)
    val infoView: TextView by bindView(R.id.participant_info)
    /**
     * Converted once per holder and reused as the avatar's resize target on every bind.
     */
    val avatarSizePx = dpToPx(56)

    // On API 24+ the context menu is anchored below the participant's name.
    val showMenuAction: () -> Boolean = {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            itemView.showContextMenu()
        } else {
            // nameView.bottom is relative to its parent. Adding parent.top gives a y in itemView's
            // coordinates when that parent sits directly inside itemView.
            val parent = nameView.parent as View
            itemView.showContextMenu(parent.left.toFloat(), (nameView.bottom + parent.top).toFloat())
        }
        true
    }

    override fun onBind(data: ChatDetailsItem) {
        // Throws ClassCastException if the holder is bound to any other row kind.
        val item = data as ChatDetailsItem.ParticipantItem
        val participant = item.participant
        val context = itemView.context

        AvatarLoader.with(context)
                .forItem(participant)
                .resize(avatarSizePx)
                .into(iconView)

        Utils.setValueOrHide(participant.name, nameView)
        Utils.setValueOrHide(Utils.getAttendeeCompanyPosition(context, participant.company, participant.position), infoView)

        // INVISIBLE rather than GONE keeps the marker's space, so names line up whether or not the
        // participant is an admin.
        adminMarkerView.visibility = if (participant.isAdmin()) View.VISIBLE else View.INVISIBLE
        adminLabelView.visibility = if (participant.isAdmin()) View.VISIBLE else View.INVISIBLE
    }
}
