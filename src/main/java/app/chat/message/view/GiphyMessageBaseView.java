package app.chat.message.view;

import android.content.Context;
import android.graphics.drawable.Drawable;


/** A message row that shows a GIF from Giphy with its send, shuffle and cancel buttons. */
public abstract class GiphyMessageBaseView extends MessageContainerView {

    public GiphyMessageBaseView(Context context) {
        super(context);
    }
}
