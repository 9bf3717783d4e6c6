package app.camera.crop;

import com.brivivel.android.app.fragments.camera.ImageCropFragment;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Holds the crop fragment it was created for; it declares no callback methods of its own.
 */
public final class CropImageListener implements CropImageView.d {

    public final ImageCropFragment fragment;

    public CropImageListener(ImageCropFragment fragment) {
        this.fragment = fragment;
    }
}
