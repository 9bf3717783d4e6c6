/*
 * On click, passes the stored phone number to IntentUtils.showDialer with the clicked view's
 * context.
 */
package app.guide.handlers;

import android.view.View;

import com.brivivel.android.app.utils.IntentUtils;

public final class DialPhoneClickListener implements View.OnClickListener {

    public final String phone;

    public DialPhoneClickListener(String phone) {
        this.phone = phone;
    }

    @Override
    public final void onClick(View v) {
        IntentUtils.showDialer(v.getContext(), phone);
    }
}
