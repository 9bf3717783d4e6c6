/*
 * Renders the add-participant row of the chat details list. Each bind casts the item to its
 * add-participant subtype, puts a fixed label on the button view and fades it when the item is
 * disabled. The button comes from a delegate bound to R.id.button in the constructor, read with
 * the single property entry of the static array.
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

public final class AddParticipantViewHolder extends BaseViewHolderKt<ChatDetailsItem> {

    public static final KProperty[] textViewDelegates;

    public final ReadOnlyProperty buttonBinding;

    // Property metadata handed to the view binding delegate.
    static {
        textViewDelegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddParticipantViewHolder.class), "textView", "getTextView()Landroid/widget/TextView;"))};
    }

    /**
     * Both calls fetch the view again through the delegate. An enabled item gets alpha 1.0, fully
     * opaque, and a disabled one gets 0.2, so the label stays visible but faded.
     */
    public void onBind(ChatDetailsItem data) {
        // The adapter must route only add-participant items here, since any other ChatDetailsItem
        // subtype makes this cast throw ClassCastException.
        ChatDetailsItem.AddParticipantItem item = (ChatDetailsItem.AddParticipantItem)data;
        ((TextView)this.buttonBinding.getValue(this, textViewDelegates[0])).setText(com.brivivel.confa5qt0s.R.string.add_people);
        ((TextView)this.buttonBinding.getValue(this, textViewDelegates[0])).setAlpha(item.getEnabled() ? 1.0F : 0.2F);
    }

    public AddParticipantViewHolder(View itemView) {
        super(itemView);
        this.buttonBinding = ViewBinderKt.bindView(this, R.id.button);
    }
}
