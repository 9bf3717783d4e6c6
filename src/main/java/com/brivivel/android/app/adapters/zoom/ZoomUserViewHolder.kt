/*
 * Binds a Long id by handing it to the row's root view, which must be a ZoomUserView.
 */
package com.brivivel.android.app.adapters.zoom

import android.view.View
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.zoom.view.ZoomUserView

class ZoomUserViewHolder(itemView: View) : BaseViewHolderKt<Long>(itemView) {
    override fun onBind(data: Long) {
        (itemView as ZoomUserView).showUser(data)
    }
}
