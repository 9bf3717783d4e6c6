/*
 * Fills the common header of a content entry row: relative post time, the owner's avatar, full
 * name, and a company and position line built with the hub settings. The avatar cache comes from
 * the constructor and is shared with whoever passed it. Subclasses can hook in through
 * setupHeaderView, which runs first and is empty here, and through setupPhoto.
 */
package com.brivivel.android.app.adapters.timeline;

import com.brivivel.android.app.R;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.BindDimen;
import butterknife.BindView;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentEntry;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.TimeUtils;
import com.brivivel.android.app.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

public class TimeLineHeaderViewHolder extends TimelineViewHolder {
    @BindView(R.id.name)
    public TextView badgeName;
    @BindView(R.id.position)
    public TextView badgePosition;
    @BindView(R.id.time_text_view)
    public TextView time;
    @BindView(R.id.badge_icon)
    public RoundedImageView badgeIcon;
    @BindView(R.id.badge_layout)
    public View badgeLayout;
    @BindView(R.id.attendee_description_layout)
    public View attendeeDescriptionLayout;
    @BindDimen(R.dimen.toolbar_avatar_size)
    public int iconSize;
    private AvatarLoader.Cache mAvatarCache;

    public TimeLineHeaderViewHolder(BaseSocialContentAdapter socialContentAdapter, AvatarLoader.Cache avatarCache, View itemView) {
        super(socialContentAdapter, itemView);
        this.mAvatarCache = avatarCache;
    }

    /**
     * An overload taking AbstractTimeLineContentEntry, not an override of bindView(TimeLineItem,
     * Context), so a call through a TimeLineItem reference reaches the other method. Subclasses
     * that override this one must call it.
     */
    @CallSuper
    public void bindView(AbstractTimeLineContentEntry timeLineItem, Context context) {
        // The base bindView has an empty body, so passing null there has no effect.
        super.bindView(null, context);

        setupHeaderView();
        time.setText(TimeUtils.getRelativeTimeSpanString(timeLineItem.createdAt.getTime(), context));
        setupPhoto(timeLineItem.owner, context);
        // Read on every bind from the settings provider injected into the adapter.
        HubSettings hubSettings = getBaseSocialContentAdapter().appSettingsProvider.getHubSettings();

        badgeName.setText(timeLineItem.owner.badge().attrs().fullName());
        badgePosition.setText(Utils.getAttendeeCompanyPosition(context, timeLineItem.owner.badge(), hubSettings));
    }

    public void setupHeaderView() { }

    public void setupPhoto(Attendee owner, Context context) {
        AvatarLoader.with(context)
                .forItem(owner)
                .resize(iconSize)
                .placeholderCache(mAvatarCache, this)
                .into(badgeIcon);
    }
}
