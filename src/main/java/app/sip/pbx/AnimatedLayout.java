package app.sip.pbx;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A layout that moves its content between positions with an animation; ViewHolderEvaluator works
 * out the positions in between.
 */
public class AnimatedLayout extends FrameLayout {
    /** The lowest z the content goes to. */
    public int zLimit;

    public AnimatedLayout(Context context) {
        super(context);
    }

    /** A position of the content. */
    public class AnimatedState {
        public int x;
        public int y;
        public int z;
    }
}
