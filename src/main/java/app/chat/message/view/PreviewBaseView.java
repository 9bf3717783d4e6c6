package app.chat.message.view;

import android.content.Context;
import android.graphics.drawable.Drawable;


/** A message row that shows a preview of an attachment. */
public abstract class PreviewBaseView extends BaseMessageView {

    public PreviewBaseView(Context context) {
        super(context);
    }
}
