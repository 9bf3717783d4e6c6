/*
 * Runs when the reaction dialog's emoji panel stub inflates, handing the found panel to the dialog
 * and showing its blank view unless the dialog sits at its minimum height.
 */
package app.chat.threads;

import android.view.View;
import android.view.ViewStub;

import com.brivivel.zoom.R;
import com.zipow.videobox.view.mm.sticker.CommonEmojiPanelView;

public class EmojiPanelInflater implements ViewStub.OnInflateListener {
    public final ReactionEmojiDialog host;

    public EmojiPanelInflater(ReactionEmojiDialog host) {
        this.host = host;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        host.emojiPanel = (CommonEmojiPanelView) inflated.findViewById(R.id.reaction_emoji_panel_view);
        if (!host.atMinHeight) {
            host.blankView.setVisibility(View.VISIBLE);
        }
    }
}
