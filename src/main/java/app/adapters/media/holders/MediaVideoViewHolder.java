/*
 * Shows a video item as a thumbnail plus its duration. onBind loads the thumbnail URL through
 * Picasso, fitted and center-cropped so it fills the image view. It then writes getDuration,
 * formatted by TimeUtils.durationToString, into the duration label. The two delegates are read
 * with indices 0 and 1 of delegatedProperties.
 */
package app.adapters.media.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.adapters.media.MediaAdapterListItem;
import com.brivivel.android.app.utils.TimeUtils;
import com.brivivel.android.app.utils.binding.ViewBinderKt;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.brivivel.android.app.utils.images.PicassoProviderKt;
import com.karumi.dexter.R;
import com.squareup.picasso.RequestCreator;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class MediaVideoViewHolder extends BaseViewHolderKt<MediaAdapterListItem.MediaVideoAdapterItem> {

    // Property references passed to the view binding delegates below
    public static final KProperty[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MediaVideoViewHolder.class), "imageView",
                    "getImageView()Landroid/widget/ImageView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MediaVideoViewHolder.class), "videoDurationTextView",
                    "getVideoDurationTextView()Landroid/widget/TextView;"))};

    public final ReadOnlyProperty imageView = ViewBinderKt.bindView(this, R.id.image);
    public final ReadOnlyProperty videoDurationTextView =
            ViewBinderKt.bindView(this, com.brivivel.confa5qt0s.R.id.text_video_duration);

    public MediaVideoViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(MediaAdapterListItem.MediaVideoAdapterItem data) {
        RequestCreator creator = PicassoProviderKt.loadSafe(PicassoProvider.Companion.get(),
                data.getMedia().thumbnailUrl());
        creator.fit();
        // centerCrop fills the whole view and cuts off whatever exceeds its aspect ratio. Picasso
        // requires a target size for it, which the preceding fit() provides.
        creator.centerCrop();
        creator.into((ImageView) imageView.getValue(this, delegatedProperties[0]), null);

        ((TextView) videoDurationTextView.getValue(this, delegatedProperties[1]))
                .setText(TimeUtils.durationToString(data.getMedia().getDuration()));
    }
}
