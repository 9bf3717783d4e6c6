/*
 * Function that combines upstream ImageDimensions with the send fragment's photo URI into a photo
 * Attachment. It takes the same value type that BitmapDimensionsFunction and
 * UnknownDimensionsFunction return.
 */
package app.chat.post.text;

import com.brivivel.android.app.fragments.create_post.SendMessageFragment;
import com.brivivel.android.app.model.media.ImageDimensions;
import com.brivivel.android.app.model.timeline.attachment.Attachment;

import io.reactivex.rxjava3.functions.Function;

public final class PhotoAttachmentFunction implements Function {
    public final SendMessageFragment fragment;

    public PhotoAttachmentFunction(SendMessageFragment sendMessageFragment) {
        this.fragment = sendMessageFragment;
    }

    @Override
    public final Object apply(Object object) {
        ImageDimensions dimensions = (ImageDimensions) object;
        // mPhotoUri is read when the function is applied and stored as a string in the attachment.
        return Attachment.photo(this.fragment.mPhotoUri.toString(), dimensions);
    }
}
