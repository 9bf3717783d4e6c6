/*
 * Displays one sponsored timeline entry: a header for the advertised speaker, sponsor or
 * exhibitor, a caption, and a body chosen by entry type as a gallery pager, a session row, or a
 * single banner image. The constructor inflates the shared ad layout and then the type-specific
 * body into mSponsoredContainer. bindView fills everything for an Advertisement and lazily creates
 * the banner or gallery holders, the gallery adapter and the session delegate, reusing them on
 * later binds of the same holder. The gallery's selected page is kept in the adapter's custom
 * store under the ad id so it is restored on rebinding. Non-session ads get a button that opens a
 * link; session ads bind a session row instead.
 */
package com.brivivel.android.app.adapters.timeline.ads;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.timeline.ads.AdActionReportConsumer;
import app.timeline.ads.AdIconUrlSupplier;
import app.timeline.ads.AdImageUrlSupplier;
import app.timeline.ads.AdOverflowMenuClickListener;
import app.timeline.ads.AdSessionClickListener;
import app.timeline.ads.AdSubsubtitleSupplier;
import app.timeline.ads.AdSubtitleSupplier;
import app.timeline.ads.AdTitleSupplier;

import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.FullScreenActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.delegates.SessionDelegate;
import com.brivivel.android.app.adapters.timeline.BaseSocialContentAdapter;
import com.brivivel.android.app.adapters.timeline.TimelineViewHolder;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.fragments.AdsGalleryFragment;
import com.brivivel.android.app.model.ads.AdsTarget;
import com.brivivel.android.app.model.ads.Advertisement;
import com.brivivel.android.app.model.briefcase.AdsHideBriefcase;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.mvp.schedule.ScheduleUtils;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.ExhibitorParams;
import com.brivivel.android.app.ui.navigation.params.SpeakerParams;
import com.brivivel.android.app.ui.navigation.params.SponsorParams;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.JsonUtils;
import com.brivivel.android.app.utils.TimeUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.BannerImageView;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.brivivel.android.app.widget.image.RoundedForegroundImageView;
import com.squareup.picasso.RequestCreator;

import java.util.Date;

public class AdsViewHolder extends TimelineViewHolder {

    /**
     * Gallery page used when no valid stored position exists for the ad.
     */
    public static final int DEFAULT_POSITION = 0;

    /**
     * Fixed per holder; decides which body layout the constructor inflates and which branches
     * bindView takes.
     */
    private final TimeLineItem.EntryType adsType;
    /**
     * Created on the first gallery bind and then reused, so its page listener is attached only
     * once.
     */
    public AdsGalleryPagerAdapter galleryAdapter;

    @BindView(R.id.ads_header_photo_image_view)
    public RoundedForegroundImageView mTargetImageView;
    @BindView(R.id.ads_header_title)
    public TextView adsTitle;
    @BindView(R.id.ads_header_subtitle)
    public TextView adsSubtitle;
    @BindView(R.id.ads_header_subsubtitle)
    public TextView adsSubSubtitle;
    @BindView(R.id.sponsor_layout)
    public View mSponsorLayout;
    @BindView(R.id.caption_text_view)
    public TextView mCaptionTextView;
    @BindView(R.id.moreButton)
    public View mMoreButton;
    @BindView(R.id.ads_header_time_text_view)
    public TextView mTimeTextView;
    @BindView(R.id.button)
    public BrivivelButton mButton;
    @BindView(R.id.sponsor_content_container)
    public FrameLayout mSponsoredContainer;

    private SessionDelegate sessionDelegate;
    public SessionDelegate.SessionViewHolder sessionViewHolder;
    public SessionReminderController sessionReminderController;

    public BannerViewHolder bannerViewHolder;
    /**
     * Each is created on first use and bound against mSponsoredContainer, whose child layout
     * depends on adsType.
     */
    public GalleryViewHolder galleryViewHolder;

    /**
     * The ad from the latest bindView; click handlers and onHideAdSelected read it, so they act on
     * whichever ad is currently bound.
     */
    private Advertisement mAdvertisement;

    @BindDimen(R.dimen.margin_large)
    public int speakerIconSize;
    @BindDimen(R.dimen.icon_sponsor_height)
    public int sponsorIconHeight;
    @BindDimen(R.dimen.icon_sponsor_width)
    public int sponsorIconWidth;
    @BindDrawable(R.drawable.timeline_photo_error)
    public Drawable mErrorDrawable;
    public KeenHelper keenHelper;

