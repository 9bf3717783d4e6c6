/*
 * Captures an Activity together with a screen name and screen class, and on apply hands all three,
 * unchanged and in that order, to the supplied Logbook.Book's trackScreen call.
 */
package app.analytics.action;

import android.app.Activity;

import com.brivivel.android.app.analytics.Logbook;

public final class TrackScreenAction implements Logbook.Action {

    public final Activity activity;
    public final String screenName;
    public final String screenClass;

    public TrackScreenAction(Activity activity, String screenName, String screenClass) {
        this.activity = activity;
        this.screenName = screenName;
        this.screenClass = screenClass;
    }

    @Override
    public final void apply(Logbook.Book book) {
        book.trackScreen(activity, screenName, screenClass);
    }
}
