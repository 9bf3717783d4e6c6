/*
 * Shows a flat list of ChatParticipant rows that all use one layout and one holder type.
 * onCreateViewHolder inflates a ParticipantRowHolder. onBindViewHolder fills it with the
 * participant at that position and attaches a click handler that forwards that participant to
 * participantClickListener. The row holder loads the avatar at a fixed 56dp size and passes the
 * name and the company/position text to Utils.setValueOrHide.
 */
package com.brivivel.android.app.adapters.chat.participants

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.AbstractAdapterKt
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.utils.AvatarLoader
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.dpToPx
import com.brivivel.android.app.utils.binding.bindView

class ParticipantListAdapter : AbstractAdapterKt<ChatParticipant, BaseViewHolderKt<out ChatParticipant>>() {

    /**
     * The listener is read when a row is clicked, not when it is bound, so setting or replacing it
     * later still affects rows already on screen.
     */
    var participantClickListener: ((ChatParticipant) -> Unit)? = null

    override fun onBindViewHolder(holder: BaseViewHolderKt<out ChatParticipant>, position: Int) {
        items[position].run {
            (holder as ParticipantRowHolder).onBind(this)
            holder.itemView.setOnClickListener {
                participantClickListener?.invoke(this)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolderKt<out ChatParticipant> =
        LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_item_attendee_participant, parent, false)
            .let(::ParticipantRowHolder)

    class ParticipantRowHolder(itemView: View) :
        BaseViewHolderKt<ChatParticipant>(itemView) {

        val iconView by bindView<ImageView>(R.id.participant_icon)
        val nameView by bindView<TextView>(R.id.participant_name)
        val infoView by bindView<TextView>(R.id.participant_info)

        // The avatar edge length in pixels, computed once for each holder.
        val iconSize = dpToPx(56)

        override fun onBind(data: ChatParticipant) {
            itemView.context.let { c: Context ->
                AvatarLoader.with(c).forItem(data).resize(iconSize).into(iconView)
                Utils.setValueOrHide(data.name, nameView)
                Utils.setValueOrHide(
                    Utils.getAttendeeCompanyPosition(c, data.company, data.position),
                    infoView
                )
            }
        }
    }
}
