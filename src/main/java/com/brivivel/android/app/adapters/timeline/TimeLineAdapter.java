/*
 * Feeds timeline items to a RecyclerView. Each item's EntryType ordinal is its view type, and
 * onCreateViewHolder turns it back into the enum to pick a holder class. Each item's string id is
 * mapped to a long for stable ids. swap stores the list, which getFirstId and getLastId read, and
 * the past-sessions flag that only ad rows receive. A row bound at a position beyond every earlier
 * bind slides up into place. Its animator is kept per holder so that detaching and recycling can
 * stop it and reset the offset.
 */
package com.brivivel.android.app.adapters.timeline;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.brivivel.android.app.adapters.timeline.ads.AdsViewHolder;
import com.brivivel.android.app.fragments.profiles.DormeRiaHost;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.utils.IdGenerator;
import com.brivivel.android.app.utils.Utils;

import androidx.core.view.ViewCompat;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class TimeLineAdapter extends BaseSocialContentAdapter {
    private boolean indicatePastSessions;
    private IdGenerator<String> mIdGenerator;
    /**
     * Highest position bound so far; starting at -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;
    /**
     * 100 dp converted to pixels; each entrance animation starts from this downward offset.
     */
    private int animationDistance;
    /**
     * Holds the running entrance animator of each holder until resetAnimation removes and cancels
     * it.
     */
    private final Map<TimelineViewHolder, Animator> entranceAnimators = new HashMap<>();

    private List<TimeLineItem> allItems;
    @Nullable
    private DormeRiaHost dormeRiaHost;

    public TimeLineAdapter(SocialAdapterContainer socialAdapterContainer) {
        super(socialAdapterContainer);
        allItems = Collections.emptyList();
        mIdGenerator = new IdGenerator<>();

        // Fills the injected fields of BaseSocialContentAdapter before any holder is built.
        // Holders read those fields through the adapter.
        socialAdapterContainer.getBaseActivity().getAppStageComponent().inject(this);

        // The profile host is optional and stays null unless the container also implements
        // DormeRiaHost; only LikeReplyStoryViewHolder receives it.
        if (socialAdapterContainer instanceof DormeRiaHost) {
            dormeRiaHost = (DormeRiaHost) socialAdapterContainer;
        }

        LayoutInflater.from(getContext());
        // Pairs with getItemId. RecyclerView accepts this call only before an observer is
        // registered, which is why it sits in the constructor.
        setHasStableIds(true);
        animationDistance = Utils.dipToPixels(socialAdapterContainer.getBaseActivity(), 100);
    }

    /**
     * Cancelling an ObjectAnimator leaves the property where it stopped. Without setting the
     * offset back to 0, a recycled or reattached view could keep a partial translation.
     */
    private void resetAnimation(TimelineViewHolder holder) {
        Animator entrance = entranceAnimators.remove(holder);
        if (entrance != null) {
            entrance.cancel();
        }
        ViewCompat.animate(holder.itemView).cancel();
        holder.itemView.setTranslationY(0);
    }

    /**
     * Returns the id of the first content item, skipping items of other kinds. Returns null when
     * there is none or swap has not run yet.
     */
    @Nullable
    public String getFirstId() {
        for (int i = 0; i < allItems.size(); i++) {
            TimeLineItem item = allItems.get(i);
            if (item instanceof AbstractTimeLineContentItem) {
                return ((AbstractTimeLineContentItem) item).id;
            }
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        TimeLineItem item = getItem(position);
        return mIdGenerator.getId(item.getId());
    }

    @Override
    public int getItemViewType(int position) {
        TimeLineItem item = getItem(position);
        return item.getTimeLineType().ordinal();
    }

    /**
     * Same scan, but from the end of the list, for the last content item's id.
     */
    @Nullable
    public String getLastId() {
        for (int i = allItems.size() - 1; i >= 0; i--) {
            TimeLineItem item = allItems.get(i);
            if (item instanceof AbstractTimeLineContentItem) {
                return ((AbstractTimeLineContentItem) item).id;
            }
        }

        return null;
    }

    /**
     * Both fields are set before the base swap so that binds that follow see the new list and
     * flag. The list is kept as given, not copied.
     */
    public void swap(List<TimeLineItem> items, boolean indicatePastSessions) {
        this.allItems = items;
        this.indicatePastSessions = indicatePastSessions;
        super.swap(items);
    }

    @Override
    public void onBindViewHolder(TimelineViewHolder holder, int position) {
        TimeLineItem entry = getItem(position);
        if (holder instanceof AdsViewHolder) {
            ((AdsViewHolder) holder).bindView(entry, getContext(), this.indicatePastSessions);
        } else {
            holder.bindView(entry, getContext());
        }

        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            lastPosition = position;
            // An animator of its own: the list's item animator cancels the view's animate() when
            // the row is added, which would leave it shifted.
            ObjectAnimator animator = ObjectAnimator
                    .ofFloat(holder.itemView, View.TRANSLATION_Y, animationDistance, 0);
            entranceAnimators.put(holder, animator);
            animator.start();
        }
    }

    @Override
    public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the EntryType ordinal from getItemViewType.
        TimeLineItem.EntryType type = TimeLineItem.EntryType.values()[viewType];
        switch (type) {
            case POST:
                return new PostViewHolder(this, mAvatarCache, parent);
            case PHOTO:
                return new PhotoViewHolder(this, mAvatarCache, parent);
            case PHOTO_GROUP:
                return new PhotoGroupViewHolder(this, mAvatarCache, parent);
            // Likes and replies both build a LikeReplyStoryViewHolder.
            case LIKE_STORY:
                return new LikeReplyStoryViewHolder(this, mAvatarCache, dormeRiaHost, parent);
            case REPLY_STORY:
                return new LikeReplyStoryViewHolder(this, mAvatarCache, dormeRiaHost, parent);
            case LOGIN:
                return new TimelineLoginViewHolder(this, parent);
            case RECENT_ATTENDEES:
                return new RecentAttendeesViewHolder(this, parent);
            case QUICK_POLL:
                return new PollItemViewHolder(this, parent);
            case SPONSOR_ADS_SIMPLE:
            case SPONSOR_ADS_GALLERY:
            case SPONSOR_ADS_SESSION:
                // All three sponsor types share one holder class, which is told which type it
                // shows.
                return new AdsViewHolder(this, mAvatarCache, parent, type);

            // Any type not listed returns null, and RecyclerView will then fail on it.
            default:
                Timber.w("returning null for %s, be ready to crash", type);
                return null;
        }
    }

    @Override
    public void onViewDetachedFromWindow(TimelineViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        resetAnimation(holder);
    }

    @Override
    public void onViewRecycled(TimelineViewHolder holder) {
        super.onViewRecycled(holder);
        holder.unbindView();
        resetAnimation(holder);
    }
}
