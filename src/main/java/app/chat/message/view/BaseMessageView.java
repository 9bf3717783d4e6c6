package app.chat.message.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.chat.threads.MessageItemView;
/** A message row whose content part is inflated into the bubble by the subclass. */
public abstract class BaseMessageView extends MessageItemView {

    public BaseMessageView(Context context) {
        super(context);
    }
}
