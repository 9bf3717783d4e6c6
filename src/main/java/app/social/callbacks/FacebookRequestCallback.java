package app.social.callbacks;

import com.brivivel.android.app.utils.social.FacebookHelper;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

/**
 * The callback of the Facebook me-request: hands the profile, or the error, to the helper.
 */
public final class FacebookRequestCallback implements GraphRequest.GraphJSONObjectCallback {

    public final FacebookHelper helper;

    public FacebookRequestCallback(FacebookHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onCompleted(JSONObject data, GraphResponse response) {
        helper.onMeResponse(data, response);
    }
}
