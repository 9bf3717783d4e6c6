/*
 * Wraps a timeline image load into an ObservableOnSubscribe so an RxJava subscriber can wait for
 * the image. Each subscription starts one load into the given ImageView with a placeholder; the
 * Picasso callback signals the emitter, and disposing the subscription cancels the view's pending
 * request.
 */
package app.ui.helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxNotification;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class ImageLoadObservable implements ObservableOnSubscribe<RxNotification> {
    public final ImageView imageView;
    public final Context context;
    public final Uri uri;
    public final Drawable placeholder;

    public ImageLoadObservable(ImageView imageView, Context context, Uri uri, Drawable placeholder) {
        this.imageView = imageView;
        this.context = context;
        this.uri = uri;
        this.placeholder = placeholder;
    }

    @Override
    public void subscribe(ObservableEmitter<RxNotification> emitter) {
        // Registered before the load starts so a dispose at any later point also cancels the
        // request instead of leaving it running.
        emitter.setCancellable(new ImageCancelAction(imageView));
        // Success emits one notification then completes; failure emits an error, through the
        // callback bound to this emitter.
        Utils.loadTimelineImageOrDefault(context, uri, imageView, placeholder, new EmitterPicassoCallback(emitter));
    }
}
