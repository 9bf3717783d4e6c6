/*
 * Lists the replies of a timeline entry by reading the underlying list back to front. Each reply
 * gets a row with avatar, link-clickable message, author name, relative time and a divider.
 * bindView fills one holder per row and gives the avatar and the text area new click listeners
 * built from this adapter, the position and the reply. ReplyActionListener declares the two
 * callbacks, one for the icon and one for the text, and both take that position and reply.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.base.ImmutableListCustomViewAdapter;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.LinkClickMovementMethod;
import com.brivivel.android.app.utils.TimeUtils;
import app.timeline.ReplyIconClickListener;
import app.timeline.ReplyTextClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class RepliesAdapter
        extends ImmutableListCustomViewAdapter<TimelineDetails.Reply, RepliesAdapter.ReplyViewHolder> {
    /**
     * One cache for the whole adapter; every row's avatar load uses it as the placeholder cache.
     */
    private final AvatarLoader.Cache mAvatarCache;
    public final ReplyActionListener mListener;

    public RepliesAdapter(Context context,
                          List<TimelineDetails.Reply> replies,
                          ReplyActionListener listener) {
        super(context, R.layout.comments_item, replies, ReplyViewHolder.class);
        mListener = listener;
        mAvatarCache = new AvatarLoader.Cache();
    }

    @Override
    public void bindView(ReplyViewHolder viewHolder, TimelineDetails.Reply model, int position, View convertView, ViewGroup parent) {
        // Every row but the last shows its divider. With 3 replies, positions 0 and 1 show it and
        // position 2 hides it.
        viewHolder.divider.setVisibility(position < getCount() - 1 ? View.VISIBLE : View.GONE);

        AvatarLoader.with(getContext())
                .forItem(model.owner)
                .resize(viewHolder.dSize)
                .placeholderCache(mAvatarCache, viewHolder)
                .into(viewHolder.icon);

        viewHolder.message.setText(model.text);
        LinkClickMovementMethod.setTextViewLinkClickable(viewHolder.message);

        viewHolder.author.setText(model.owner.badge().attrs().fullName());
        viewHolder.time.setText(TimeUtils.getRelativeTimeSpanString(model.createdAt.getTime(), getContext()));

        // Listeners are replaced on every bind, so a recycled row drops the listeners of the reply
        // it showed before.
        viewHolder.icon.setOnClickListener(new ReplyIconClickListener(this, position, model));
        viewHolder.replyLayout.setOnClickListener(new ReplyTextClickListener(this, position, model));
    }

    /**
     * Mirrors the index: with 4 replies, position 0 reads index 3 and position 3 reads index 0.
     */
    @Override
    public TimelineDetails.Reply getItem(int position) {
        // replies are shown in reverse order of the underlying list
        return super.getItem(getCount() - position - 1);
    }

    public interface ReplyActionListener {
        void onIconClicked(int position, TimelineDetails.Reply reply);

        void onTextClicked(int position, TimelineDetails.Reply reply);
    }

    public static class ReplyViewHolder {
        @BindView(R.id.icon) public RoundedImageView icon;
        @BindView(R.id.message) public TextView message;
        @BindView(R.id.author) public TextView author;
        @BindView(R.id.post_time_text_view) public TextView time;
        @BindView(R.id.reply_layout) public View replyLayout;
        @BindView(R.id.comment_divider) public View divider;
        /**
         * Filled in pixels by the binding class and used to resize the avatar.
         */
        @BindDimen(R.dimen.comment_avatar_size) public int dSize;
    }
}
