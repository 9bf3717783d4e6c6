/*
 * Accepts a URL when it is null or empty, or when ImageUploader recognises it as an uploaded image
 * URL. A single shared INSTANCE is used because the predicate holds no state.
 */
package app.settings.callbacks;

import android.text.TextUtils;

import com.brivivel.android.app.utils.images.ImageUploader;

import io.reactivex.rxjava3.functions.Predicate;

public final class ImageUrlPredicate implements Predicate<String> {

    public static final ImageUrlPredicate INSTANCE = new ImageUrlPredicate();

    @Override
    public final boolean test(String url) {
        return TextUtils.isEmpty(url) || ImageUploader.isUploadedImageUrl(url);
    }
}
