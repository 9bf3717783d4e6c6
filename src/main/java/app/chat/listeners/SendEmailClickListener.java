/*
 * Click listener that starts an email to the badge's address through IntentUtils.
 */
package app.chat.listeners;

import android.view.View;

import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.utils.IntentUtils;

public final class SendEmailClickListener implements View.OnClickListener {

    public final BadgeAttributes attributes;

    public SendEmailClickListener(BadgeAttributes attributes) {
        this.attributes = attributes;
    }

    @Override
    public void onClick(View view) {
        // The email value is read at click time and passed as is; the view's context launches the
        // intent.
        IntentUtils.sendEmail(view.getContext(), attributes.email());
    }
}
