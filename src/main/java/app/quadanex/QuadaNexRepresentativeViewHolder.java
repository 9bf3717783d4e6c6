/*
 * Binds one representative row: an avatar, an availability tint, a name, an optional position line
 * and a meet button. Views are reached through read-only delegates created in the constructor, and
 * each delegate is read with its matching entry from the shared metadata array. The constructor
 * also gives touches on the container around the meet button to a TouchRedirectListener built
 * around that button. onBind can run many times as the holder is recycled, so every view state it
 * changes is set on both branches and no value from an earlier row survives.
 */
package app.quadanex;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.adapters.quadanex.QuadaNexListItem;
import com.brivivel.android.app.model.attendee.OrganizationRepresentative;
import com.brivivel.android.app.model.attendee.OrganizationRepresentativesKt;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.DimensionUtilsKt;
import com.brivivel.android.app.utils.TouchRedirectListener;
import com.brivivel.android.app.utils.binding.ViewBinderKt;
import com.brivivel.confa5qt0s.R;
import com.google.android.material.button.MaterialButton;

import kotlin.text.StringsKt;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class QuadaNexRepresentativeViewHolder extends BaseViewHolderKt<QuadaNexListItem.RepresentativeItem> {

    // Property metadata handed to the view binding delegates.
    public static final KProperty[] bindingProperties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuadaNexRepresentativeViewHolder.class), "imageView",
                    "getImageView()Landroid/widget/ImageView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuadaNexRepresentativeViewHolder.class), "statusView", "getStatusView()Landroid/widget/ImageView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuadaNexRepresentativeViewHolder.class), "nameView", "getNameView()Landroid/widget/TextView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuadaNexRepresentativeViewHolder.class), "positionView", "getPositionView()Landroid/widget/TextView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuadaNexRepresentativeViewHolder.class), "meetButton",
                    "getMeetButton()Lcom/google/android/material/button/MaterialButton;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuadaNexRepresentativeViewHolder.class), "meetButtonClickContainer",
                    "getMeetButtonClickContainer()Landroid/widget/FrameLayout;"))};

    /**
     * Each delegate is read with the bindingProperties entry at the same position, in order 0 to
     * 5, so the field order and the array order must stay aligned.
     */
    public final ReadOnlyProperty imageView$delegate;
    public final ReadOnlyProperty statusView$delegate;
    public final ReadOnlyProperty nameView$delegate;
    public final ReadOnlyProperty positionView$delegate;
    public final ReadOnlyProperty meetButton$delegate;
    public final ReadOnlyProperty meetButtonClickContainer$delegate;
    /**
     * Avatar edge length in pixels, computed once from 56 dp and used to resize each loaded
     * avatar.
     */
    public final int avatarSizePx;

    /**
     * Reads the delegate with metadata entry 4. The constructor also calls this to build the touch
     * redirect, so the meet button delegate has to be assigned before that call.
     */
    public final MaterialButton getMeetButton() {
        return (MaterialButton)this.meetButton$delegate.getValue(this, QuadaNexRepresentativeViewHolder.bindingProperties[4]);
    }

    @Override
    public void onBind(QuadaNexListItem.RepresentativeItem item) {

        // The representative's avatar is resized to avatarSizePx and loaded into the image view
        // read through metadata entry 0.
        AvatarLoader.with(this.getContext()).forItem(item.getRepresentative()).resize(this.avatarSizePx).into((ImageView)this.imageView$delegate.getValue(this, QuadaNexRepresentativeViewHolder.bindingProperties[0]));
        ImageView statusView = (ImageView)this.statusView$delegate.getValue(this, QuadaNexRepresentativeViewHolder.bindingProperties[1]);
        OrganizationRepresentative representative = item.getRepresentative();
        Context context = this.getContext();
        // Being available for a call is checked first, so it wins: available gives green_apple,
        // otherwise being on another call gives salmon, and otherwise rhino. For example, a
        // representative who is not available but is on another call gets salmon.
        int statusColor = !OrganizationRepresentativesKt.isAvailableForCall(representative) ? (!OrganizationRepresentativesKt.isOnAnotherCall(representative) ? ContextCompat.getColor(context, R.color.rhino) : ContextCompat.getColor(context, R.color.salmon)) : ContextCompat.getColor(context, R.color.green_apple);
        // A single-colour tint list replaces any tint left on this recycled view from an earlier
        // bind.
        statusView.setImageTintList(ColorStateList.valueOf(statusColor));
        ((TextView)this.nameView$delegate.getValue(this, QuadaNexRepresentativeViewHolder.bindingProperties[2])).setText(item.getRepresentative().getName());
        String position = item.getRepresentative().getPosition();
        TextView positionView = (TextView)this.positionView$delegate.getValue(this, QuadaNexRepresentativeViewHolder.bindingProperties[3]);
        positionView.setText(position);
        // Hide the position line when it is missing or blank.
        int positionBlank = position == null ? 1 : StringsKt.isBlank(position) ? 1 : 0;
        // Here 8 is View.GONE and 0 is View.VISIBLE; for example, a position of only spaces gives
        // positionBlank 1, so the line collapses and takes no space.
        positionView.setVisibility(positionBlank != 0 ? 8 : 0);
        MaterialButton meetButton = this.getMeetButton();
        // On the user's own row the button is disabled, shows the you string, and has its icon
        // cleared by resource 0. Every other row gets the meet label and a chevron.
        meetButton.setEnabled(!item.isMe());
        int textRes = item.isMe() ? R.string.you : R.string.meet;
        meetButton.setText(textRes);
        meetButton.setIconResource(item.isMe() ? 0 : R.drawable.ic_chevron_down);
    }

    public QuadaNexRepresentativeViewHolder(View itemView) {
        super(itemView);
        // Each delegate is tied to a view id in the item layout; reads go through getValue with
        // the matching metadata entry.
        this.imageView$delegate = ViewBinderKt.bindView(this, R.id.attendee_icon);
        this.statusView$delegate = ViewBinderKt.bindView(this, R.id.attendee_status);
        this.nameView$delegate = ViewBinderKt.bindView(this, R.id.attendee_name);
        this.positionView$delegate = ViewBinderKt.bindView(this, R.id.attendee_position);
        this.meetButton$delegate = ViewBinderKt.bindView(this, R.id.meet_button);
        this.meetButtonClickContainer$delegate = ViewBinderKt.bindView(this, R.id.meet_button_click_container);
        this.avatarSizePx = DimensionUtilsKt.dpToPx(56);
        ((FrameLayout)this.meetButtonClickContainer$delegate.getValue(this, QuadaNexRepresentativeViewHolder.bindingProperties[5])).setOnTouchListener(new TouchRedirectListener(this.getMeetButton()));
    }
}
