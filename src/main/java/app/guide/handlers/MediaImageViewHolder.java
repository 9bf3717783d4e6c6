/*
 * View holder that shows a media image's high-resolution thumbnail. The image view is bound lazily
 * through a delegate that is read with the imageView property reference stored in viewProperties.
 * Each bind starts a Picasso load scaled to fit inside the view, with one placeholder drawable
 * used both while loading and on error.
 */
package app.guide.handlers;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.model.media.MediaImage;
import com.brivivel.android.app.utils.binding.ViewBinderKt;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.brivivel.android.app.utils.images.PicassoProviderKt;
import com.brivivel.confa5qt0s.R;
import com.squareup.picasso.RequestCreator;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class MediaImageViewHolder extends BaseViewHolderKt<MediaImage> {

    /**
     * The delegate resolves the view with id media_image_view from the item view. It is read
     * through getValue with viewProperties[0], which must describe the imageView property.
     */
    public final ReadOnlyProperty imageView$delegate = ViewBinderKt.bindView(this, R.id.media_image_view);

    @Override
    public void onBind(MediaImage item) {
        RequestCreator creator = PicassoProviderKt.loadSafe(PicassoProvider.Companion.get(), item.thumbnailHiResUrl());
        creator.fit();
        creator.centerInside();
        creator.placeholder(R.drawable.placeholder_organization);
        creator.error(R.drawable.placeholder_organization);
        creator.into((ImageView) imageView$delegate.getValue(this, viewProperties[0]), null);
    }

    public MediaImageViewHolder(View itemView) {
        super(itemView);
    }

    public static final KProperty[] viewProperties = { Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MediaImageViewHolder.class), "imageView", "getImageView()Landroid/widget/ImageView;")) };
}
