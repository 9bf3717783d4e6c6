/*
 * Renders the blocked-participants row of the chat details list by formatting a localized string
 * with the item's participant count and writing it to the button view. The view comes from a
 * delegate bound to R.id.button in the constructor, read with the one property entry in the static
 * array.
 */
package app.chat.details.viewholders;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.adapters.chat.details.ChatDetailsItem;
import com.brivivel.android.app.utils.binding.ViewBinderKt;
import com.brivivel.zoom.R;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class BlockedParticipantsViewHolder extends BaseViewHolderKt<ChatDetailsItem> {

    public static final KProperty[] textViewDelegates;

    public final ReadOnlyProperty buttonBinding;

    // Property metadata handed to the view binding delegate.
    static {
        textViewDelegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BlockedParticipantsViewHolder.class), "textView", "getTextView()Landroid/widget/TextView;"))};
    }

    public void onBind(ChatDetailsItem data) {
        // Throws ClassCastException if the adapter hands over any other ChatDetailsItem subtype.
        ChatDetailsItem.BlockedParticipantsItem item = (ChatDetailsItem.BlockedParticipantsItem)data;
        var textView = this.buttonBinding.getValue(this, textViewDelegates[0]);
        // The count is passed as the only format argument, so a count of 3 fills the string's
        // placeholder with 3.
        int textRes = com.brivivel.confa5qt0s.R.string.blocked_people;
        ((TextView)textView).setText(this.itemView.getContext().getString(textRes, new Object[]{item.getParticipantsCount()}));
    }

    public BlockedParticipantsViewHolder(View itemView) {
        super(itemView);
        this.buttonBinding = ViewBinderKt.bindView(this, R.id.button);
    }
}
