/*
 * Binds a button's text to the item's label and passes the item's link to onClick when the button
 * is tapped.
 */
package com.brivivel.android.app.adapters.guide.details

import android.view.View
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.utils.binding.bindView
import com.google.android.material.button.MaterialButton

class GetStartedViewHolder(itemView: View) : BaseViewHolderKt<DetailsItem.GetStartedItem>(itemView) {

  private val getStartedButton by bindView<MaterialButton>(R.id.get_started)

  /**
   * Read at tap time, so setting it after onBind still works; while null, taps are ignored.
   */
  var onClick: ((link: String) -> Unit)? = null

  override fun onBind(data: DetailsItem.GetStartedItem) {
    getStartedButton.text = data.label
    getStartedButton.setOnClickListener {
      onClick?.invoke(data.link)
    }
  }
}
