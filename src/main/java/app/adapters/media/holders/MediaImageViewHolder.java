/*
 * Shows one media item's thumbnail in a list row. onBind asks Picasso, through loadSafe on the
 * shared provider, for the item's thumbnail URL and loads it into the bound image view. fit()
 * sizes the image to the view, and centerInside() keeps the whole picture visible inside it.
 */
package app.adapters.media.holders;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.adapters.media.MediaAdapterListItem;
import com.brivivel.android.app.utils.binding.ViewBinderKt;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.brivivel.android.app.utils.images.PicassoProviderKt;
import com.karumi.dexter.R;
import com.squareup.picasso.RequestCreator;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class MediaImageViewHolder extends BaseViewHolderKt<MediaAdapterListItem.MediaImageAdapterItem> {

    // Property references passed to the view binding delegates below
    public static final KProperty[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MediaImageViewHolder.class), "imageView",
                    "getImageView()Landroid/widget/ImageView;"))};

    public final ReadOnlyProperty imageView = ViewBinderKt.bindView(this, R.id.image);

    public MediaImageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(MediaAdapterListItem.MediaImageAdapterItem data) {
        RequestCreator creator = PicassoProviderKt.loadSafe(PicassoProvider.Companion.get(),
                data.getMedia().thumbnailUrl());
        // Picasso needs a target size before centerInside; fit() supplies it by waiting for the
        // view's measured size.
        creator.fit();
        // centerInside scales the image down to lie wholly within the view, keeping its aspect
        // ratio, unlike the video holder's centerCrop.
        creator.centerInside();
        creator.into((ImageView) imageView.getValue(this, delegatedProperties[0]), null);
    }
}
