package app.sip.pbx;

import android.media.MediaPlayer;

import com.zipow.videobox.view.sip.PhonePBXListCoverView;

/**
 * On playback completion, clears queued messages of what 1 from T0, seeks P0 back to position 0,
 * then passes the view to the static PhonePBXListCoverView.e.
 */
public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final PhonePBXListCoverView view;

    public PlaybackCompletionListener(PhonePBXListCoverView phonePBXListCoverView) {
        view = phonePBXListCoverView;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        view.T0.removeMessages(1);
        view.P0.seekTo(0);
        PhonePBXListCoverView.e(view);
    }
}
