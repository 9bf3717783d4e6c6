/*
 * On click, passes the stored url to IntentUtils.openBrowser with the clicked view's context.
 */
package app.guide.handlers;

import android.view.View;

import com.brivivel.android.app.utils.IntentUtils;

public final class OpenLinkClickListener2 implements View.OnClickListener {

    public final String url;

    public OpenLinkClickListener2(String url) {
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        IntentUtils.openBrowser(v.getContext(), url);
    }
}
