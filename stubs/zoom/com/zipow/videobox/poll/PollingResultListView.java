/** Stand-in for the Zoom SDK class com.zipow.videobox.poll.PollingResultListView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.poll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of poll results: shows the items of its adapter f. */
public class PollingResultListView extends ListView {
    public final app.polling.PollingResultAdapter f;

    public PollingResultListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        f = new app.polling.PollingResultAdapter(context);
        setAdapter(f);
    }
}
