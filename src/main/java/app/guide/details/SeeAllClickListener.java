/*
 * Click handler for a group header's see-all view. It reads the holder's seeAllListener when
 * clicked rather than when created, then passes it the item's see-all type. If no listener is set,
 * the tap does nothing.
 */
package app.guide.details;

import android.view.View;

import com.brivivel.android.app.adapters.guide.details.DetailsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeeAllClickListener implements View.OnClickListener {

    public final GroupHeaderViewHolder holder;
    public final DetailsItem.GroupItem item;

    public SeeAllClickListener(GroupHeaderViewHolder holder, DetailsItem.GroupItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Function1<? super DetailsItem.GroupItem.SeeAllItemType, Unit> listener = holder.seeAllListener;
        if (listener != null) {
            listener.invoke(item.getSeeAllItemType());
        }
    }
}
