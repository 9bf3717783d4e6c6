package app.chat.message.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.chat.threads.MessageBubbleDrawable;

/** A message row that shows a file in its bubble. */
public abstract class FileMessageItemView extends BaseMessageView {

    public FileMessageItemView(Context context) {
        super(context);
    }

    @Override
    public Drawable getMesageBackgroudDrawable() {
        return new MessageBubbleDrawable(getContext(), 0, messageItem.groupedWithPrevious, !messageItem.isSelfMessage());
    }
}
