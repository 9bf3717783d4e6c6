/*
 * Holds the three extra views a registration row needs beyond BaseSessionViewHolder, each resolved
 * by id through the bindView property delegate.
 */
package com.brivivel.android.app.adapters.delegates

import android.view.View
import android.widget.ImageView
import com.brivivel.android.app.R
import com.brivivel.android.app.utils.binding.bindView
import com.google.android.material.chip.Chip

class RegistrationSessionViewHolder(itemView: View) : BaseSessionViewHolder(itemView) {
    val overlapMark  by bindView<ImageView>(R.id.session_overlap_mark)
    val sessionRegistrationStatusView by bindView<ImageView>(R.id.session_registration_status_view)
    val labelChip by bindView<Chip>(R.id.session_label_chip)
}
