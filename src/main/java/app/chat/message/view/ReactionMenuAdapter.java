package app.chat.message.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import app.chat.threads.ChatMessageItem;
import app.chat.threads.emoji.EmojiItem;
import app.widget.ActionItem;

import ui.recycler.loadmore.ItemAdapter;

/**
 * The menu of a message's context sheet (ReactionContextMenuDialog): one row per action. A tap reports the row's
 * position to the adapter's item listener, the dialog once setDialog has run.
 */
public class ReactionMenuAdapter extends ItemAdapter<ActionItem> {

    /** Told when an emoji of the sheet is picked. */
    public interface ReactionAdapterListener {
        void onEmojiItemSelected(EmojiItem emojiItem);
    }

    /** The message the menu is for. */
    public ChatMessageItem message;
    public ReactionContextMenuDialog dialog;

    public ReactionMenuAdapter(Context context, ChatMessageItem message) {
        super(context);
        this.message = message;
    }

    public void setDialog(ReactionContextMenuDialog dialog) {
        this.dialog = dialog;
        this.listener = dialog;
    }

    /** A message has a menu when it is a real message with actions to offer. */
    public boolean hasMenuFor(ChatMessageItem message) {
        return message != null && !message.isExtraItem && getItemCount() > 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ActionItem item = getItem(position);
        ((TextView) holder.itemView).setText(item == null ? null : item.getLabel());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }
}
