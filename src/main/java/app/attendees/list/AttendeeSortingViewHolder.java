/*
 * Shows one sort option as a checked text row, taking its title and check state from the bound
 * item; unlike the mode row, it sets no icon.
 */
package app.attendees.list;

import android.view.View;
import android.widget.CheckedTextView;

import kotlin.jvm.internal.Intrinsics;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.fragments.attendees.AttendeeSortingItem;

public final class AttendeeSortingViewHolder extends BaseViewHolderKt<AttendeeSortingItem> {
    public AttendeeSortingViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
    }

    @Override
    public void onBind(AttendeeSortingItem attendeeSortingItem) {
        Intrinsics.checkNotNullParameter(attendeeSortingItem, "data");
        // The bottom menu layout must have a CheckedTextView as its root; any other root type
        // throws ClassCastException.
        CheckedTextView checkedTextView = (CheckedTextView) this.itemView;
        checkedTextView.setText(attendeeSortingItem.getTitle());
        checkedTextView.setChecked(attendeeSortingItem.getChecked());
    }
}
