/*
 * Binds an attendee QR code entry to a row that shows a title, a description and the code image.
 * The constructor creates delegated view bindings by resource id. The static block builds the
 * property references that each delegate is read with, and its order (title, description, image)
 * must match the indexes used in onBind. onBind fills both texts from the entry's registration,
 * using generic strings when there is none. It then loads the image from the entry's URL through
 * the shared Picasso instance.
 */
package app.ui.attendee;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.android.app.utils.PhotoUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.model.attendee.AttendeeQRCode;
import com.brivivel.android.app.model.attendee.QRCodeTicketInfo;
import com.brivivel.android.app.utils.binding.ViewBinderKt;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.brivivel.android.app.utils.images.PicassoProviderKt;
import com.karumi.dexter.R;
import com.squareup.picasso.RequestCreator;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class QrCodeViewHolder extends BaseViewHolderKt<AttendeeQRCode> {
    // Property references passed to the view binding delegates
    public static final KProperty<Object>[] properties;
    /**
     * Holds the same row view that is also passed to the parent constructor.
     */
    public final View itemView;
    public final ReadOnlyProperty qrCodeView;
    public final ReadOnlyProperty titleView;
    public final ReadOnlyProperty descriptionView;

    public QrCodeViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        this.itemView = view;
        this.titleView = ViewBinderKt.bindView(this, R.id.title);
        this.descriptionView = ViewBinderKt.bindView(this, com.brivivel.conference.R.id.description);
        this.qrCodeView = ViewBinderKt.bindView(this, com.brivivel.conference.R.id.qr_code_image);
    }

    static {
        // onBind reads index 0 for the title, 1 for the description and 2 for the image, so this
        // order must stay in step with those reads.
        KProperty<Object>[] kPropertyArr = new KProperty[3];
        kPropertyArr[0] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QrCodeViewHolder.class), "titleView", "getTitleView()Landroid/widget/TextView;"));
        kPropertyArr[1] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QrCodeViewHolder.class), "descriptionView", "getDescriptionView()Landroid/widget/TextView;"));
        kPropertyArr[2] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QrCodeViewHolder.class), "qrCodeView", "getQrCodeView()Landroid/widget/ImageView;"));
        properties = kPropertyArr;
    }

    public void onBind(AttendeeQRCode obj) {
        AttendeeQRCode attendeeQRCode = obj;
        Intrinsics.checkNotNullParameter(attendeeQRCode, "data");
        TextView titleText = (TextView) this.titleView.getValue(this, properties[0]);
        QRCodeTicketInfo registration = attendeeQRCode.getRegistration();
        // A missing registration leaves title null, which selects the fallback caption on the next
        // line.
        String title = registration == null ? null : registration.getAttendeeName();
        // Falls back to a generic caption when there is no registration
        titleText.setText(title == null ? getContext().getString(com.brivivel.conference.R.string.qr_code) : title);
        TextView descriptionText = (TextView) this.descriptionView.getValue(this, properties[1]);
        QRCodeTicketInfo ticketInfo = attendeeQRCode.getRegistration();
        // With a registration, the ticket id and ticket name are joined by a line break and passed
        // as the format argument of ticket_id. For example, id A12 and name VIP give "A12" above
        // "VIP". Without a registration, description stays null and the scan message is shown
        // instead.
        String description = ticketInfo == null ? null : getContext().getString(com.brivivel.conference.R.string.ticket_id,
                ticketInfo.getTicketId() + "\n" + ticketInfo.getTicketName());
        descriptionText.setText(description == null ? getContext().getString(com.brivivel.conference.R.string.contact_scan_message) : description);
        RequestCreator creator = PicassoProviderKt.loadSafe(PicassoProvider.Companion.get(), attendeeQRCode.getUrl());
        // onlyScaleDown needs a resize: the code is capped at the largest bitmap side, as the photo loads are
        int maxSize = PhotoUtils.getMaxSupportedBitmapDimension();
        creator.resize(maxSize, maxSize);
        // centerInside keeps the whole code visible inside the square maxSize box without cropping
        // either side.
        creator.centerInside();
        // Images already smaller than maxSize keep their own size; only larger ones are shrunk to
        // fit.
        creator.onlyScaleDown();
        // With a null callback, neither a successful load nor a failed one is reported back to
        // this holder.
        creator.into((ImageView) this.qrCodeView.getValue(this, properties[2]), null);
    }
}
