package app.chat.ui.threads.sticker;

import com.zipow.videobox.view.GiphyPreviewView;
import com.zipow.videobox.view.mm.sticker.StickerInputView;

/** The Giphy preview's callback into the sticker input it belongs to. */
public class GiphyPreviewCallback implements GiphyPreviewView.c_2 {
    public final StickerInputView inputView;

    public GiphyPreviewCallback(StickerInputView inputView) {
        this.inputView = inputView;
    }
}
