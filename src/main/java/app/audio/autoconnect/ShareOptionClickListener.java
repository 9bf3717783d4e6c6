/*
 * Handles a tap on one entry of a link menu shown by ConfJoinFragment. The tapped index picks an
 * item from options. Action 0 opens the link through ZMIMUtils.openUrl; action 1 passes it to
 * AndroidAppUtil.f and shows the link-copied toast.
 */
package app.audio.autoconnect;

import android.content.DialogInterface;
import android.widget.Toast;

import com.brivivel.zoom.R;
import com.zipow.videobox.util.ZMIMUtils;

import java.util.Objects;

import app.widget.ActionItem;
import app.widget.ItemList;
import us.zoom.androidlib.util.AndroidAppUtil;
import us.zoom.androidlib.util.StringUtil;

 public class ShareOptionClickListener implements DialogInterface.OnClickListener {
    public final ConfJoinFragment fragment;
    public final ItemList options;
    public final String link;

    public ShareOptionClickListener(ConfJoinFragment fragment, ItemList options, String link) {
        this.fragment = fragment;
        this.options = options;
        this.link = link;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The item at index which is cast to LinkMenuItem, so options must hold only that type.
        ActionItem menuItem = (ConfJoinFragment.LinkMenuItem) options.items.get(which);
        ConfJoinFragment fragment = this.fragment;
        String link = this.link;
        int shareRequestCode = ConfJoinFragment.shareRequestCode;
        // Throws NullPointerException right away if no fragment was supplied.
        Objects.requireNonNull(fragment);
        // Nothing happens for a null item or a link for which StringUtil.m returns true; actions
        // other than 0 and 1 are ignored.
        if (menuItem != null && !StringUtil.m(link)) {
            int action = menuItem.getAction();
            if (action == 0) {
                ZMIMUtils.openUrl(fragment.getContext(), link);
            } else if (action == 1) {
                AndroidAppUtil.f(fragment.getContext(), link);
                Toast.makeText(fragment.getContext(), fragment.getContext().getString(R.string.zm_msg_link_copied_to_clipboard_91380), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
