package app.chat.viewholders;

import android.view.View;
import android.widget.TextView;

import c.u.d.i_2;
import c.u.d.q_2;
import c.u.d.v;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.adapters.chat.ChatItem;
import com.brivivel.android.app.utils.binding.ViewBinderKt;
import com.brivivel.zoom.R;

import f.j.c.a;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * Shows a message's status text, coloured by whether it failed.
 */
public final class MessageStatusViewHolder extends BaseViewHolderKt {
    public final ReadOnlyProperty textView$delegate;
    public static final KProperty<Object>[] $$delegatedProperties = {v.c(new q_2(v.a(MessageStatusViewHolder.class), "textView", "getTextView()Landroid/widget/TextView;"))};

    public MessageStatusViewHolder(View view) {
        super(view);
        this.textView$delegate = ViewBinderKt.bindView(this, R.id.label);
    }

    @Override
    public void onBind(Object obj) {
        ChatItem.MessageStatusItem messageStatusItem = (ChatItem.MessageStatusItem) obj;
        i_2.e(messageStatusItem, "data");
        ((TextView) this.textView$delegate.getValue(this, $$delegatedProperties[0])).setText(messageStatusItem.getText());
        ((TextView) this.textView$delegate.getValue(this, $$delegatedProperties[0])).setTextColor(a.b(this.itemView.getContext(), messageStatusItem.getError() ? com.brivivel.confa5qt0s.R.color.salmon : com.brivivel.confa5qt0s.R.color.steel));
    }
}