    private AvatarLoader.Cache avatarCache;

    public AdsViewHolder(BaseSocialContentAdapter adapter, AvatarLoader.Cache avatarCache, ViewGroup root, TimeLineItem.EntryType adsType) {
        // createView inflates the common ad layout into the decorated parent; mSponsoredContainer
        // must already be bound when the body is inflated into it below.
        super(adapter, createView(LayoutInflater.from(root.getContext()), root));
        this.avatarCache = avatarCache;
        this.adsType = adsType;

        int mContainerLayoutRes;
        // Gallery and session entries get their own bodies; any other entry type falls back to the
        // banner body.
        if (adsType == TimeLineItem.EntryType.SPONSOR_ADS_GALLERY) {
            mContainerLayoutRes = R.layout.adapter_item_sponsored_gallery;
        } else if (adsType == TimeLineItem.EntryType.SPONSOR_ADS_SESSION) {
            mContainerLayoutRes = R.layout.adapter_item_sponsored_session;
        } else {
            mContainerLayoutRes = R.layout.adapter_item_sponsored_banner;
        }

        keenHelper = adapter.getSocialAdapterContainer().getBaseActivity().getKeenHelper();

        // attachToRoot true adds the body as a child of mSponsoredContainer, the view that the
        // later ButterKnife.bind calls and the session holder search.
        LayoutInflater.from(root.getContext()).inflate(mContainerLayoutRes, mSponsoredContainer, true);
    }

    public static Advertisement getAdvertisement(AdsViewHolder holder) {
        return holder.mAdvertisement;
    }

