package app.lanvozo.view.runnables;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.brivivel.lanvozo.view.MyVideoView;

/**
 * Shows or hides muteView according to the muted flag captured when the runnable was created.
 */
public final class MuteViewRunnable implements Runnable {

    public final MyVideoView videoView;
    public final boolean muted;

    @Override
    public final void run() {
        final MyVideoView this$0 = videoView;
        final boolean muted = this.muted;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // GONE rather than INVISIBLE, so a muted view takes no layout space.
        this$0.muteView.setVisibility(muted ? View.GONE : View.VISIBLE);
    }

    public MuteViewRunnable(MyVideoView videoView, boolean muted) {
        this.videoView = videoView;
        this.muted = muted;
    }
}
