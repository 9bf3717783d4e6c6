/*
 * Binds a group header row in a details list. It sets the title text and a total view that shows a
 * see-all label filled with the group's total, visible only when the group's showSeeAll flag is
 * set. Both views are resolved lazily through bound properties. A tap on the total view goes
 * through SeeAllClickListener to whatever seeAllListener is set at the moment of the tap.
 */
package app.guide.details;

import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.adapters.guide.details.DetailsItem;
import com.brivivel.android.app.utils.binding.ViewBinderKt;
import com.brivivel.confa5qt0s.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class GroupHeaderViewHolder extends BaseViewHolderKt<DetailsItem> {

    /**
     * Property descriptors passed to getValue: index 0 goes with the header text view and index 1
     * with the total view, so this order must match the reads in onBind.
     */
    public static final KProperty[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GroupHeaderViewHolder.class), "textView", "getTextView()Landroid/widget/TextView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GroupHeaderViewHolder.class), "totalView", "getTotalView()Landroid/widget/TextView;"))
    };

    public final ReadOnlyProperty totalView = ViewBinderKt.bindView(this, R.id.header_total_view);
    public final ReadOnlyProperty headerTextView = ViewBinderKt.bindView(this, R.id.header_text_view);

    /**
     * May stay null. The click listener reads it when tapped, so it can be set or replaced after
     * binding, and while it is null taps do nothing.
     */
    public Function1<? super DetailsItem.GroupItem.SeeAllItemType, Unit> seeAllListener;

    public GroupHeaderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(DetailsItem item) {
        // Only group items may reach this holder; any other DetailsItem makes this cast throw.
        DetailsItem.GroupItem data = (DetailsItem.GroupItem) item;
        ((TextView)headerTextView.getValue(this, delegatedProperties[0])).setText(data.getTitle());
        TextView totalTextView = (TextView)totalView.getValue(this, delegatedProperties[1]);

        totalTextView.setVisibility(data.getShowSeeAll() ? View.VISIBLE : View.GONE);
        totalTextView.setText(totalTextView.getContext().getString(R.string.see_all_d, data.getTotal()));
        totalTextView.setOnClickListener(new SeeAllClickListener(this, data));
    }
}
