/*
 * Shared holder base that binds a description string into an expandable panel. The panel is hidden
 * when there is no text; otherwise the text is set and an ExpandablePanelToggle for this holder is
 * posted to run later.
 */
package com.brivivel.android.app.adapters.events.card.delegates;

import com.brivivel.android.app.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.events.card.callbacks.ExpandablePanelToggle;

import butterknife.BindView;

import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;
import com.brivivel.android.app.widget.ExpandablePanel;

public abstract class BaseDescriptionViewHolder<Data> extends AbstractItemViewHolder<Data> {
    @BindView(R.id.expandable_text)
    public TextView vDescription;

    @BindView(R.id.expandable_layout_show_more)
    public View vShowMoreLayout;

    @BindView(R.id.expandable_layout)
    public ExpandablePanel vExpandablePanel;

    public BaseDescriptionViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Null and empty strings both count as empty for TextUtils.isEmpty and hide the whole panel.
     */
    public void bindDescriptionView(String description) {
        if (TextUtils.isEmpty(description)) {
            vExpandablePanel.setVisibility(View.GONE);
        } else {
            vExpandablePanel.setVisibility(View.VISIBLE);
            vDescription.setText(description);
            // View.post queues the toggle instead of running it now, so it runs after this bind
            // has already set the new text.
            vExpandablePanel.post(new ExpandablePanelToggle(this));
        }
    }
}
