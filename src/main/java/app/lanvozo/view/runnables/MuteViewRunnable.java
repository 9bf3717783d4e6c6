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
    public final boolean microphoneEnabled;

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(videoView, "this$0");
        // GONE rather than INVISIBLE, so a hidden icon takes no layout space.
        videoView.getMuteView().setVisibility(microphoneEnabled ? View.GONE : View.VISIBLE);
    }

    public MuteViewRunnable(MyVideoView videoView, boolean microphoneEnabled) {
        this.videoView = videoView;
        this.microphoneEnabled = microphoneEnabled;
    }
}
