/*
 * Binds one reminder item to a checked text row. The row shows the reminder's title resource and,
 * at its start edge, the reminder's icon tinted with the steel colour.
 */
package app.schedule.actions;

import android.view.View;
import android.widget.CheckedTextView;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.fragments.schedule.ReminderItem;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.confa5qt0s.R;

import androidx.core.content.ContextCompat;

public final class ReminderViewHolder extends BaseViewHolderKt<ReminderItem> {

    @Override
    public void onBind(ReminderItem data) {
        // The inflated root view must be a CheckedTextView, or binding throws ClassCastException.
        CheckedTextView itemView = (CheckedTextView) this.itemView;
        itemView.setText(data.getReminder().getTitleId());
        // The relative variant places the icon at the start edge: left in left-to-right layouts,
        // right in right-to-left ones. The drawable is sized to its intrinsic bounds, and passing
        // null clears the top, end and bottom slots.
        itemView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                Utils.tintedDrawable(itemView.getContext(), data.getReminder().getIconId(), ContextCompat.getColor(itemView.getContext(), R.color.steel)), 
                null, 
                null, 
                null);
    }

    public ReminderViewHolder(View itemView) {
        super(itemView);
    }
}
