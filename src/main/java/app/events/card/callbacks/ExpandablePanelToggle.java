/*
 * Sets a description holder's panel and its show-more layout to matching states without animation.
 * A panel that can expand but is not yet expanded is collapsed, with the show-more layout visible
 * at full alpha and the panel clickable. Any other panel is expanded, with the layout gone and the
 * panel not clickable.
 */
package app.events.card.callbacks;

import android.view.View;

import com.brivivel.android.app.adapters.events.card.delegates.BaseDescriptionViewHolder;

public final class ExpandablePanelToggle implements Runnable {

    public final BaseDescriptionViewHolder holder;

    public ExpandablePanelToggle(BaseDescriptionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.vExpandablePanel.isExpandable() && !holder.vExpandablePanel.isExpanded()) {
            holder.vShowMoreLayout.setVisibility(View.VISIBLE);
            holder.vShowMoreLayout.setAlpha(1.0f);
            holder.vExpandablePanel.collapse(false);
            holder.vExpandablePanel.setClickable(true);
        } else {
            holder.vExpandablePanel.expand(false);
            holder.vShowMoreLayout.setVisibility(View.GONE);
            holder.vExpandablePanel.setClickable(false);
        }
    }
}
