/*
 * Shows an emoji reaction on each registered video unit that is the main video, reading the
 * listeners from the shared EmojiReactionManager instance; the constructor argument is not kept.
 */
package app.chat.ui;

import com.zipow.videobox.confapp.VideoUnit;

import app.share.video.EmojiReactionManager;
import us.zoom.androidlib.util.IListener;

public class MainVideoUnitRunnable implements Runnable {
    public MainVideoUnitRunnable(VideoReactionHandler owner) {
    }

    public void run() {
        EmojiReactionManager manager = EmojiReactionManager.instance;
        for (IListener iListener : manager.videoListeners.b()) {
            // Every listener is cast to VideoUnit, so a listener of any other type would throw.
            VideoUnit videoUnit = (VideoUnit) iListener;
            if (videoUnit.isMainVideo()) {
                manager.showReaction(videoUnit);
            }
        }
    }
}
