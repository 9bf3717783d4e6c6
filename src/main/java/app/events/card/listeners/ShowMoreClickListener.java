/*
 * On click, expands the holder's panel with its default animation and fades the given view out
 * over 300 ms. It then makes the clicked view unclickable, so a second tap does not repeat the
 * expansion.
 */
package app.events.card.listeners;

import android.view.View;

import com.brivivel.android.app.adapters.events.card.delegates.BaseDescriptionViewHolder;
import com.brivivel.android.app.utils.AnimationUtils;

public final class ShowMoreClickListener implements View.OnClickListener {

    public final BaseDescriptionViewHolder holder;
    public final View view;

    public ShowMoreClickListener(BaseDescriptionViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        holder.vExpandablePanel.expand();
        AnimationUtils.fadeOut(view).setDuration(300L).start();
        v.setClickable(false);
    }
}
