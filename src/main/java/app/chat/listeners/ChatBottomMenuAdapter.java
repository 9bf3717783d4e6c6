/*
 * Adapter for the chat bottom-sheet menu that creates one ChatSelectorViewHolder per row, inflated
 * from the same row layout the settings bottom menu uses.
 */
package app.chat.listeners;

import com.brivivel.android.app.fragments.chat.ChatSelectorItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelpers;

import com.brivivel.android.app.fragments.AbstractBottomSheetMenuAdapter;
import com.brivivel.confa5qt0s.R;

public final class ChatBottomMenuAdapter extends AbstractBottomSheetMenuAdapter<ChatSelectorItem, ChatSelectorViewHolder> {

    @Override
    public ChatSelectorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of adapter_item_bottom_menu must be a CheckedTextView, because
        // ChatSelectorViewHolder casts itemView to one.
        View itemView = CommonHelpers.inflateCheckedLayout(parent, "parent", R.layout.adapter_item_bottom_menu, parent, false);
        return new ChatSelectorViewHolder(itemView);
    }
}
