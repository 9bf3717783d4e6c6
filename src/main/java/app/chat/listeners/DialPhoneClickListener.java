/*
 * Click listener that opens the dialer with the phone number from a badge's attributes.
 */
package app.chat.listeners;

import android.view.View;

import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.utils.IntentUtils;

public final class DialPhoneClickListener implements View.OnClickListener {

    public final BadgeAttributes badgeAttributes;

    public DialPhoneClickListener(BadgeAttributes badgeAttributes) {
        this.badgeAttributes = badgeAttributes;
    }

    @Override
    public void onClick(View view) {
        // The number is read when clicked, and the clicked view supplies the context for the
        // dialer intent.
        IntentUtils.showDialer(view.getContext(), badgeAttributes.phone());
    }
}
