/*
 * Shows one attendee mode as a checked text row, taking the title, check state and start icon from
 * the bound item.
 */
package app.attendees.list;

import android.view.View;
import android.widget.CheckedTextView;

import kotlin.jvm.internal.Intrinsics;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.fragments.attendees.AttendeeModeItem;

public final class AttendeeModeViewHolder extends BaseViewHolderKt<AttendeeModeItem> {
    public AttendeeModeViewHolder(View view) {
        super(view);
        // A null view throws NullPointerException here, but only after the base constructor has
        // already received it.
        Intrinsics.checkNotNullParameter(view, "itemView");
    }

    @Override
    public void onBind(AttendeeModeItem attendeeModeItem) {
        Intrinsics.checkNotNullParameter(attendeeModeItem, "data");
        CheckedTextView checkedTextView = (CheckedTextView) this.itemView;
        checkedTextView.setText(attendeeModeItem.getTitle());
        checkedTextView.setChecked(attendeeModeItem.getChecked());
        // The icon goes at the start edge, which is the left in left-to-right layouts and the
        // right in right-to-left ones; the zeros leave the other three edges empty.
        checkedTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(attendeeModeItem.getIconRes(), 0, 0, 0);
    }
}
