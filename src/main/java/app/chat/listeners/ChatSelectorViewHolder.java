/*
 * Binds a chat selector menu item to a single CheckedTextView row, setting its title and a start
 * icon tinted with the steel colour.
 */
package app.chat.listeners;

import android.view.View;
import android.widget.CheckedTextView;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.fragments.chat.ChatSelectorItem;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.confa5qt0s.R;

import androidx.core.content.ContextCompat;

public final class ChatSelectorViewHolder extends BaseViewHolderKt<ChatSelectorItem> {

    public ChatSelectorViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(ChatSelectorItem data) {
        // The cast fails with ClassCastException unless the inflated row's root view is a
        // CheckedTextView.
        final CheckedTextView rootView = (CheckedTextView) this.itemView;
        rootView.setText(data.getTitleId());
        // Relative placement puts the icon at the start edge, which mirrors in right-to-left
        // layouts; the three nulls clear any top, end or bottom drawable left from an earlier
        // bind.
        rootView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                Utils.tintedDrawable(
                        rootView.getContext(),
                        data.getIconId(),
                        ContextCompat.getColor(rootView.getContext(), R.color.steel)
                ),
                null, null, null
        );
    }
}
