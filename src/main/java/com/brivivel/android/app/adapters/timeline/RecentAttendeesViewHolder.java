/*
 * Renders a timeline card with a horizontal pager of recently joined attendees. There is one page
 * per top recent attendee, plus a final page of small avatars for the others that opens the
 * attendee list. The constructor sets up the ViewPager with a scroll listener that scales and
 * lifts each page by its distance from center. bindView hands the item to RecentPagerAdapter and
 * restores the selected page from the adapter's custom store. Attendee page holders are recycled
 * through a pool, while the last page holder is created once and reused. Pages are bound through
 * static entry points that call this holder's private methods for settings, avatar size and
 * navigation.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pools;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.timeline.RecentAttendeeClickListener;
import app.timeline.RecentAttendeesVisibilityAction;
import app.ui.navigation.options.TransitionPresets;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.ViewCollections;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.model.attendee.AttendeeStripped;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.recent.RecentAttendeeItem;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.ui.navigation.params.Empty;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.PagerContainer;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class RecentAttendeesViewHolder extends TimelineViewHolder {

    /**
     * Key for the saved page index in the shared custom store. It is built only from the runtime
     * class name, such as "recent-RecentAttendeesViewHolder", so all instances of one class share
     * a single saved index.
     */
    private final String CUSTOM_STORE_KEY =
            new StringBuilder("recent-")
            .append(getClass().getSimpleName())
            .toString();
    /**
     * Turns a page's scale above MIN_SCALE into translation Z. A centered page at scale 1 gets (1
     * - 0.9) × 80 = 8, and a page at scale 0.9 gets 0.
     */
    private static final float ELEVATION_FACTOR = 80f;
    private static final float MIN_SCALE = 0.9f;
    public static final int DEFAULT_PAGE_INDEX = 0;

    @BindView(R.id.pager_container)
    public PagerContainer mPagerContainer;
    @BindView(R.id.title)
    public TextView mTitleTextView;
    @BindView(R.id.pager)
    public ViewPager mViewPager;
    @BindDimen(R.dimen.timeline_header_avatar_size)
    public int dRecentAvatarSize;

    private RecentPagerAdapter mAdapter;

    public RecentAttendeesViewHolder(
            final BaseSocialContentAdapter adapter,
            ViewGroup parent) {
        super(adapter, createBaseView(LayoutInflater.from(parent.getContext()), parent));

        // A 4 dp gap between pages, converted to pixels for this context's density.
        mViewPager.setPageMargin(Utils.dipToPixels(parent.getContext(), 4));
        // Keeps up to four pages attached on each side of the current one, so neighbours stay laid
        // out and can be transformed while scrolling.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // swipe-to-refresh stays off while the pager is not idle
                adapter.getSocialAdapterContainer().disableSwipeToRefresh(state != ViewPager.SCROLL_STATE_IDLE);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Gives each attached page a position relative to the viewport, 0 when centered
                // and about ±1 one page away, and applies the scale and elevation transform to it.
                int scrollX = mViewPager.getScrollX();
                int childCount = mViewPager.getChildCount();
                int pagerCurrItem = mViewPager.getCurrentItem();

                for (int i = 0; i < childCount; i++) {
                    View child = mViewPager.getChildAt(i);
                    ViewPager.LayoutParams lp = (ViewPager.LayoutParams) child.getLayoutParams();

                    // Decor views are not pages and carry no integer tag, so they are skipped
                    // before the tag is cast.
                    if (lp.isDecor) continue;

                    // The tag is the page position set in instantiateItem.
                    int childIdx = (int) child.getTag();

                    // One page's width is the pager's measured width minus its left and right
                    // padding.
                    int itemWidth =
                            mViewPager.getMeasuredWidth()
                          - mViewPager.getPaddingLeft()
                          - mViewPager.getPaddingRight();

                    float transformPos;
                    // When the pager has settled, the position comes from the index alone: the
                    // current page is 0 and any other page is 1 or -1, depending on its side.
                    if (positionOffset == 0) {
                        if (pagerCurrItem == childIdx) {
                            transformPos = 0;
                        } else {
                            transformPos = pagerCurrItem < childIdx ? 1 : -1;
                        }
                    } else {
                        // While scrolling, the child's left edge relative to scrollX is divided by
                        // the page width. For example, a left edge of 1500 with scrollX 1000 and
                        // width 1000 gives 0.5.
                        int childLeft = child.getLeft();
                        int childOffset = childLeft - scrollX;
                        transformPos = ((float) childOffset) / itemWidth;
                    }

                    applyPageTransform(child, transformPos);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Saves the selection so a later bindView, on this holder or a recycled one, can
                // restore the page.
                adapter.getCustomStore().put(CUSTOM_STORE_KEY, position);
            }
        });

        mAdapter = new RecentPagerAdapter();
        mViewPager.setAdapter(mAdapter);
    }

    private static View createBaseView(LayoutInflater inflater,
                                       ViewGroup root) {
        return inflater.inflate(R.layout.adapter_item_recent, root, false);
    }

    public static void applyPageTransform(View page, float position) {
        transformPage(page, position);
    }

    private static void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        // Scale falls linearly with distance but never below 0.9. Position 0.05 gives 0.95, and
        // any |position| of 0.1 or more gives 0.9.
        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float vertMargin = pageHeight * (1 - scaleFactor) / 2.0f;
        float horzMargin = pageWidth * (1 - scaleFactor) / 2.0f;

        // Z translation is set before the size check, so even an unmeasured page gets its
        // elevation.
        ViewCompat.setTranslationZ(view, (scaleFactor - MIN_SCALE) * ELEVATION_FACTOR);

        // A page with zero width or height has not been measured yet, so its margins would be
        // zero; scale and shift are left unchanged until it has a size.
        if (pageHeight == 0 || pageWidth == 0) {
            return;
        }

        // Scale and shift are only written when the scale actually changes, which skips repeat
        // work across scroll callbacks. For example, a 1000×400 page at scale 0.9 has horzMargin
        // 50 and vertMargin 20, giving translationX 45 for a page left of center and -45
        // otherwise.
        if (scaleFactor != view.getScaleX()) {
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 4);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 4);
            }

            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }

    @Override
    public void bindView(TimeLineItem item, Context context) {
        // The cast assumes only RecentAttendeeItem items are bound to this holder.
        RecentAttendeeItem recentItem = (RecentAttendeeItem) item;
        mAdapter.setRecentItem(recentItem);

        // The title counts only the top recents, which is the pager's page count minus the final
        // page.
        int participantsCount = recentItem.topRecents().size();
        Context appContext = getBaseSocialContentAdapter().getContext();
        mTitleTextView.setText(
                appContext.getResources().getQuantityString(
                        R.plurals.d_people_joined,
                        participantsCount,
                        participantsCount
                )
        );

        Object pageIndex = getBaseSocialContentAdapter()
                .getCustomStore()
                .get(CUSTOM_STORE_KEY);
        // The stored index is reused only when it is an Integer below the page count; otherwise
        // page 0 is shown. It runs after setRecentItem, so getCount already reflects the new item,
        // and false skips the scroll animation.
        mViewPager.setCurrentItem(
                (pageIndex != null
                        && pageIndex instanceof Integer
                        && (int) pageIndex < mViewPager.getAdapter().getCount())
                        ? ((int) pageIndex)
                        : DEFAULT_PAGE_INDEX,
                false
        );
    }

    /**
     * Binds a subclass's annotated views against the page view with ButterKnife and keeps that
     * view so the pager adapter can add, remove and compare it.
     */
    public static class BaseItemViewHolder {
        public View itemView;

        public BaseItemViewHolder(View itemView) {
            // itemView is assigned inside the argument, so it is set before ButterKnife binds
            // against it.
            ButterKnife.bind(this, (this.itemView = itemView));
        }
    }

    public static class PageViewHolder extends BaseItemViewHolder {
        @BindView(R.id.name_text_view) public TextView nameTextView;
        @BindView(R.id.position_text_view) public TextView positionTextView;
        @BindView(R.id.company_text_view) public TextView companyTextView;
        @BindView(R.id.badge_icon) public RoundedImageView badgeIcon;

        public PageViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class LastPageViewHolder extends BaseItemViewHolder {
        /**
         * This order fixes list indices 0 to 4, which bindLastPage fills one by one.
         */
        @BindViews({R.id.center_icon, R.id.left_icon, R.id.right_icon, R.id.most_left_icon, R.id.most_right_icon})
        public List<ImageView> iconsList;
        @BindDimen(R.dimen.recent_badge_center_icon)
        public int dIconSize;

        public LastPageViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The page objects are holders, not views. isViewFromObject matches a view against the
     * holder's itemView, and destroyItem removes that view from the pager.
     */
    public class RecentPagerAdapter extends PagerAdapter {

        private RecentAttendeeItem recentItem;
        /**
         * Keeps up to 10 released attendee page holders for instantiateItem to reuse.
         */
        private Pools.Pool<PageViewHolder> pool = new Pools.SynchronizedPool<>(10);

        private final AvatarLoader.Cache mAvatarCache = new AvatarLoader.Cache();
        /**
         * Created lazily on first use and kept for the adapter's lifetime; it is never put into
         * the pool.
         */
        private LastPageViewHolder mLastPageHolder;

        public RecentPagerAdapter() {
        }

        /**
         * The layout is inflated into a fresh page container with attachToRoot true, so the
         * holder's itemView is that container.
         */
        private LastPageViewHolder createLastPage(final ViewGroup container) {
            return new LastPageViewHolder(
                    LayoutInflater.from(container.getContext())
                        .inflate(R.layout.layout_timeline_recent_badge_last,
                                 createRecentPageContainer(container),
                                 true)
            );
        }

        private PageViewHolder createPage(final ViewGroup container) {
            return new PageViewHolder(
                    LayoutInflater.from(container.getContext())
                            .inflate(R.layout.layout_timeline_recent_badge,
                                    createRecentPageContainer(container),
                                    true)
            );
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only attendee pages go back to the pool; the last page holder stays in
            // mLastPageHolder.
            container.removeView(((BaseItemViewHolder) object).itemView);
            if (object instanceof PageViewHolder) {
                pool.release((PageViewHolder) object);
            }
        }

        @Override
        public int getCount() {
            // There are no pages before an item is set. After that there is one page per top
            // recent plus the last page, so 3 top recents give 4 pages.
            return recentItem != null
                    ? recentItem.topRecents().size() + 1 // topList + 1 last view.
                    : 0;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returns the object's index in topRecents. It returns POSITION_NONE when there is no
            // match or topRecents is null, and the pager then recreates that page after
            // notifyDataSetChanged.
            int index = POSITION_NONE;
            if (recentItem.topRecents() != null) {
                index = recentItem.topRecents().indexOf(object);
            }
            return index != -1 ? index : POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BaseItemViewHolder holder;
            // The final position always shows the last page; every other position indexes
            // topRecents directly.
            if (position == getCount() - 1) {
                if(mLastPageHolder == null) {
                    mLastPageHolder = createLastPage(container);
                }
                holder = mLastPageHolder;
                bindLastPageFor(RecentAttendeesViewHolder.this, recentItem.otherRecents(), mLastPageHolder, mAvatarCache);
            } else {
                // A pooled holder is reused when one is free, otherwise a new page is inflated.
                // Either way the holder is fully rebound below.
                holder = pool.acquire();
                if (holder == null) {
                    holder = createPage(container);
                }
                final AttendeeStripped item = recentItem.topRecents().get(position);
                bindPageFor(RecentAttendeesViewHolder.this, (PageViewHolder) holder, item, mAvatarCache);
            }

            container.addView(holder.itemView);
            // The tag carries the position that onPageScrolled reads back, so every page must have
            // one.
            holder.itemView.setTag(position);
            return holder;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(((BaseItemViewHolder) object).itemView);
        }

        public void setRecentItem(RecentAttendeeItem recentItem) {
            this.recentItem = recentItem;
            // Makes the pager recheck getCount and getItemPosition for the new item.
            notifyDataSetChanged();
        }
    }

    private void bindLastPage(final List<AttendeeStripped> otherRecents,
                                     final LastPageViewHolder holder,
                                     final AvatarLoader.Cache cache) {
        final Context context = holder.itemView.getContext();

        // The visibility action sets which of the five slots show for this list. The loop below
        // stops at the first slot that is GONE.
        ViewCollections.run(
                holder.iconsList,
                new RecentAttendeesVisibilityAction(otherRecents)
        );

        // At most five avatars are loaded, one per slot in list order, and fewer when there are
        // fewer other recents. For example, 2 others fill slot 0 (center) and slot 1 (left).
        for (int i = 0, max = Math.min(5 /* total slots */, otherRecents.size());
             i < max; i++) {
            ImageView imageView = holder.iconsList.get(i);
            if (imageView.getVisibility() == View.GONE) {
                break;
            }
            final AttendeeStripped item = otherRecents.get(i);
            AvatarLoader
                    .with(context)
                    .forItem(item)
                    .resize(holder.dIconSize)
                    .placeholderCache(cache, imageView)
                    .into(imageView);
        }
        // Tapping anywhere on the last page opens the attendee list.
        holder.itemView.setOnClickListener(v -> handleMoreItemsClick());
    }

    private void handleMoreItemsClick() {
        BaseAppActivity activity = getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity();
        // Switches to the attendee list with a transition that clears the back stack, then marks
        // the "attendee" navigation item as selected.
        SwitcherParams params = SwitcherParams.create(
                ContentTypes.ATTENDEE_LIST,
                Empty.create(),
                TransitionPresets
                        .createWithClearBackStack(true)
                        .build()
        );
        activity.contentSwitcher().switchContent(params);
        activity.getAppStageComponent().getAppNavigationProvider().selectItem("attendee");
    }

    /**
     * Static entry points let the pager adapter bind pages through an explicit outer holder
     * instance.
     */
    public static void bindLastPageFor(final RecentAttendeesViewHolder cholder,
                                       final List<AttendeeStripped> otherRecents,
                                       final LastPageViewHolder holder,
                                       final AvatarLoader.Cache cache) {
        cholder.bindLastPage(otherRecents, holder, cache);
    }

    public static void bindPageFor(final RecentAttendeesViewHolder cholder,
                                           final PageViewHolder holder,
                                           final AttendeeStripped item,
                                           final AvatarLoader.Cache cache) {
        cholder.bindPage(holder, item, cache);
    }

    private void bindPage(final PageViewHolder holder,
                          final AttendeeStripped item,
                          final AvatarLoader.Cache cache) {
        final Context context = holder.itemView.getContext();
        // Hub settings may hide the company and position even when they have values; a missing
        // name hides the name view.
        HubSettings settings = getBaseSocialContentAdapter().appSettingsProvider.getHubSettings();

        Utils.setValueOrHide(item.name(), holder.nameTextView);
        Utils.setValueOrHide(item.company(), holder.companyTextView, settings.hideProfileCompany);
        Utils.setValueOrHide(item.position(), holder.positionTextView, settings.hideProfilePosition);
        AvatarLoader
                .with(context)
                .forItem(item)
                .resize(dRecentAvatarSize)
                .placeholderCache(cache, holder.itemView)
                .into(holder.badgeIcon);
        // A new listener is set on every bind, so a pooled holder does not keep the previous
        // attendee's click target.
        holder.itemView.setOnClickListener(new RecentAttendeeClickListener(this, item));
    }

    /**
     * Inflated without attaching, so the caller can put page content into it before the adapter
     * adds it to the pager.
     */
    private static ViewGroup decoratePage(ViewGroup container) {
        return (ViewGroup) LayoutInflater.from(container.getContext())
                .inflate(R.layout.layout_timeline_recent_page, container, false);
    }

    public static ViewGroup createRecentPageContainer(ViewGroup container) {
        return decoratePage(container);
    }
}
