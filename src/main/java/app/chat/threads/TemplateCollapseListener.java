/*
 * Expands a collapsed template item on click. It shows the content layout and title and hides the
 * collapsed layout. It also sets collapsed to false on the given TemplateItem, so the flag matches
 * what is on screen. Only the layouts, title view and item are kept; clicking again while expanded
 * sets the same state.
 */
package app.chat.threads;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zipow.videobox.view.mm.MMMessageTemplateItemView;

import app.template.TemplateItem;

public class TemplateCollapseListener implements View.OnClickListener {
    public final LinearLayout contentLayout;
    public final LinearLayout collapsedLayout;
    public final TextView titleView;
    public final TemplateItem state;

    public TemplateCollapseListener(MMMessageTemplateItemView view, LinearLayout contentLayout, LinearLayout collapsedLayout,
                                    TextView titleView, TemplateItem state) {
        this.contentLayout = contentLayout;
        this.collapsedLayout = collapsedLayout;
        this.titleView = titleView;
        this.state = state;
    }

    @Override
    public void onClick(View view) {
        this.contentLayout.setVisibility(View.VISIBLE);
        this.collapsedLayout.setVisibility(View.GONE);
        this.titleView.setVisibility(View.VISIBLE);
        this.state.collapsed = false;
    }
}
