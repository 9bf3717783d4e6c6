package app.lanvozo.view.runnables;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.brivivel.lanvozo.view.MyVideoView;

/**
 * Shows or hides muteView according to the flag captured when the runnable was created: MyVideoView passes
 * whether the microphone is on, so the mute icon is hidden while it is on.
 */
public final class MuteViewRunnable implements Runnable {

    public final MyVideoView videoView;
    public final boolean muted;

    @Override
    public final void run() {
        final MyVideoView this$0 = videoView;
        final boolean muted = this.muted;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // GONE rather than INVISIBLE, so a hidden icon takes no layout space.
        this$0.getMuteView().setVisibility(muted ? View.GONE : View.VISIBLE);
    }

    public MuteViewRunnable(MyVideoView videoView, boolean muted) {
        this.videoView = videoView;
        this.muted = muted;
    }
}
