/*
 * On click, passes the owning view's current message item back into its setMessageItem, so the
 * work of a fresh bind runs again for the same item.
 */
package app.chat.message.view;

import android.view.View;

import app.chat.threads.MessageItemView;

public class ResendClickListener implements View.OnClickListener {
    public final MessageItemView owner;

    public ResendClickListener(MessageItemView timelineItemView) {
        owner = timelineItemView;
    }

    @Override
    public void onClick(View v) {
        owner.setMessageItem(owner.messageItem);
    }
}
