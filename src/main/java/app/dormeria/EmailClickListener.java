/*
 * On click, sends an email through IntentUtils to the badge's email address, using the clicked
 * view's context; the address is read at click time from the attributes captured at construction.
 */
package app.dormeria;

import android.view.View;

import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.utils.IntentUtils;

public final class EmailClickListener implements View.OnClickListener {
    public final BadgeAttributes attributes;

    public EmailClickListener(BadgeAttributes attributes) {
        this.attributes = attributes;
    }

    @Override
    public void onClick(View v) {
        IntentUtils.sendEmail(v.getContext(), attributes.email());
    }
}
