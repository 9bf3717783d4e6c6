/*
 * Makes text a link in the template link color with no underline. A tap passes the stored url to
 * openLink on the shared SipCallManager instance.
 */
package app.text.spans;

import androidx.core.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.account.ui.AppContext2;
import app.sip.ui.SipCallManager;

import com.brivivel.zoom.R;

public final class TextLinkSpan extends ClickableSpan {

    public final String url;

    public TextLinkSpan(String url) {
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        SipCallManager.getInstance().openLink(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ContextCompat.getColor(AppContext2.getContext(), R.color.zm_template_link));
        ds.setUnderlineText(false);
    }
}
