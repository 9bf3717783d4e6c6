/*
 * Shows one player view mode as a checked text row. The title and icon come from the item's view
 * mode, and the check state comes from the item itself.
 */
package app.fragments.schedule.stream.listeners;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

import kotlin.jvm.internal.Intrinsics;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.fragments.schedule.stream.PlayerViewModeItem;
import com.brivivel.android.app.fragments.schedule.stream.ViewMode;

public final class PlayerViewModeViewHolder extends BaseViewHolderKt<PlayerViewModeItem> {
    public PlayerViewModeViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
    }

    @Override
    public void onBind(PlayerViewModeItem playerViewModeItem) {
        Intrinsics.checkNotNullParameter(playerViewModeItem, "data");
        CheckedTextView checkedTextView = (CheckedTextView) this.itemView;
        ViewMode mode = playerViewModeItem.getMode();
        // The title text is resolved through the row's context, so the mode can only give its text
        // once a view exists.
        Context context = checkedTextView.getContext();
        // If the view has no context, this throws NullPointerException instead of passing null to
        // the mode.
        Intrinsics.checkNotNullExpressionValue(context, "context");
        checkedTextView.setText(mode.getTitleText(context));
        checkedTextView.setChecked(playerViewModeItem.getChecked());
        // The mode's drawable goes at the start edge, which is the left in left-to-right layouts;
        // the zeros leave the other three edges empty.
        checkedTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(playerViewModeItem.getMode().getDrawableId(), 0, 0, 0);
    }
}
