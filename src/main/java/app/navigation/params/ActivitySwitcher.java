/*
 * Launches activities on behalf of an activity host, so screens that BaseSwitcher sends to a new
 * activity are started from this activity.
 */
package app.navigation.params;

import android.content.Intent;
import android.os.Bundle;

import com.brivivel.android.app.activities.base.BaseAppActivity;

public class ActivitySwitcher extends BaseSwitcher {
    public ActivitySwitcher(BaseAppActivity activity) {
        super(activity);
    }

    @Override
    public void launchActivity(Integer requestCode, Intent intent, Bundle options) {
        // A null request code means no result is expected, so the plain start is used; any number
        // goes to the activity's result callback.
        if (requestCode != null) {
            activity.startActivityForResult(intent, requestCode, options);
        } else {
            activity.startActivity(intent, options);
        }
    }
}
