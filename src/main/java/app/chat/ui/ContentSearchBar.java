package app.chat.ui;

import android.content.Context;
import android.widget.LinearLayout;

/** The bar above the chat lists that shows the keyword searched: opening it shows the contents found for it. */
public class ContentSearchBar extends LinearLayout {
    public String keyword;

    public ContentSearchBar(Context context) {
        super(context);
    }
}
