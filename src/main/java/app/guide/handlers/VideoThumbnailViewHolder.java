/*
 * View holder that shows a video's high-resolution thumbnail, built like the media image holder.
 * The image view comes from a lazily bound delegate read with the imageView property reference in
 * viewProperties. Each bind loads the thumbnail with Picasso, fit and centered inside, with one
 * placeholder drawable for both loading and errors.
 */
package app.guide.handlers;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.model.media.MediaVideo;
import com.brivivel.android.app.utils.binding.ViewBinderKt;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.brivivel.android.app.utils.images.PicassoProviderKt;
import com.brivivel.confa5qt0s.R;
import com.squareup.picasso.RequestCreator;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class VideoThumbnailViewHolder extends BaseViewHolderKt<MediaVideo> {

    public final ReadOnlyProperty imageView$delegate = ViewBinderKt.bindView(this, R.id.media_image_view);

    @Override
    public void onBind(MediaVideo item) {
        RequestCreator creator = PicassoProviderKt.loadSafe(PicassoProvider.Companion.get(), item.thumbnailHiResUrl());
        creator.fit();
        creator.centerInside();
        creator.placeholder(R.drawable.placeholder_organization);
        creator.error(R.drawable.placeholder_organization);
        // With a null callback the load result is not observed here, and a failed load simply
        // shows the error drawable.
        creator.into((ImageView) imageView$delegate.getValue(this, viewProperties[0]), null);
    }

    public VideoThumbnailViewHolder(View itemView) {
        super(itemView);
    }

    public static final KProperty[] viewProperties = { Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VideoThumbnailViewHolder.class), "imageView", "getImageView()Landroid/widget/ImageView;")) };
}
