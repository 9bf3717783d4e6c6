/*
 * Adapter delegate that shows an attendee row with an avatar, full name, optional position and
 * company, and a follow/bookmark control handled by BaseFollowableDelegate. Instances come only
 * from the create factories. The position and company lines stay hidden until setShowPosition or
 * setShowCompany turns them on. bindItem loads the avatar through AvatarLoader at the holder's
 * dSize, sharing one placeholder cache across this delegate's rows, then fills the texts and calls
 * bindBookmark.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

public class AttendeeDelegate extends BaseFollowableDelegate<Attendee, AttendeeDelegate.AttendeeViewHolder> {
    private final Context context;
    /**
     * One cache per delegate, shared by all the rows it binds.
     */
    private final AvatarLoader.Cache avatarCache;
    /**
     * Both flags start false, so position and company are hidden until the setters are called.
     * They are read on each bind, so a change shows up on the next rebind.
     */
    private boolean showCompany;
    private boolean showPosition;

    private AttendeeDelegate(Context context, FollowBookmarkController followBookmarkController,
                             boolean showBookmarkController) {
        super(Attendee.class, followBookmarkController, showBookmarkController);
        this.context = context;
        avatarCache = new AvatarLoader.Cache();
    }

    public static AttendeeDelegate create(Context context) {
        // Without a controller, null and false are passed to the base class for the bookmark
        // setup.
        return create(context, null, false);
    }

    public static AttendeeDelegate create(Context context,
                                          FollowBookmarkController followBookmarkController,
                                          boolean showBookmarkController) {
        return new AttendeeDelegate(context, followBookmarkController, showBookmarkController);
    }

    @Override
    public void bindItem(AttendeeViewHolder holder, Attendee attendee) {
        BadgeAttributes attributes = attendee.badge().attrs();
        AvatarLoader.with(context)
                .forItem(attendee)
                .resize(holder.dSize)
                .placeholderCache(avatarCache, holder)
                .into(holder.photo);

        Utils.setValueOrHide(attendee.badge().attrs().fullName(), holder.name);

        // Bookmark state comes from the base class, using the controller given at creation.
        bindBookmark(holder, attendee);

        if (showPosition) {
            Utils.setValueOrHide(attributes.position(), holder.position);
        } else {
            // Hidden on every bind because rows are recycled; without this a row could keep a
            // previous attendee's position text.
            holder.position.setVisibility(View.GONE);
        }

        if (showCompany) {
            Utils.setValueOrHide(attributes.company(), holder.company);
        } else {
            // Hidden on every bind so a recycled row cannot show another attendee's company.
            holder.company.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        final View view = LayoutInflater
                .from(context)
                .inflate(R.layout.adapter_item_attendee, parent, false);
        return new AttendeeViewHolder(view);
    }

    public void setShowCompany(boolean showCompany) {
        this.showCompany = showCompany;
    }

    public void setShowPosition(boolean showPosition) {
        this.showPosition = showPosition;
    }

    public static class AttendeeViewHolder extends BaseFollowableViewHolder {
        @BindView(R.id.photo_image_view) public ImageView photo;
        @BindView(R.id.name)             public TextView name;
        @BindView(R.id.position)         public TextView position;
        @BindView(R.id.company)          public TextView company;
        /**
         * The generated binding fills this with the icon_large_size dimension in pixels, and it is
         * used as the avatar size.
         */
        @BindDimen(R.dimen.icon_large_size) public int dSize;

        public AttendeeViewHolder(View itemView) {
            super(itemView);
        }
    }
}
