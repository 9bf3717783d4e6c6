package app.sip.pbx;

import android.media.MediaPlayer;

import com.zipow.videobox.view.sip.PhonePBXListCoverView;

/**
 * MediaPlayer error listener that ignores the view it is built with and returns false, so by
 * MediaPlayer's contract the completion listener is then called.
 */
public class PlaybackErrorListener implements MediaPlayer.OnErrorListener {

    public PlaybackErrorListener(PhonePBXListCoverView phonePBXListCoverView) {
    }

    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }
}
