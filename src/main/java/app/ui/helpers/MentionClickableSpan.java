/*
 * Clickable span that shows a user mention inside text and opens that attendee's content when
 * tapped. Its click routes the mention's ID through the activity's content switcher, and its
 * drawing overrides the default link style.
 */
package app.ui.helpers;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.model.timeline.attachment.MentionAttachment;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.AttendeeParams;
import com.brivivel.confa5qt0s.R;

public final class MentionClickableSpan extends ClickableSpan {
    public final BaseAppActivity activity;
    public final MentionAttachment attachment;

    public MentionClickableSpan(BaseAppActivity activity, MentionAttachment attachment) {
        this.activity = activity;
        this.attachment = attachment;
    }

    @Override
    public void onClick(View widget) {
        // The attendee is identified only by the attachment's ID; the rest of the attachment is
        // not used here.
        activity.contentSwitcher().switchContent(
                ContentTypes.ATTENDEE, AttendeeParams.create(attachment.getId())
        );
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The colour is resolved from resources at draw time, so theme or configuration changes
        // are picked up on redraw.
        ds.setColor(ContextCompat.getColor(activity, R.color.ocean_blue));
        // ClickableSpan underlines by default; turning it off, without calling super, leaves the
        // mention styled only by this colour.
        ds.setUnderlineText(false);
    }
}
