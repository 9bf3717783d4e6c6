package app.chat.message.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import app.chat.threads.ChatMessageItem;

import com.brivivel.zoom.R;
import com.zipow.videobox.view.ZMGifView;

/** A message row that shows a GIF from Giphy with its send, shuffle and cancel buttons. */
public abstract class GiphyMessageBaseView extends MessageContainerView {
    /** The GIF itself, drawn without a bubble. */
    public ZMGifView cardView;
    /** The row under the GIF with its buttons. */
    public View footerView;
    /** The reactions under the message. */
    public TextView reactionLabel;
    /** Size the GIF is loaded at, in pixels. */
    public int gifWidth;
    public int gifHeight;

    public GiphyMessageBaseView(Context context) {
        super(context);
        // The subclass looks its buttons up right after this constructor, so the layout goes in now.
        initView();
    }

    @Override
    public void initView() {
        boolean first = cardView == null && footerView == null;
        super.initView();
        if (first) {
            cardView = findViewById(R.id.imgGiphy);
            footerView = findViewById(R.id.panelGiphyFooter);
            reactionLabel = findViewById(R.id.txtReactionLabel);
            gifWidth = getResources().getDimensionPixelSize(R.dimen.zm_giphy_width);
            gifHeight = getResources().getDimensionPixelSize(R.dimen.zm_giphy_height);
        }
    }

    /** A GIF has no bubble behind it. */
    @Override
    public Drawable getMesageBackgroudDrawable() {
        return null;
    }

    public void setScreenName(String name) {
        if (screenNameView != null) {
            screenNameView.setText(name);
        }
    }

    /** Lists the message's reactions, emoji and count, in the reaction label. */
    public void setReactionLabels(ChatMessageItem message) {
        if (reactionLabel == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (app.chat.threads.EmojiReaction reaction : message.reactions) {
            if (text.length() > 0) {
                text.append("  ");
            }
            text.append(reaction.emoji).append(' ').append(reaction.count);
        }
        reactionLabel.setText(text);
    }
}
