/*
 * Makes a stretch of text tap to open a chat with an address-book contact, and draws it white with
 * no underline. onClick walks down the context wrapper chain from the tapped view to the first
 * ZMActivity, then passes that activity and the address-book buddy to ChatOpener.
 */
package app.text.spans;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import app.account.ui.AppContext2;
import app.account.ui.ChatOpener;

import com.brivivel.zoom.R;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.view.IMAddrBookItem;

import us.zoom.androidlib.app.ZMActivity;

public final class BuddyChatSpan extends ClickableSpan {

    public final ZoomBuddy buddy;
    public final ZoomBuddy addressBookBuddy;
    public final String jid;

    public BuddyChatSpan(ZoomBuddy buddy, String jid, ZoomBuddy addressBookBuddy) {
        this.buddy = buddy;
        this.jid = jid;
        this.addressBookBuddy = addressBookBuddy;
    }

    @Override
    public void onClick(View widget) {

        // A tap does nothing when there is no buddy or when the buddy's JID equals the span's jid;
        // TextUtils.equals treats two nulls as equal.
        if (buddy != null && !TextUtils.equals(buddy.getJid(), jid)) {
            Context context = widget.getContext();
            // Unwraps ContextWrapper layers one at a time; if the chain ends without a ZMActivity,
            // the loop exits and no chat opens.
            while (context instanceof ContextWrapper) {
                if (context instanceof ZMActivity) {
                    ChatOpener.openChat(
                            (ZMActivity) context,
                            IMAddrBookItem.f(addressBookBuddy),
                            false,
                            0);
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ContextCompat.getColor(AppContext2.getContext(), R.color.zm_white));
        ds.setUnderlineText(false);
    }
}
