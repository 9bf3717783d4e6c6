/*
 * Lists a booth's related speakers, exhibitors, sponsors and sessions with a single row layout
 * whose icon, type label and track dots are adjusted for each item kind. swap records whether any
 * non-speaker item is present, and bindView uses that flag to give every row the same header width
 * so the rows line up. Speakers load a round avatar and exhibitors and sponsors a padded rounded
 * logo, while sessions draw a date icon locally.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.base.ImmutableListCustomViewAdapter;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.brivivel.android.app.widget.SessionDateDrawable;
import com.brivivel.android.app.widget.TracksCirclesView;
import com.brivivel.android.app.widget.image.RoundedForegroundImageView;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class BoothContentAdapter extends ImmutableListCustomViewAdapter<Parcelable, BoothContentAdapter.BoothContentHolder> {
    /**
     * Shared by all rows and passed with each holder to AvatarLoader.placeholderCache when speaker
     * avatars load.
     */
    private final AvatarLoader.Cache mAvatarCache = new AvatarLoader.Cache();
    /**
     * True when the current list holds any item that is not a Speaker; every row's header then
     * uses the large icon width.
     */
    private boolean hasWideIcons;

    public BoothContentAdapter(Context context) {
        super(context, R.layout.booth_item, BoothContentHolder.class);
    }

    @Override
    public void swap(List<Parcelable> items) {
        // The flag is recomputed after the base swap; a null list returns early and keeps the
        // previous value.
        super.swap(items);
        if (items == null) return;
        // The loop stops at the first non-speaker, so [Speaker, Sponsor] sets true on the second
        // item. An all-speaker or empty list falls through to false.
        for (Object item : items) {
            if (!(item instanceof Speaker)) {
                hasWideIcons = true;
                return;
            }
        }
        hasWideIcons = false;
    }

    @Override
    public void bindView(BoothContentHolder holder, Parcelable item, int position, View convertView, ViewGroup parent) {
        // Recycled rows keep the previous item's settings, so tracks are hidden and the type label
        // shown by default, and each kind's branch sets its own icon background, padding and
        // shape.
        holder.mTracks.setVisibility(View.GONE);
        holder.mBoothType.setVisibility(View.VISIBLE);
        // Header width follows the whole-list flag while icon width follows this item: speakers
        // and sessions get the small size, exhibitors and sponsors the large one.
        holder.mBoothHeader.getLayoutParams().width = hasWideIcons ? holder.mLargeIconSize : holder.mIconSize;
        holder.mBoothIcon.getLayoutParams().width = (item instanceof Speaker || item instanceof Session) ? holder.mIconSize : holder.mLargeIconSize;
        holder.mBoothHeader.invalidate();
        holder.mBoothIcon.invalidate();

        boolean isSpeaker = item instanceof Speaker;
        if (isSpeaker) {
            Speaker speaker = (Speaker) item;
            // A null or empty feature name falls back to the default label.
            holder.mBoothType.setText(TextUtils.isEmpty(speaker.featureName()) ? holder.speaker : speaker.featureName());
            holder.mBoothName.setText(speaker.getTitle());
            holder.mBoothIcon.setPadding(0, 0, 0, 0);
            holder.mBoothIcon.setBackground(null);
            holder.mBoothIcon.setForeground(getContext().getDrawable(R.drawable.fg_icon_circle_border));
            holder.mBoothIcon.setOval(true);
            AvatarLoader.with(getContext())
                    .forItem(speaker)
                    .resize(holder.mIconSize)
                    .placeholderCache(mAvatarCache, holder)
                    .into(holder.mBoothIcon);
        } else if (item instanceof Exhibitor || item instanceof Sponsor) {
            String url;
            holder.mBoothIcon.setBackgroundResource(R.drawable.bg_icon_rounded_border_small_radius);
            holder.mBoothIcon.setForeground(getContext().getDrawable(R.drawable.fg_icon_rounded_border_small_radius));
            holder.mBoothIcon.setCornerRadiusDimen(R.dimen.radius_small);
            holder.mBoothIcon.setPadding(holder.mPadding, holder.mPadding, holder.mPadding, holder.mPadding);
            holder.mBoothIcon.setOval(false);
            if (item instanceof Exhibitor) {
                Exhibitor e = (Exhibitor) item;
                url = e.getIconUrl();
                holder.mBoothType.setText(TextUtils.isEmpty(e.featureName()) ? holder.exhibitor : e.featureName());
                holder.mBoothName.setText(e.getTitle());
            } else {
                Sponsor s = (Sponsor) item;
                url = s.getIconUrl();
                holder.mBoothType.setText(TextUtils.isEmpty(s.featureName()) ? holder.sponsor : s.featureName());
                holder.mBoothName.setText(s.getTitle());
            }
            // The same placeholder is shown while the logo loads and if it fails.
            RequestCreator rc = PicassoProvider.get().load(url);
            rc.placeholder(R.drawable.placeholder_organization);
            rc.error(R.drawable.placeholder_organization);
            rc.into(holder.mBoothIcon, null);
        } else if (item instanceof Session) {
            holder.mTracks.setVisibility(View.VISIBLE);
            holder.mBoothIcon.setBackground(null);
            holder.mBoothIcon.setForeground(getContext().getDrawable(R.drawable.fg_icon_rounded_border_small_radius));
            holder.mBoothIcon.setCornerRadiusDimen(R.dimen.radius_small);
            holder.mBoothIcon.setPadding(0, 0, 0, 0);
            holder.mBoothIcon.setOval(false);
            Session session = (Session) item;
            holder.mBoothType.setText(TextUtils.isEmpty(session.settings().featureName()) ? holder.session : session.settings().featureName());
            // Session rows set the type text but then hide the label, and the track dots stay
            // visible only when the session has at least one track.
            holder.mBoothType.setVisibility(View.GONE);
            holder.mBoothName.setText(session.getTitle());
            holder.mTracks.setVisibility(session.track().isEmpty() ? View.GONE : View.VISIBLE);
            Utils.setupSessionTracksColors(getContext(), holder.mTracks, session);
            SessionDateDrawable drawable = new SessionDateDrawable(getContext(), session);
            drawable.setBackgroundSize(holder.mIconSize);
            // Any pending Picasso load for this recycled view is cancelled first, so a logo
            // requested for an earlier exhibitor or sponsor row cannot replace the date drawable
            // afterwards.
            PicassoProvider.get().cancelRequest(holder.mBoothIcon);
            holder.mBoothIcon.setImageDrawable(drawable);
        }
    }

    /**
     * Filled by BoothContentAdapter$BoothContentHolder_ViewBinding from these annotations.
     */
    public static class BoothContentHolder {
        @BindView(R.id.booth_item_header) public View mBoothHeader;
        @BindView(R.id.booth_item_type) public TextView mBoothType;
        @BindView(R.id.booth_item_name) public TextView mBoothName;
        @BindView(R.id.booth_session_tracks) public TracksCirclesView mTracks;
        @BindView(R.id.booth_item_icon) public RoundedForegroundImageView mBoothIcon;
        @BindDimen(R.dimen.booth_icon_size) public int mIconSize;
        @BindDimen(R.dimen.booth_icon_size2) public int mLargeIconSize;
        @BindDimen(R.dimen.extra_extra_small_margin) public int mPadding;
        @BindString(R.string.speaker) public String speaker;
        @BindString(R.string.exhibitor) public String exhibitor;
        @BindString(R.string.sponsor) public String sponsor;
        @BindString(R.string.session) public String session;
    }
}
