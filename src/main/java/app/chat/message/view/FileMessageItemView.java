package app.chat.message.view;

import android.content.Context;
import android.graphics.drawable.Drawable;


/** A message row that shows a file: name, size, transfer progress. */
public abstract class FileMessageItemView extends BaseMessageView {

    public FileMessageItemView(Context context) {
        super(context);
    }
}
