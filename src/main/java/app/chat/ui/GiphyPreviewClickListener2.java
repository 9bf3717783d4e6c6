/*
 * Handles a click in the GIPHY preview by walking from the preview's callback to its sticker input
 * view. When that view has a listener, it switches the MeetingFragment2 input mode based on
 * whether the fragment's input panel is visible.
 */
package app.chat.ui;

import android.view.View;

import app.audio.autoconnect.MeetingFragment2;
import app.chat.ui.threads.sticker.GiphyPreviewCallback;
import com.zipow.videobox.view.GiphyPreviewView;
import com.zipow.videobox.view.mm.sticker.StickerInputView;

public class GiphyPreviewClickListener2 implements View.OnClickListener {
    public final GiphyPreviewView preview;

    public GiphyPreviewClickListener2(GiphyPreviewView giphyPreviewView) {
        this.preview = giphyPreviewView;
    }

    public void onClick(View view) {
        // The casts below assume the callback is a GiphyPreviewCallback and the listener a
        // MeetingFragment2; anything else throws ClassCastException.
        GiphyPreviewView.c_2 callback = this.preview.k0;
        if (callback != null) {
            StickerInputView stickerInputView = ((GiphyPreviewCallback) callback).inputView;
            StickerInputView.a inputListener = stickerInputView.l0;
            if (inputListener != null) {
                // q0 is set to 3 only when a listener exists, before the mode changes.
                stickerInputView.q0 = 3;
                MeetingFragment2 meetingFragment2 = (MeetingFragment2) inputListener;
                // A visible panel gives mode 0, otherwise mode 1. The mode is stored on the
                // fragment first and then applied.
                int inputMode = 1;
                if (meetingFragment2.inputPanel.getVisibility() == View.VISIBLE) {
                    inputMode = 0;
                }
                meetingFragment2.inputMode = inputMode;
                meetingFragment2.showInputMode(inputMode);
            }
        }
    }
}
