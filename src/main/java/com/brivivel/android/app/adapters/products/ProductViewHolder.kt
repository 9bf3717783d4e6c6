/*
 * Fills one product row with the title, HTML description, first usable thumbnail, and an action
 * button with price. onBind sets every view's content and visibility each time, so a recycled row
 * keeps nothing from an earlier product. The adapter calls onProductActionClicked separately to
 * attach the click callback.
 */
package com.brivivel.android.app.adapters.products

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.images.PicassoProvider
import com.brivivel.android.app.utils.images.loadSafe
import com.brivivel.android.app.widget.ProductActionButton

class ProductViewHolder(itemView: View) : BaseViewHolderKt<ProductListItem>(itemView) {
    private val iconView: ImageView by bindView(R.id.icon)
    private val titleTextView: TextView by bindView(R.id.title_text_view)
    private val subtitleTextView: TextView
            by bindView(R.id.subtitle_text_view)
    private val productButton: ProductActionButton
            by bindView(R.id.product_action_button)

    /**
     * Replaces the button's listener on each call; it passes the button link, then the id, and
     * does nothing when listener is null.
     */
    fun onProductActionClicked(data: ProductListItem, listener: ((String, String) -> Unit)?) {
        productButton.actionOnClickListener = View.OnClickListener {
            listener?.invoke(data.product.buttonLink, data.product.id)
        }
    }

    override fun onBind(data: ProductListItem) {
        titleTextView.text = data.product.title
        subtitleTextView.text = data.description.asSpanned()
        // Visibility depends on the raw description, not on the transformed HtmlText.
        subtitleTextView.visibility = if (data.product.description.isNullOrBlank()) View.GONE
                                      else View.VISIBLE

        val thumbnails = data.product.media.map { it.thumbnailUrl() }
        // Takes the first thumbnail that is neither null nor empty, e.g. ["", null, "a"] gives
        // "a".
        val nonEmptyThumbnail = thumbnails.firstOrNull { !it.isNullOrEmpty() }
        if (!nonEmptyThumbnail.isNullOrEmpty()) {
            iconView.visibility = View.VISIBLE
            PicassoProvider.get()
                    .loadSafe(nonEmptyThumbnail)
                    .fit()
                    .centerInside()
                    .into(iconView)
        } else {
            iconView.visibility = View.GONE
            // Cancels any pending load so a late image cannot land in this recycled row.
            PicassoProvider.get().cancelRequest(iconView)
        }

        // The label is shown only when showButton is set and both the label and the link are
        // non-empty.
        val text = if (data.product.showButton &&
                        data.product.buttonLabel.isNotEmpty() &&
                        data.product.buttonLink.isNotEmpty())
            data.product.buttonLabel
        else ""
        val price = data.product.price
        productButton.show(text, price)
        // A price alone keeps the button visible; it hides only when both are empty.
        productButton.visibility = if (text.isEmpty() && price.isEmpty()) View.GONE
                                   else View.VISIBLE
    }
}
