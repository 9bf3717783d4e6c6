/*
 * Shows a timeline group of photos as a horizontally paged carousel inside the shared content
 * card. The constructor inflates the card, hooks a page listener and attaches a
 * PhotosPagerAdapter. bindView hands the group's photo list to that adapter, then restores the
 * page last shown for this group id from the adapter's custom store and writes the chosen page
 * back, so the position survives view recycling. Page taps come back through onItemClick and open
 * post details for that photo. Editing builds its fragment from a single photo's entry, preferring
 * any pending local edit.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineDisplayGroup;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.TimeLinePhoto;
import com.brivivel.android.app.model.timeline.TimeLinePhotoContentEntry;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.providers.timeline.ContentEditAction;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.PagerContainer;

import java.util.List;

public class PhotoGroupViewHolder extends ContentViewHolder implements PhotosPagerAdapter.ItemClickListener {
    @BindView(R.id.pager)
    public ViewPager mViewPager;

    @BindView(R.id.pager_container)
    public PagerContainer mPagerContainer;

    private PhotosPagerAdapter mAdapter;

    /**
     * Set on every bind; the page listener and openPhotoDetails both dereference it, so they
     * depend on bindView having run first.
     */
    private TimeLineDisplayGroup mDisplayGroup;

    public PhotoGroupViewHolder(final BaseSocialContentAdapter socialContentAdapter,
                                AvatarLoader.Cache avatarCache,
                                ViewGroup parent) {
        super(socialContentAdapter, avatarCache, createView(parent));

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keys the selected page by group id, not by holder, so whichever holder binds
                // this group next can restore it.
                socialContentAdapter.getCustomStore().put(mDisplayGroup.id, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // While a page is dragged or settling, swipe-to-refresh is turned off so
                // horizontal swipes are not taken as a pull; it comes back on once the pager is
                // idle.
                socialContentAdapter.getSocialAdapterContainer().disableSwipeToRefresh(state != ViewPager.SCROLL_STATE_IDLE);
            }
        });

        mAdapter = new PhotosPagerAdapter(parent.getContext(), this, getBaseActivity(), mLocalTimelineManager);
        // Keeps two pages on each side of the current one attached instead of recreating them
        // while swiping.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setPageMargin(Utils.dipToPixels(parent.getContext(), 4.0F));
        // Turns off clipping of children to the pager's bounds, so neighbouring pages can still
        // draw beyond them.
        mViewPager.setClipChildren(false);
        mViewPager.setAdapter(mAdapter);
    }

    public static View createView(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Builds the shared card with its options badge, then inflates the photos layout into the
        // card's content_frame.
        View view = createView(layoutInflater, parent, true);
        layoutInflater.inflate(
                R.layout.timeline_photos,
                (ViewGroup) view.findViewById(R.id.content_frame),
                true
        );
        return view;
    }

    @Override
    public void bindView(TimeLineItem item, Context context) {
        // Throws ClassCastException if the item is not a display group; the cast is stored before
        // the parent binds.
        mDisplayGroup = (TimeLineDisplayGroup) item;
        super.bindView(item, context);

        List<TimeLinePhoto> photos = mDisplayGroup.entry;

        mAdapter.photos = photos;
        // Notified before the stored position is checked, so getCount below already reflects the
        // new photo list.
        mAdapter.notifyDataSetChanged();

        int position = 0;

        // A missing or non-Integer entry leaves page 0; a stale one is clamped, e.g. stored 3 with
        // only 2 photos now gives 0.
        Object storePosition = getBaseSocialContentAdapter().getCustomStore().get(mDisplayGroup.id);
        if (storePosition != null && storePosition instanceof Integer) {
            position = (int) storePosition;
            if (position >= mViewPager.getAdapter().getCount()) {
                position = 0;
            }
        }

        mViewPager.setCurrentItem(position);
        // Writes the clamped value back so a stale position is replaced in the store.
        getBaseSocialContentAdapter().getCustomStore().put(mDisplayGroup.id, position);

        setBadgeClickable(true);
    }

    @Override
    public EditMessageFragment buildEditFragment(AbstractTimeLineContentItem item) {
        // The item is cast to a single photo; a pending local edit replaces rev, text and
        // attachments, but the URL always comes from the entry.
        TimeLinePhotoContentEntry entry = ((TimeLinePhoto) item).entry;

        String rev = entry.rev;
        String text = entry.attrs.title;
        List<Attachment> attachments = entry.attachments;

        ContentEditAction action = mLocalTimelineManager.getContentEdit(item.id);
        if (action != null) {
            rev = action.rev;
            text = action.text;
            attachments = action.attachments;
        }

        return EditMessageFragment.newInstance(
                Uri.parse(entry.attrs.url),
                item.id,
                rev,
                text,
                attachments
        );
    }

    @Override
    public void onItemClick(int position) {
        openPhotoDetails(position, false);
    }

    /**
     * position indexes mDisplayGroup.entry, the same list given to the adapter; onItemClick always
     * passes false for selectProfileTab.
     */
    private void openPhotoDetails(int position, boolean selectProfileTab) {
        Context context = getBaseSocialContentAdapter().getContext();

        if(!Utils.isNetworkAvailable(context)) {
            // Without a network only an alert is shown and no navigation happens.
            Utils.showAlert(
                    context,
                    context.getString(R.string.alert),
                    context.getString(R.string.no_internet_connection));
            return;
        }

        final PostDetailsFragment postDetailsFragment = PostDetailsFragment
                .newInstance(
                        mDisplayGroup.entry.get(position).id,
                        true,
                        selectProfileTab);
        getBaseSocialContentAdapter()
                .getSocialAdapterContainer()
                .getBaseActivity()
                .switchContent(postDetailsFragment);
    }
}
