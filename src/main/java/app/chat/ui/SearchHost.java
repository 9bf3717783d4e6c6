package app.chat.ui;

import android.app.Activity;

/** A view with a search button that opens the search of the activity it sits in. */
public class SearchHost {
    public Activity hostActivity;

    public SearchHost(Activity hostActivity) {
        this.hostActivity = hostActivity;
    }
}
