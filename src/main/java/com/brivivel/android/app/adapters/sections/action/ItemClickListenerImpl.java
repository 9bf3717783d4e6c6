/*
 * Attaches click handling to a bound holder: the item is stored as the clickable view's tag and
 * this object is set as the listener. On click, the tag is read back and passed to the consumer.
 */
package com.brivivel.android.app.adapters.sections.action;

import android.view.View;

import androidx.core.util.Consumer;

import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;
import com.brivivel.android.app.adapters.sections.Item;

public class ItemClickListenerImpl<H extends AbstractItemViewHolder, T extends Item> implements ItemActionListener<H, T>, View.OnClickListener{

    private Consumer<T> clickListener;

    @Override
    public void addAction(H holder, T item) {
        View clickView = getClickableView(holder);
        clickView.setTag(item);
        clickView.setOnClickListener(this);
    }

    /**
     * The whole row by default; a subclass can override this to make only a child view clickable.
     */
    public View getClickableView(H holder) {
        return holder.itemView;
    }

    @Override
    public void onClick(View view) {
        // Without a consumer, clicks are ignored while the listener stays attached.
        if (clickListener != null) {
            T item = (T) view.getTag();
            clickListener.accept(item);
        }
    }

    public void setClickListener(Consumer<T> clickListener) {
        this.clickListener = clickListener;
    }
}
