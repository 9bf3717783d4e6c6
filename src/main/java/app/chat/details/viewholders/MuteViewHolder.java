/*
 * Renders the mute row of the chat details list as a SwitchCompat whose label names a channel or a
 * conversation and whose checked state mirrors the item's muted flag. The switch is bound to
 * R.id.mute_unmute in the constructor and read back through getMuteView on each bind.
 */
package app.chat.details.viewholders;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.adapters.chat.details.ChatDetailsItem;
import com.brivivel.android.app.utils.binding.ViewBinderKt;
import com.brivivel.confa5qt0s.R;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class MuteViewHolder extends BaseViewHolderKt<ChatDetailsItem> {

    public static final KProperty[] muteViewDelegates;

    public final ReadOnlyProperty muteBinding;

    /**
     * Each call reads the switch through the delegate, using the one entry of the static property
     * array.
     */
    public final SwitchCompat getMuteView() {
        return (SwitchCompat)this.muteBinding.getValue(this, muteViewDelegates[0]);
    }

    public void onBind(ChatDetailsItem data) {
        // Throws ClassCastException for any ChatDetailsItem that is not a mute item.
        ChatDetailsItem.MuteItem item = (ChatDetailsItem.MuteItem)data;
        SwitchCompat muteView = this.getMuteView();
        View view = this.itemView;
        int textRes;
        // Channel items get the mute_channel text, and all others get mute_conversation.
        if (item.isChannel()) {
            textRes = R.string.mute_channel;
        } else {
            textRes = R.string.mute_conversation;
        }
        muteView.setText(view.getContext().getString(textRes));
        // Checked when the item reports muted, unchecked otherwise.
        this.getMuteView().setChecked(item.getMuted());
    }

    // Property metadata handed to the view binding delegate.
    static {
        muteViewDelegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MuteViewHolder.class), "muteView", "getMuteView()Landroidx/appcompat/widget/SwitchCompat;"))};
    }

    public MuteViewHolder(View itemView) {
        super(itemView);
        this.muteBinding = ViewBinderKt.bindView(this, R.id.mute_unmute);
    }
}
