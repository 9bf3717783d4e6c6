/*
 * A marker row in the message list that carries no message. It inflates the new-comment layout in
 * its constructor, ignores binding and context-menu calls, and returns null from getMessageItem.
 */
package app.chat.message.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import app.chat.threads.MessageItemView;
import app.chat.threads.ChatMessageItem;

import com.brivivel.zoom.R;

public class NewCommentBelowView extends MessageItemView {

    public NewCommentBelowView(Context context) {
        super(context);
        View.inflate(getContext(), R.layout.zm_message_below_new_comment, this);
    }

    @Override
    public void setMessageItem(ChatMessageItem message) {

    }

    @Override
    public ChatMessageItem getMessageItem() {
        return null;
    }

    @Override
    public void setContextMenuVisible(ChatMessageItem message, boolean visiable) {

    }

    /**
     * get coordinates of this view
     */
    @Override
    public Rect getMessageLocationOnScreen() {
        // The bounds are the top-left screen position plus width and height; at (10, 200) with
        // width 300 and height 48, the result is Rect(10, 200, 310, 248).
        int[] coordinates = new int[2];
        this.getLocationOnScreen(coordinates);

        return new Rect(coordinates[0], coordinates[1],
                coordinates[0] + this.getWidth(), coordinates[1] + this.getHeight());
    }
}
