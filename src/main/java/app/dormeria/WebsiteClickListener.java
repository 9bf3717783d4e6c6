/*
 * Opens the badge's website on click, either through BrowserUtils or through IntentUtils, chosen
 * by the useInAppBrowser flag given at construction.
 */
package app.dormeria;

import android.view.View;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.utils.BrowserUtils;
import com.brivivel.android.app.utils.IntentUtils;

public final class WebsiteClickListener implements View.OnClickListener {
    public final Boolean useInAppBrowser;
    public final BaseAppActivity activity;
    public final BadgeAttributes attributes;

    public WebsiteClickListener(Boolean useInAppBrowser, BaseAppActivity activity, BadgeAttributes attributes) {
        this.useInAppBrowser = useInAppBrowser;
        this.activity = activity;
        this.attributes = attributes;
    }

    @Override
    public void onClick(View v) {
        // useInAppBrowser is unboxed here, so a null flag throws on click.
        if (useInAppBrowser) {
            BrowserUtils.openBrowser(activity, -1, attributes.website());
        } else {
            // This branch uses the clicked view's context rather than the stored activity.
            IntentUtils.openBrowser(v.getContext(), attributes.website());
        }
    }

}
