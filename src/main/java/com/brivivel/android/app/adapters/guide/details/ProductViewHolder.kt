/*
 * Binds a product row: title, description, an icon from the first media thumbnail, and an action
 * button showing a label, a price, or both. onProductActionClicked captures the item passed in, so
 * clicks report that item's link and id until it is called again.
 */
package com.brivivel.android.app.adapters.guide.details

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.images.PicassoProvider
import com.brivivel.android.app.utils.images.loadSafe
import com.brivivel.android.app.widget.ProductActionButton

class ProductViewHolder(itemView: View) :
    BaseViewHolderKt<DetailsItem.ProductItem>(itemView) {

  private val iconView by bindView<ImageView>(R.id.icon)
  private val titleTextView by bindView<TextView>(R.id.title_text_view)
  private val subtitleTextView by bindView<TextView>(R.id.subtitle_text_view)
  private val productButton by bindView<ProductActionButton>(R.id.product_action_button)

  fun onProductActionClicked(data: DetailsItem.ProductItem, listener: ((url: String, productId: String) -> Unit)?) {
    productButton.actionOnClickListener = View.OnClickListener { listener?.invoke(data.product.buttonLink, data.product.id) }
  }

  override fun onBind(data: DetailsItem.ProductItem) {
    titleTextView.text = data.product.title
    subtitleTextView.text = data.description.asSpanned()
    subtitleTextView.isVisible = data.product.description.isNotBlank()

    // The first media item with a thumbnail serves as the product icon
    val iconUrl = data.product.media.map { it.thumbnailUrl() }.firstOrNull { !it.isNullOrEmpty() }
    // No URL or a blank one hides the icon and cancels any pending Picasso load, so a recycled
    // holder does not receive the previous product's image.
    if (iconUrl.isNullOrBlank()) {
      iconView.isVisible = false
      PicassoProvider.get().cancelRequest(iconView)
    } else {
      iconView.isVisible = true
      PicassoProvider.get()
          .loadSafe(iconUrl!!)
          .noFade()
          .noPlaceholder()
          .fit()
          .into(iconView)
    }

    // The label is kept only if showButton is set and both label and link are non-empty;
    // showButton true with an empty link gives an empty label.
    val actionLabel =
        if (data.product.showButton &&
            data.product.buttonLabel.isNotEmpty() &&
            data.product.buttonLink.isNotEmpty()) data.product.buttonLabel else ""
    val price = data.product.price
    productButton.show(actionLabel, price)
    // The button is hidden only when both label and price are empty.
    productButton.isVisible = actionLabel.isNotEmpty() || price.isNotEmpty()
  }
}
