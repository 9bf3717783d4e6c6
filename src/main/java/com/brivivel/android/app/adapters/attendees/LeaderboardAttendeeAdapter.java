/*
 * Shows a ranked leaderboard. Each attendee row has an avatar, name, position, company, bookmark
 * state, a place badge and a rating bar measured against the top score, and a footer row can
 * follow the last attendee. Rows reuse the attendee row layout and the attendee delegate's
 * bookmark binding, and this adapter binds the leaderboard parts itself. swap takes the first
 * item's score as the maximum, so lists are expected highest score first. The footer position
 * comes from getItemCount, which adds one when the footer is on.
 */
package com.brivivel.android.app.adapters.attendees;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.base.ListRecyclerViewAdapter;
import com.brivivel.android.app.adapters.delegates.AttendeeDelegate;
import com.brivivel.android.app.model.attendee.LeaderboardAttendee;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.RatingBarView;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import java.util.List;

public class LeaderboardAttendeeAdapter extends ListRecyclerViewAdapter<LeaderboardAttendee, RecyclerView.ViewHolder> {

    /**
     * The footer type is returned only for the last position, and only while showFooter is set.
     */
    private static final int TYPE_ATTENDEE = 0;
    private static final int TYPE_FOOTER = 1;

    private final Context mContext;
    /**
     * Placeholder cache for avatars, shared by all rows of this adapter.
     */
    private final AvatarLoader.Cache mAvatarCache;
    private Consumer<LeaderboardAttendee> clickListener;
    /**
     * Score of the first item at the last non-empty swap; it stays 0 until one happens.
     */
    private int maxScore;
    private AttendeeDelegate attendeeDelegate;
    private boolean showFooter;

    public LeaderboardAttendeeAdapter(BaseAppActivity context, FollowBookmarkController followBookmarkController) {
        mContext = context;
        mAvatarCache = new AvatarLoader.Cache();
        attendeeDelegate = AttendeeDelegate.create(context, followBookmarkController, true);
    }

    @Override
    public int getItemCount() {
        // For example, 10 attendees with the footer on gives 11: positions 0 to 9 are attendees
        // and 10 is the footer.
        int count = super.getItemCount();
        if (showFooter) {
            count++;
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (showFooter && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }

        return TYPE_ATTENDEE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders are left unbound.
        if (holder instanceof AttendeeViewHolder) {
            bindAttendee((AttendeeViewHolder) holder, position);
        }
    }

    private void bindAttendee(AttendeeViewHolder holder, int position) {
        LeaderboardAttendee item = getItem(position);

        // Loads the avatar at the holder's size into its photo view, using the shared cache for
        // placeholders.
        AvatarLoader.with(mContext)
                .forItem(item)
                .resize(holder.dSize)
                .placeholderCache(mAvatarCache, holder)
                .into(holder.photo);

        Utils.setValueOrHide(item.name(), holder.name);
        Utils.setValueOrHide(item.position(), holder.position);
        Utils.setValueOrHide(item.company(), holder.company);
        attendeeDelegate.bindBookmark(holder, item.toFullAttendee());

        // The rating and place areas of the shared attendee layout are set visible on every bind
        // of a leaderboard row.
        holder.ratingLayout.setVisibility(View.VISIBLE);
        holder.points.setText(getRatingText(item.score()));
        setupRatingBar(holder.ratingBar, item.leaderboardPosition(), item.score(), maxScore);
        holder.placeLayout.setVisibility(View.VISIBLE);
        holder.ratingPositionIcon.setImageResource(Utils.getPlaceIconRes(item.leaderboardPosition()));
        holder.place.setText(getRatingPlaceText(item.leaderboardPosition()));
        // Places 1 and 3 get white place text and every other place gets steel; place 2, for
        // example, uses steel.
        int placeTextColorRes = item.leaderboardPosition() == 1 || item.leaderboardPosition() == 3 ?
                android.R.color.white : R.color.steel;
        holder.place.setTextColor(mContext.getResources().getColor(placeTextColorRes));

        View itemView = holder.itemView;


        if (clickListener != null) {
            // The click reports the item at the position this holder was bound to.
            itemView.setOnClickListener(v -> clickListener.accept(getItem(position)));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than TYPE_ATTENDEE gets a footer holder.
        if (viewType == TYPE_ATTENDEE) {
            holder = new AttendeeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_item_attendee, parent, false));
        } else {
            holder = new FooterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.leaderboard_footer, parent, false));
        }

        return holder;
    }

    public void setOnItemClickListener(Consumer<LeaderboardAttendee> clickListener) {
        this.clickListener = clickListener;
        // Rebinds all rows so they pick up the new listener.
        notifyDataSetChanged();
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        // Notifies because the item count and the last position's view type depend on this flag.
        notifyDataSetChanged();
    }

    private String getRatingPlaceText(int place) {
        return String.valueOf(place);
    }

    private String getRatingText(int rating) {
        // The plural form is chosen by the rating, and the same rating is formatted into the
        // string.
        return mContext.getResources().getQuantityString(R.plurals.d_rating_points, rating, rating);
    }

    private void setupRatingBar(RatingBarView ratingBar, int place, int count, int maxCount) {
        // Places 1, 2 and 3 get the gold, silver and bronze gradients; any other place, including
        // 0 or a negative one, gets the metal gradient.
        switch (place) {
            case 1:
                ratingBar.setStartColor(mContext.getResources().getColor(R.color.gold_start_color));
                ratingBar.setEndColor(mContext.getResources().getColor(R.color.gold_end_color));
                break;
            case 2:
                ratingBar.setStartColor(mContext.getResources().getColor(R.color.silver_start_color));
                ratingBar.setEndColor(mContext.getResources().getColor(R.color.silver_end_color));
                break;
            case 3:
                ratingBar.setStartColor(mContext.getResources().getColor(R.color.bronze_start_color));
                ratingBar.setEndColor(mContext.getResources().getColor(R.color.bronze_end_color));
                break;
            default:
                ratingBar.setStartColor(mContext.getResources().getColor(R.color.metal_start_color));
                ratingBar.setEndColor(mContext.getResources().getColor(R.color.metal_end_color));
                break;
        }

        // The bar gets the raw score and the top score from the last swap as its maximum.
        ratingBar.setRating(count);
        ratingBar.setMaxRating(maxCount);
    }

    @Override
    public void swap(List<LeaderboardAttendee> items) {
        super.swap(items);
        // An empty list keeps the previous maxScore.
        if (!items.isEmpty()) {
            // The first item's score serves as the top score, which holds only if the list is
            // ordered highest score first.
            maxScore = items.get(0).score();
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adds the leaderboard views to the attendee holder; the matching binding class fills these
     * fields.
     */
    public static class AttendeeViewHolder extends AttendeeDelegate.AttendeeViewHolder {
        @BindView(R.id.rating_bar) public RatingBarView ratingBar;
        @BindView(R.id.points) public TextView points;
        @BindView(R.id.rating_position_icon) public ImageView ratingPositionIcon;
        @BindView(R.id.place) public TextView place;
        @BindView(R.id.rating_layout) public View ratingLayout;
        @BindView(R.id.place_layout) public View placeLayout;

        public AttendeeViewHolder(View view) {
            super(view);
        }
    }
}
