/*
 * Builds one small tag view for a bookmarked item: it inflates the tag layout, sets the item's
 * title, and then styles the icon area according to the item's runtime type. Sessions hide the
 * icon and show one colored stroke per track. Places show their group icon, and sponsors and
 * exhibitors show a widened logo with a placeholder. Attendees and speakers get a round 28dp
 * avatar. Any other type only gets its title.
 */
package com.brivivel.android.app.adapters.note;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.model.features.items.Track;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.brivivel.android.app.widget.TracksStrokesView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.RequestCreator;

public class TagsHelper {

    public static View createTagView(Bookmarkable bookmarkable, ViewGroup parent) {
        Context context = parent.getContext();
        // attachToRoot is false, so parent only supplies layout params and the caller must add the
        // returned view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_tag, parent, false);
        // The holder is filled by direct findViewById lookups and is a local, so it is not kept on
        // the view after this method returns.
        TagViewHolder holder = new TagViewHolder();
        holder.tagText = (TextView) view.findViewById(R.id.tag_text);
        holder.tagIcon = (RoundedImageView) view.findViewById(R.id.tag_icon);
        holder.tagTracksContainer = (LinearLayout) view.findViewById(R.id.tag_session_tracks_container);

        holder.tagText.setText(bookmarkable.getTitle());

        if (bookmarkable instanceof Session) {
            final Session session = (Session) bookmarkable;
            holder.tagIcon.setVisibility(View.GONE);
            // With no tracks the container is hidden. Otherwise it is filled from getTrackList and
            // made visible.
            if (session.track().isEmpty()) {
                holder.tagTracksContainer.setVisibility(View.GONE);
            } else {
                for (Track track : session.getTrackList(context)) {
                    final TracksStrokesView strokesView = new TracksStrokesView(context);
                    strokesView.setLayoutParams(
                            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    // Each strokes view gets a one-element color array, so two tracks give two
                    // side-by-side views with one stroke each.
                    int[] colors = new int[1];
                    colors[0] = track.parseColor();
                    strokesView.setTrackColors(colors);
                    holder.tagTracksContainer.addView(strokesView);
                }
                holder.tagTracksContainer.setVisibility(View.VISIBLE);
            }
        } else if (bookmarkable instanceof Place) {
            // The 4dp padding on every side shrinks the group icon inside the square icon frame.
            int padding = Utils.dipToPixels(context, 4);
            holder.tagIcon.setPadding(padding, padding, padding, padding);
            holder.tagIcon.setOval(false);
            int icon = ((Place) bookmarkable).getGroupIcon();
            PicassoProvider.get()
                    .load(icon)
                    .into(holder.tagIcon, null);
        } else if (bookmarkable instanceof Attendee) {
            // The background is removed and the oval is turned on so the avatar shows as a plain
            // circle, loaded at 28dp.
            holder.tagIcon.setBackground(null);
            holder.tagIcon.setOval(true);
            Attendee attendee = (Attendee) bookmarkable;
            AvatarLoader.with(context)
                    .forItem(attendee)
                    .resize(Utils.dipToPixels(context, 28))
                    .into(holder.tagIcon);
        } else if (bookmarkable instanceof Sponsor || bookmarkable instanceof Exhibitor) {
            holder.tagIcon.setOval(false);
            int padding = Utils.dipToPixels(context, 2);
            // Only the width is changed, to 43dp, so logos get a wider box while the height stays
            // as the layout defines it.
            ViewGroup.LayoutParams layoutParams = holder.tagIcon.getLayoutParams();
            layoutParams.width = Utils.dipToPixels(context, 43);
            holder.tagIcon.setLayoutParams(layoutParams);
            holder.tagIcon.setPadding(padding, padding, padding, padding);
            RequestCreator creator = PicassoProvider.get()
                    .load(Utils.nullIfEmptyString(bookmarkable.getIconUrl()));
            // The placeholder and error image are the same drawable, so a loading, failed or
            // missing logo looks identical.
            creator.placeholder(R.drawable.placeholder_organization);
            creator.error(R.drawable.placeholder_organization);
            creator.into(holder.tagIcon, null);
        } else if (bookmarkable instanceof Speaker) {
            holder.tagIcon.setOval(true);
            holder.tagIcon.setBackground(null);
            Speaker speaker = (Speaker) bookmarkable;
            AvatarLoader.with(context)
                    .forItem(speaker)
                    .resize(Utils.dipToPixels(context, 28))
                    .into(holder.tagIcon);
        }
        return view;
    }

    /**
     * The fields carry binding annotations for the generated binder, but createTagView also fills
     * them by hand.
     */
    public static class TagViewHolder {

        @BindView(R.id.tag_text) public TextView tagText;
        @BindView(R.id.tag_icon) public RoundedImageView tagIcon;
        @BindView(R.id.tag_session_tracks_container) public LinearLayout tagTracksContainer;

    }
}
