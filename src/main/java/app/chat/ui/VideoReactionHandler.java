package app.chat.ui;

import android.os.Handler;
import android.os.Looper;

import app.share.video.EmojiReactionManager;

/** Shows a received emoji reaction on the main video unit, once the units are laid out. */
public class VideoReactionHandler {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void onReactionReceived() {
        handler.post(new MainVideoUnitRunnable(this));
    }
}
