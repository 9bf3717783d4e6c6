/*
 * Callable that loads the photo at the send fragment's mPhotoUri through PhotoUtils.fromUri when
 * it is invoked.
 */
package app.chat.post.text;

import com.brivivel.android.app.fragments.create_post.SendMessageFragment;
import com.brivivel.android.app.utils.PhotoUtils;

import java.util.concurrent.Callable;

public final class LoadPhotoCallable implements Callable {
    public final SendMessageFragment fragment;

    public LoadPhotoCallable(SendMessageFragment sendMessageFragment) {
        this.fragment = sendMessageFragment;
    }

    @Override
    public final Object call() {
        // The URI is read when call runs, not when the callable is built, so a later change to
        // mPhotoUri is used.
        return PhotoUtils.fromUri(this.fragment.mPhotoUri, 4096);
    }
}
