/*
 * Holds the checkbox of the do-not-ask-again row, found by id through bindView, so
 * DoNotAskAgainDelegate can attach its listener.
 */
package com.brivivel.android.app.fragments.schedule

import android.view.View
import android.widget.CheckBox

import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.utils.binding.bindView

class DoNotAskAgainViewHolder(view: View) : BaseViewHolderKt<DoNotAskAgain>(view) {
    val checkBox: CheckBox by bindView(R.id.check_box)
}
