package app.chat.viewholders;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import c.u.d.i_2;
import c.u.d.q_2;
import c.u.d.v;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.adapters.chat.ChatItem;
import com.brivivel.android.app.utils.binding.ViewBinderKt;
import com.brivivel.confa5qt0s.R;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * Shows a chat date separator.
 */
public final class DateItemViewHolder extends BaseViewHolderKt {
    public final ReadOnlyProperty dateView$delegate;
    public static final KProperty<Object>[] $$delegatedProperties = {v.c(new q_2(v.a(DateItemViewHolder.class), "dateView", "getDateView()Landroid/widget/TextView;"))};

    public DateItemViewHolder(View view) {
        super(view);
        this.dateView$delegate = ViewBinderKt.bindView(this, R.id.message_group_text);
    }

    @Override
    public void onBind(Object obj) {
        ChatItem.DateItem dateItem = (ChatItem.DateItem) obj;
        i_2.e(dateItem, "data");
        long time = dateItem.getDate().getTime();
        TextView dateView = (TextView) this.dateView$delegate.getValue(this, $$delegatedProperties[0]);
        Context context = this.itemView.getContext();
        // Today's messages show the "today" label. Other dates are formatted with flag 4,
        // DateUtils.FORMAT_SHOW_YEAR.
        dateView.setText(DateUtils.isToday(time) ? context.getString(R.string.today) : DateUtils.formatDateTime(context, time, 4));
    }
}
