/*
 * On click, opens the dialer through IntentUtils with the badge's phone number, using the clicked
 * view's context; the number is read at click time from the attributes captured at construction.
 */
package app.dormeria;

import android.view.View;

import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.utils.IntentUtils;

public final class PhoneClickListener implements View.OnClickListener {
    public final BadgeAttributes attributes;

    public PhoneClickListener(BadgeAttributes attributes) {
        this.attributes = attributes;
    }

    @Override
    public void onClick(View v) {
        IntentUtils.showDialer(v.getContext(), attributes.phone());
    }
}
