/*
 * Closes the soft keyboard, opens the searched-content screen with the bar's current keyword, and
 * then records an open-search tracking event.
 */
package app.chat.ui;

import android.view.View;

import app.chat.threads.SearchedContentFragment;

import com.zipow.videobox.ptapp.ZoomLogEventTracking;

import us.zoom.androidlib.util.UIUtil;

public class SearchOpenClickListener implements View.OnClickListener {

    public final ContentSearchBar host;

    public SearchOpenClickListener(ContentSearchBar host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        UIUtil.closeSoftKeyboard(host.getContext(), view);
        SearchedContentFragment.showAsActivity(host.getContext(), false, host.keyword);
        ZoomLogEventTracking.eventTrackOpenSearchedContent();
    }
}
