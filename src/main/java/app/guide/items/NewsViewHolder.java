/*
 * Binds one news row: the article title and content snippet are turned from HTML into spanned
 * text, and the item's image URL is loaded into the photo view through Picasso. The three views
 * are looked up lazily through bound properties. Their descriptors in delegatedProperties are
 * indexed photo 0, title 1 and description 2, and the getValue calls rely on that order.
 */
package app.guide.items;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.adapters.guide.NewsItem;
import com.brivivel.android.app.utils.binding.ViewBinderKt;
import com.brivivel.android.app.utils.html.HtmlText;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.brivivel.android.app.utils.images.PicassoProviderKt;
import com.brivivel.confa5qt0s.R;
import com.squareup.picasso.RequestCreator;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class NewsViewHolder extends BaseViewHolderKt<NewsItem> {

    public static final KProperty[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewsViewHolder.class), "photoImageView", "getPhotoImageView()Landroid/widget/ImageView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewsViewHolder.class), "titleTextView", "getTitleTextView()Landroid/widget/TextView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewsViewHolder.class), "descriptionTextView", "getDescriptionTextView()Landroid/widget/TextView;"))
    };

    public final ReadOnlyProperty photoImageView = ViewBinderKt.bindView(this, R.id.photo_image_view);
    public final ReadOnlyProperty titleTextView = ViewBinderKt.bindView(this, com.karumi.dexter.R.id.title);
    public final ReadOnlyProperty descriptionTextView = ViewBinderKt.bindView(this, R.id.description);

    public NewsViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(NewsItem item) {
        NewsItem data = item;
        ((TextView)titleTextView.getValue(this, delegatedProperties[1])).setText(new HtmlText(data.getArticle().getTitle()).asSpanned());
        TextView descriptionView = (TextView)descriptionTextView.getValue(this, delegatedProperties[2]);
        // The description is hidden when the snippet is blank; the text is set
        // either way.
        descriptionView.setVisibility(TextUtils.isEmpty(data.getArticle().getContentSnippet()) || StringsKt.isBlank(data.getArticle().getContentSnippet()) ? View.GONE : View.VISIBLE);
        descriptionView.setText(new HtmlText(data.getArticle().getContentSnippet()).asSpanned());
        // Builds a request on the shared Picasso instance from PicassoProvider for the item's
        // image URL.
        RequestCreator creator = PicassoProviderKt.loadSafe(PicassoProvider.Companion.get(), data.getImageUrl());
        // The same news drawable serves as both placeholder and error image, so a failed load
        // looks the same as a pending one.
        creator.placeholder(R.drawable.ic_placeholder_news);
        creator.error(R.drawable.ic_placeholder_news);
        // fit scales the image to the target view's measured size, which makes Picasso wait until
        // the view has been laid out.
        creator.fit();
        // With a null callback, nothing is told about success or failure. Picasso cancels any
        // earlier request aimed at the same image view, so a recycled row shows only its latest
        // image.
        creator.into((ImageView)photoImageView.getValue(this, delegatedProperties[0]), null);
    }
}
