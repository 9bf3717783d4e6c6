/*
 * Converts an image upload result into a photo attachment that pairs the uploaded image URL with
 * the dimensions of the photo given at construction.
 */
package app.timeline.rx;

import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.model.timeline.attachment.PhotoAttachment;
import com.brivivel.android.app.utils.images.ImageUploadResult;

import io.reactivex.rxjava3.functions.Function;

public final class PhotoAttachmentMapper implements Function<ImageUploadResult, Attachment> {

    /**
     * Supplies only its dimensions; the URL always comes from the upload result.
     */
    public final PhotoAttachment photo;

    public PhotoAttachmentMapper(PhotoAttachment photo) {

        this.photo = photo;
    }

    @Override
    public Attachment apply(ImageUploadResult imageUploadResult) {
        return Attachment.photo(
                imageUploadResult.getUploadedImageUrl(),
                photo.getDimensions()
        );
    }
}