    /**
     * With attachToRoot true, inflate returns the decorated parent rather than the inflated ad
     * layout.
     */
    private static View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.adapter_item_sponsored_ad, TimelineViewHolder.decorate(parent), true);
    }

    private void fillSession(Advertisement item, final Context context, boolean indicatePastSessions) {
        // The reminder controller, session delegate and session holder are each created once per
        // holder and then reused; the controller is updated only when first fetched. Registration
        // counts as enabled only when a stage config exists and has no registration schedule, so a
        // missing config disables it.
        Session session = item.attrs().getSession();
        BaseAppActivity baseAppActivity = getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity();

        if (sessionReminderController == null) {
            sessionReminderController = baseAppActivity
                    .getAppStageComponent()
                    .getSessionReminderController();
            sessionReminderController.update();
        }
        if (sessionDelegate == null) {
            AppStageConfig appStageConfig = baseAppActivity.getAppConfigsProvider().getAppStageConfig();
            boolean registrationEnabled = null != appStageConfig &&
                    !ScheduleUtils.hasRegistrationSchedule(appStageConfig.data());
            sessionDelegate = SessionDelegate.attachedSession(context, sessionReminderController, registrationEnabled);
        }
        // Applied on every bind because the adapter's flag may differ from the previous bind.
        sessionDelegate.shouldIndicatePastSessions(indicatePastSessions);

        if (sessionViewHolder == null) {
            sessionViewHolder = new SessionDelegate.SessionViewHolder(mSponsoredContainer);
        }
        sessionDelegate.bindSessionViewHolder(sessionViewHolder, session, new AdActionReportConsumer(this, item));
        // Replaced on each bind so the click refers to the current ad and session.
        mSponsoredContainer.setOnClickListener(new AdSessionClickListener(this, item, session, baseAppActivity));
    }

    public void bindView(TimeLineItem item, final Context context, boolean adapterShouldIndicatePastSessions) {
        // Unchecked cast: the item must be an Advertisement or a ClassCastException is thrown.
        mAdvertisement = (Advertisement) item;

        Date date = mAdvertisement.getTimeStamp();
        mTimeTextView.setText(TimeUtils.getRelativeTimeSpanString(date.getTime(), context));

        final AdsTarget advertisementTarget = mAdvertisement.entities().target();
        final boolean isSpeaker = advertisementTarget instanceof Speaker;
        // Speaker icons are square at speakerIconSize; sponsor and exhibitor icons use the
        // separate sponsor width and height.
        mTargetImageView.getLayoutParams().height = isSpeaker ? speakerIconSize : sponsorIconHeight;
        mTargetImageView.getLayoutParams().width = isSpeaker ? speakerIconSize : sponsorIconWidth;
        mTargetImageView.invalidate();

        String subtitle = Utils.nullSafe(new AdSubtitleSupplier(advertisementTarget));
        String subsubtitle = Utils.nullSafe(new AdSubsubtitleSupplier(advertisementTarget));
        Utils.setValueOrHide(subtitle, adsSubtitle);
        Utils.setValueOrHide(subsubtitle, adsSubSubtitle);

        adsTitle.setText(Utils.nullSafe(new AdTitleSupplier(advertisementTarget)));

        // Reports the target with the ad id and the source tag "ad", then opens the matching
        // detail screen; a target that is none of the three types makes the click do nothing.
        mSponsorLayout.setOnClickListener(view -> {
            BaseAppActivity baseActivity = getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity();

            if (advertisementTarget instanceof Speaker) {
                Speaker speaker = (Speaker) advertisementTarget;
                keenHelper.reportObjectDetails(speaker.featureId(), speaker.type(), speaker.id(), mAdvertisement.id(), "ad");
                baseActivity.contentSwitcher().switchContent(ContentTypes.SPEAKER, SpeakerParams.create(speaker));
            } else if (advertisementTarget instanceof Sponsor) {
                Sponsor sponsor = (Sponsor) advertisementTarget;
                keenHelper.reportObjectDetails(sponsor.featureId(), sponsor.type(), sponsor.id(), mAdvertisement.id(), "ad");
                baseActivity.contentSwitcher().switchContent(ContentTypes.SPONSOR, SponsorParams.create(sponsor));
            } else if (advertisementTarget instanceof Exhibitor) {
                Exhibitor exhibitor = (Exhibitor) advertisementTarget;
                keenHelper.reportObjectDetails(exhibitor.featureId(), exhibitor.type(), exhibitor.id(), mAdvertisement.id(), "ad");
                baseActivity.contentSwitcher().switchContent(ContentTypes.EXHIBITOR, ExhibitorParams.create(exhibitor));
            }
        });

        // Picasso request for the target's icon; its placeholder and error images are chosen per
        // target type below before into starts the load.
        RequestCreator crt = PicassoProvider.get()
                .load(Utils.<String>nullSafe(new AdIconUrlSupplier(advertisementTarget)));

        // Speakers get a circular image with a border foreground and an AvatarLoader drawable,
        // cached through avatarCache, as both placeholder and error image; other targets get a
        // rounded-rectangle frame and the organization placeholder.
        if (isSpeaker) {
            mTargetImageView.setBackground(null);
            mTargetImageView.setForeground(context.getDrawable(R.drawable.fg_icon_circle_border));
            mTargetImageView.setOval(true);

            Drawable drawable = AvatarLoader
                    .with(context)
                    .forItem((Speaker) advertisementTarget)
                    .resize(speakerIconSize)
                    .placeholderCache(avatarCache, this).placeholder();

            crt.error(drawable);
            crt.placeholder(drawable);
        } else {
            mTargetImageView.setBackgroundResource(R.drawable.bg_icon_rounded_border_small_radius);
            mTargetImageView.setForeground(context.getDrawable(R.drawable.fg_icon_rounded_border_small_radius));
            mTargetImageView.setOval(false);

            crt.error(R.drawable.placeholder_organization);
            crt.placeholder(R.drawable.placeholder_organization);
        }
        crt.into(mTargetImageView, null);

        Advertisement.AdAttrs adAttrs = mAdvertisement.attrs();
        mCaptionTextView.setText(adAttrs.caption());
        // Every type except gallery takes this branch, session ads included, loading the ad image
        // or mErrorDrawable into the banner view.
        if (adsType != TimeLineItem.EntryType.SPONSOR_ADS_GALLERY) {
            if (bannerViewHolder == null) {
                bannerViewHolder = new BannerViewHolder();
                ButterKnife.bind(bannerViewHolder, mSponsoredContainer);
            }
            Utils.loadTimelineImageOrDefault(context, Utils.nullSafe(new AdImageUrlSupplier(adAttrs)), bannerViewHolder.mBannerImageView, mErrorDrawable);
        } else {
            if (galleryViewHolder == null) {
                galleryViewHolder = new GalleryViewHolder();
                ButterKnife.bind(galleryViewHolder, mSponsoredContainer);
            }
            if (null == galleryAdapter) {
                galleryAdapter = new AdsGalleryPagerAdapter();
                // Added once together with the adapter; onPageSelected records the page under the
                // id of whichever ad is bound at that moment, and any non-idle scroll state
                // disables swipe-to-refresh until the pager settles.
                galleryViewHolder.mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        getBaseSocialContentAdapter().getCustomStore().put(getAdvertisement(AdsViewHolder.this).id(), position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        getBaseSocialContentAdapter().getSocialAdapterContainer()
                                .disableSwipeToRefresh(state != ViewPager.SCROLL_STATE_IDLE);
                    }
                });
                int padding = context.getResources().getDimensionPixelSize(R.dimen.margin_tiny);
                // Keeps two pages on each side of the current one alive, so their image loads are
                // not restarted on short swipes.
                galleryViewHolder.mPager.setOffscreenPageLimit(2);
                galleryViewHolder.mPager.setPageMargin(padding);
                galleryViewHolder.mPager.setAdapter(galleryAdapter);
            }
            // setImages notifies the pager, which rebuilds its pages for the new ad's images.
            galleryAdapter.setImages(mAdvertisement.attrs().images());
            // Replaced on each bind so the full-screen gallery opens for the currently bound ad at
            // the tapped position.
            galleryAdapter.setAdsClickListener(position -> {
                AdsGalleryFragment fragment = AdsGalleryFragment.newInstance(mAdvertisement, position, JsonUtils.buildObjectMapper());
                Intent intent = FullScreenActivity.intent(getBaseSocialContentAdapter()
                        .getSocialAdapterContainer()
                        .getBaseActivity(), fragment);
                getBaseSocialContentAdapter().getContext().startActivity(intent);
            });

            Object positionSavedAdapter = getBaseSocialContentAdapter().getCustomStore().get(mAdvertisement.id());
            int pos = DEFAULT_POSITION;
            // Restores the stored page only when it is an Integer below the page count; for
            // example a stored 3 with two images falls back to 0. The chosen page is then written
            // back, so the store holds it for this ad.
            if (positionSavedAdapter != null &&
                    positionSavedAdapter instanceof Integer &&
                    (Integer) positionSavedAdapter < galleryViewHolder.mPager.getAdapter().getCount()) {
                pos = (int) positionSavedAdapter;
            }
            galleryViewHolder.mPager.setCurrentItem(pos);
            getBaseSocialContentAdapter().getCustomStore().put(mAdvertisement.id(), pos);
        }

        if (adsType != TimeLineItem.EntryType.SPONSOR_ADS_SESSION) {
            mButton.setVisibility(View.VISIBLE);

            // Link choice: ads.app ads use the googlePlay attribute, ads.document ads use fileurl
            // when it is non-empty, and all others, or a document with an empty fileurl, use the
            // plain url.
            String link = adAttrs.url();
            if ("ads.app".equals(mAdvertisement.type())) {
                link = adAttrs.googlePlay();
            } else if ("ads.document".equals(mAdvertisement.type()) && !TextUtils.isEmpty(adAttrs.fileurl())) {
                link = adAttrs.fileurl();
            }
            mButton.setText(adAttrs.button());
            // store final value
            String finalLink = link;
            // Reports the action for the bound ad before opening the chosen link in a browser.
            mButton.setOnClickListener(view -> {
                getBaseSocialContentAdapter()
                        .getSocialAdapterContainer()
                        .getBaseActivity().getKeenHelper().reportAdsAction(mAdvertisement);
                IntentUtils.openBrowser(context, finalLink);
            });
        } else {
            mButton.setVisibility(View.GONE);
            fillSession(mAdvertisement, context, adapterShouldIndicatePastSessions);
        }

        mMoreButton.setOnClickListener(new AdOverflowMenuClickListener(this, context));
    }

    public static class BannerViewHolder {
        @BindView(R.id.banner_image_view)
        public BannerImageView mBannerImageView;
    }

    public static class GalleryViewHolder {
        @BindView(R.id.pager)
        public ViewPager mPager;
    }

    /**
     * Saves a hide record for the bound ad's id through the briefcase helper and returns true to
     * mark the menu item as handled.
     */
    public boolean onHideAdSelected(final MenuItem item) {
        getBaseSocialContentAdapter().getSocialAdapterContainer()
                .getBaseActivity()
                .getBriefcaseHelper()
                .save(AdsHideBriefcase.create(mAdvertisement.id()));
        return true;
    }
}
