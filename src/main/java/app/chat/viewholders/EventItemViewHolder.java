/*
 * Shows a chat entry for an event connection: the event's icon is loaded with Picasso into an
 * ImageView, and a TextView shows a localised sentence built around the event name. Both views
 * come from binding delegates set up in the constructor. $$delegatedProperties holds their
 * property references, with titleView at index 0 and iconView at index 1, and each getValue call
 * must pass the matching entry.
 */
package app.chat.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.adapters.chat.ChatItem;
import com.brivivel.android.app.model.chat.ConversationEvent;
import com.brivivel.android.app.utils.binding.ViewBinderKt;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.brivivel.android.app.utils.images.PicassoProviderKt;
import com.brivivel.zoom.R;
import com.squareup.picasso.RequestCreator;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class EventItemViewHolder extends BaseViewHolderKt<ChatItem> {
    public final ReadOnlyProperty iconView$delegate;
    public final ReadOnlyProperty titleView$delegate;
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EventItemViewHolder.class), "titleView", "getTitleView()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EventItemViewHolder.class), "iconView", "getIconView()Landroid/widget/ImageView;"))};

    public EventItemViewHolder(View view) {
        super(view);
        this.titleView$delegate = ViewBinderKt.bindView(this, R.id.name);
        this.iconView$delegate = ViewBinderKt.bindView(this, com.karumi.dexter.R.id.icon);
    }

    @Override
    public void onBind(ChatItem obj) {
        // The cast throws ClassCastException if any other ChatItem subtype is bound to this
        // holder.
        ChatItem.EventItem eventItem = (ChatItem.EventItem) obj;
        Intrinsics.checkNotNullParameter(eventItem, "data");
        ConversationEvent event = eventItem.getEvent();
        RequestCreator loadSafe = PicassoProviderKt.loadSafe(PicassoProvider.Companion.get(), event.getIcon());
        // The same drawable is used while loading and on failure, so a missing or broken icon
        // still leaves a placeholder in the row.
        loadSafe.placeholder(com.brivivel.confa5qt0s.R.drawable.placeholder_event);
        loadSafe.error(com.brivivel.confa5qt0s.R.drawable.placeholder_event);
        // fit() resizes the image to the ImageView's measured bounds and waits for layout if the
        // view is not measured yet.
        loadSafe.fit();
        loadSafe.into((ImageView) this.iconView$delegate.getValue(this, $$delegatedProperties[1]), null);
        ((TextView) this.titleView$delegate.getValue(this, $$delegatedProperties[0])).setText(getContext().getString(com.brivivel.confa5qt0s.R.string.you_connected_at_event, event.getName()));
    }
}
