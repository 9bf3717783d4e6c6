package app.social.callbacks;

import com.brivivel.android.app.utils.social.FacebookHelper;
import com.facebook.GraphRequest;

/**
 * Holds the helper for a graph request callback; no callback method is declared here.
 */
public final class FacebookRequestCallback implements GraphRequest.d {

    public final FacebookHelper helper;

    public FacebookRequestCallback(FacebookHelper helper) {
        this.helper = helper;
    }
}
