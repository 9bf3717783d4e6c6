/*
 * Makes text a link, drawn in the template link color with no underline. A tap builds an
 * ACTION_SENDTO intent from the stored uri and passes it, with the tapped view's context, to
 * ActivityStartHelper.startActivityForeground.
 */
package app.text.spans;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.account.ui.AppContext2;

import com.brivivel.zoom.R;
import com.zipow.videobox.util.ActivityStartHelper;

public final class MailtoSpan extends ClickableSpan {

    public final String uri;

    public MailtoSpan(String uri) {
        this.uri = uri;
    }

    @Override
    public void onClick(View widget) {

        Intent sendTo = new Intent(Intent.ACTION_SENDTO, Uri.parse(uri));
        ActivityStartHelper.startActivityForeground(widget.getContext(), sendTo);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ContextCompat.getColor(AppContext2.getContext(), R.color.zm_template_link));
        ds.setUnderlineText(false);
    }
}
