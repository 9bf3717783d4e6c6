package app.share.video;

import android.widget.FrameLayout;

/** The share view whose two indicator images hide with an animation (ViewHideAnimationListener). */
public class ShareAnimationHost extends FrameLayout {
    public ShareAnimationHost(android.content.Context context) {
        super(context);
    }
}
