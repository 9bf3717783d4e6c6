/*
 * Renders the invite row of the chat details list. Each bind casts the item to its invite subtype,
 * sets a fixed label on the button view and dims it when the item is disabled. The view is
 * resolved through a delegate tied to R.id.button in the constructor and the single entry of the
 * static property array.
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

public final class InvitePeopleViewHolder extends BaseViewHolderKt<ChatDetailsItem> {

    public static final KProperty[] textViewDelegates;

    public final ReadOnlyProperty buttonBinding;

    // Property metadata handed to the view binding delegate.
    static {
        textViewDelegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InvitePeopleViewHolder.class), "textView", "getTextView()Landroid/widget/TextView;"))};
    }

    /**
     * The delegate is read once per call. Alpha is 1.0 for an enabled item and 0.2 for a disabled
     * one, leaving the button faded but still shown.
     */
    public void onBind(ChatDetailsItem data) {
        // Only invite items may reach this holder; any other ChatDetailsItem subtype fails this
        // cast with ClassCastException.
        ChatDetailsItem.InvitePeopleItem item = (ChatDetailsItem.InvitePeopleItem)data;
        ((TextView)this.buttonBinding.getValue(this, textViewDelegates[0])).setText(com.brivivel.confa5qt0s.R.string.invite_people);
        ((TextView)this.buttonBinding.getValue(this, textViewDelegates[0])).setAlpha(item.getEnabled() ? 1.0F : 0.2F);
    }

    public InvitePeopleViewHolder(View itemView) {
        super(itemView);
        this.buttonBinding = ViewBinderKt.bindView(this, R.id.button);
    }
}
