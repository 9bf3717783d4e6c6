/*
 * Same behavior as OpenSocialLinkClickListener: on click, the stored url goes to
 * IntentUtils.openBrowser with the social details fragment's activity as context.
 */
package app.guide.handlers;

import android.view.View;

import com.brivivel.android.app.fragments.guide.SocialDetailsFragment;
import com.brivivel.android.app.utils.IntentUtils;

public final class OpenSocialLinkClickListenerC implements View.OnClickListener {

    public final SocialDetailsFragment fragment;
    public final String url;

    public OpenSocialLinkClickListenerC(SocialDetailsFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        IntentUtils.openBrowser(fragment.getActivity(), url);
    }
}
