/*
 * Shows a chat date separator: the bound DateItem's date is written into one TextView, as the
 * localised word for today when it falls on the current day and as a formatted date otherwise. The
 * TextView is found lazily through a view-binding delegate created in the constructor, and it is
 * read through the property reference held in $$delegatedProperties.
 */
package app.chat.viewholders;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.adapters.chat.ChatItem;
import com.brivivel.android.app.utils.binding.ViewBinderKt;
import com.brivivel.confa5qt0s.R;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class DateItemViewHolder extends BaseViewHolderKt<ChatItem> {
    public final ReadOnlyProperty dateView$delegate;
    /**
     * Property reference passed to the delegate's getValue; index 0 is dateView.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DateItemViewHolder.class), "dateView", "getDateView()Landroid/widget/TextView;"))};

    public DateItemViewHolder(View view) {
        super(view);
        this.dateView$delegate = ViewBinderKt.bindView(this, R.id.message_group_text);
    }

    @Override
    public void onBind(ChatItem obj) {
        ChatItem.DateItem dateItem = (ChatItem.DateItem) obj;
        Intrinsics.checkNotNullParameter(dateItem, "data");
        long time = dateItem.getDate().getTime();
        TextView dateView = (TextView) this.dateView$delegate.getValue(this, $$delegatedProperties[0]);
        Context context = this.itemView.getContext();
        // Flag 4 is DateUtils.FORMAT_SHOW_YEAR, so dates that are not today include the year;
        // isToday compares against the device's current day.
        dateView.setText(DateUtils.isToday(time) ? context.getString(R.string.today) : DateUtils.formatDateTime(context, time, 4));
    }
}
