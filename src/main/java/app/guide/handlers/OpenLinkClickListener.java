/*
 * View click listener that opens the URL stored at construction in a browser through
 * IntentUtils.openBrowser; the fragment's activity is read at click time, so it can be null if the
 * fragment has been detached.
 */
package app.guide.handlers;

import android.view.View;

import com.brivivel.android.app.fragments.guide.SocialDetailsFragment;
import com.brivivel.android.app.utils.IntentUtils;

public final class OpenLinkClickListener implements android.view.View.OnClickListener {
    public final SocialDetailsFragment fragment;
    public final String url;

    public OpenLinkClickListener(SocialDetailsFragment fragment, String s) {
        this.fragment = fragment;
        this.url = s;
    }

    @Override
    public final void onClick(View view) {
        SocialDetailsFragment socialDetailsFragment = this.fragment;
        String s = this.url;
        IntentUtils.openBrowser(socialDetailsFragment.getActivity(), s);
    }

}
