/*
 * Shows the status line under a chat message: the item's text goes into one TextView, coloured
 * salmon when the item reports an error and steel otherwise. The TextView comes from a binding
 * delegate read through the single property reference in $$delegatedProperties.
 */
package app.chat.viewholders;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.adapters.chat.ChatItem;
import com.brivivel.android.app.utils.binding.ViewBinderKt;
import com.brivivel.zoom.R;

import androidx.core.content.ContextCompat;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class MessageStatusViewHolder extends BaseViewHolderKt<ChatItem> {
    public final ReadOnlyProperty textView$delegate;
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MessageStatusViewHolder.class), "textView", "getTextView()Landroid/widget/TextView;"))};

    public MessageStatusViewHolder(View view) {
        super(view);
        this.textView$delegate = ViewBinderKt.bindView(this, R.id.label);
    }

    @Override
    public void onBind(ChatItem obj) {
        // Only a MessageStatusItem may reach this holder, since the cast throws for any other
        // ChatItem. Text and colour are both set on every bind, so a recycled row does not keep an
        // earlier status's colour.
        ChatItem.MessageStatusItem messageStatusItem = (ChatItem.MessageStatusItem) obj;
        Intrinsics.checkNotNullParameter(messageStatusItem, "data");
        ((TextView) this.textView$delegate.getValue(this, $$delegatedProperties[0])).setText(messageStatusItem.getText());
        ((TextView) this.textView$delegate.getValue(this, $$delegatedProperties[0])).setTextColor(ContextCompat.getColor(this.itemView.getContext(), messageStatusItem.getError() ? com.brivivel.confa5qt0s.R.color.salmon : com.brivivel.confa5qt0s.R.color.steel));
    }
}
