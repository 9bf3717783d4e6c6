/*
 * Turns an item's image URL string into a Uri each time get() is called, so the URL is read at
 * that moment and not at construction.
 */
package app.images;

import android.net.Uri;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.ContainsImage;

public final class ImageUriSupplier implements Supplier {

    public final ContainsImage image;

    public ImageUriSupplier(ContainsImage containsImage) {
        this.image = containsImage;
    }

    @Override // androidx.core.util.Supplier
    public final Object get() {
        return Uri.parse(this.image.getImageUrl());
    }
}
