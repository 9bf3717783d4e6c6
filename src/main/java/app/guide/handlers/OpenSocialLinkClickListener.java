/*
 * On click, passes the stored url to IntentUtils.openBrowser, using the social details fragment's
 * activity as the context instead of the clicked view's context.
 */
package app.guide.handlers;

import android.view.View;

import com.brivivel.android.app.fragments.guide.SocialDetailsFragment;
import com.brivivel.android.app.utils.IntentUtils;

public final class OpenSocialLinkClickListener implements View.OnClickListener {

    public final SocialDetailsFragment fragment;
    public final String url;

    public OpenSocialLinkClickListener(SocialDetailsFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        IntentUtils.openBrowser(fragment.getActivity(), url);
    }
}
