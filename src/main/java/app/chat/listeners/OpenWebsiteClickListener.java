/*
 * Click listener that opens the badge's website in a browser.
 */
package app.chat.listeners;

import android.view.View;

import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.utils.IntentUtils;

public final class OpenWebsiteClickListener implements View.OnClickListener {

    public final BadgeAttributes attributes;

    public OpenWebsiteClickListener(BadgeAttributes attributes) {
        this.attributes = attributes;
    }

    @Override
    public void onClick(View view) {
        // The website value is read at click time and passed unchanged; the view's context
        // launches the browser intent.
        IntentUtils.openBrowser(view.getContext(), attributes.website());
    }
}
