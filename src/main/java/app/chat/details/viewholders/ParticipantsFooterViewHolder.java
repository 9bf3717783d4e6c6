/*
 * Renders the footer of the participants section in the chat details list, formatting a see-all
 * label with the item's participant count into the view bound to R.id.see_all. The view is reached
 * through the delegate created in the constructor and the single property entry in the static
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
import com.brivivel.confa5qt0s.R;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class ParticipantsFooterViewHolder extends BaseViewHolderKt<ChatDetailsItem> {

    public static final KProperty[] countViewDelegates;

    public final ReadOnlyProperty countBinding;

    public void onBind(ChatDetailsItem data) {
        // Throws ClassCastException for any ChatDetailsItem that is not a footer item.
        ChatDetailsItem.ParticipantsFooterItem item = (ChatDetailsItem.ParticipantsFooterItem)data;
        var countView = this.countBinding.getValue(this, countViewDelegates[0]);
        // The count is the sole format argument, so with 25 participants the string's placeholder
        // receives 25.
        int textRes = R.string.see_all_d;
        ((TextView)countView).setText(this.itemView.getContext().getString(textRes, new Object[]{item.getParticipantsCount()}));
    }

    // Property metadata handed to the view binding delegate.
    static {
        countViewDelegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ParticipantsFooterViewHolder.class), "countView", "getCountView()Landroid/widget/TextView;"))};
    }

    public ParticipantsFooterViewHolder(View itemView) {
        super(itemView);
        this.countBinding = ViewBinderKt.bindView(this, R.id.see_all);
    }
}
