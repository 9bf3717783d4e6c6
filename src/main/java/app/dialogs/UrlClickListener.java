/*
 * Forwards a link tap in the real-name dialog's message to ZMWebPageUtil.startWebPage, passing the
 * dialog fragment, the URL and the link content.
 */
package app.dialogs;

import android.view.View;

import com.zipow.videobox.util.ZMWebPageUtil;

import us.zoom.androidlib.util.ZMHtmlUtil;

public class UrlClickListener implements ZMHtmlUtil.OnURLSpanClickListener {

    public final RealNameDialog dialog;

    public UrlClickListener(RealNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(View widget, String url, String content) {
        ZMWebPageUtil.startWebPage(dialog, url, content);
    }
}
