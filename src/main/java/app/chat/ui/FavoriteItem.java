package app.chat.ui;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/** An entry of the favorite contacts list: it has an id (the list keeps one entry per id) and makes its own row. */
public abstract class FavoriteItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public abstract String getId();

    /** The row of this entry, reusing convertView where it is one of its kind. */
    public abstract View getView(Context context, View convertView);
}
