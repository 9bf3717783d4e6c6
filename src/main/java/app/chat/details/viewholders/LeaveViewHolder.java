/*
 * Renders the leave row of the chat details list, labelling the button for leaving either a
 * channel or a conversation depending on the bound item. The button view is resolved through a
 * delegate tied to R.id.button in the constructor and the single entry of the static property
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

public final class LeaveViewHolder extends BaseViewHolderKt<ChatDetailsItem> {

    public static final KProperty[] textViewDelegates;

    public final ReadOnlyProperty buttonBinding;

    // Property metadata handed to the view binding delegate.
    static {
        textViewDelegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LeaveViewHolder.class), "textView", "getTextView()Landroid/widget/TextView;"))};
    }

    public void onBind(ChatDetailsItem data) {
        // Any other ChatDetailsItem subtype makes this cast fail with ClassCastException.
        ChatDetailsItem.LeaveItem item = (ChatDetailsItem.LeaveItem)data;
        var textView = this.buttonBinding.getValue(this, textViewDelegates[0]);
        int textRes;
        // A channel item gets the leave_channel label; every other item falls back to
        // leave_conversation.
        if (item.isChannel()) {
            textRes = com.brivivel.confa5qt0s.R.string.leave_channel;
        } else {
            textRes = com.brivivel.confa5qt0s.R.string.leave_conversation;
        }
        ((TextView)textView).setText(textRes);
    }

    public LeaveViewHolder(View itemView) {
        super(itemView);
        this.buttonBinding = ViewBinderKt.bindView(this, R.id.button);
    }
}
