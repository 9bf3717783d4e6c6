/*
 * Shows one advertisement: a header for the ad's target, a ViewPager of the ad's images, and a
 * button that reports the ad action and opens the ad's URL in a browser. newInstance stores the ad
 * as a JSON string and the starting page in the arguments. onCreate gets the ad through
 * AdvertisementLoader and builds the pager adapter, and onViewCreated fills the header and
 * attaches that adapter. Each page keeps its image subscriptions in a CompositeDisposable stored
 * as the page view's tag, and destroyItem and onDestroyView dispose them. The selected page is
 * restored from saved state under the same key the arguments use.
 */
package com.brivivel.android.app.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Pools;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindDimen;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import app.ui.callbacks.AdsGalleryClickListener;
import app.ui.callbacks.AdsLoadErrorHandler;
import app.ui.callbacks.AdvertisementLoader;
import app.ui.callbacks.ImageLoadedHandler;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.ads.AdsTarget;
import com.brivivel.android.app.model.ads.Advertisement;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.model.media.Image;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.ExhibitorParams;
import com.brivivel.android.app.ui.navigation.params.SpeakerParams;
import com.brivivel.android.app.ui.navigation.params.SponsorParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.actions.Action0;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.image.RoundedForegroundImageView;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.picasso.RequestCreator;


import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class AdsGalleryFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * Key used both in the arguments and in the saved state. onCreate prefers the saved state and
     * falls back to the arguments.
     */
    private static final String SELECTED_ITEM = "selected_item";
    /**
     * Argument key for the advertisement, serialized to JSON by newInstance with the ObjectMapper
     * it is given.
     */
    private static final String PARAM_ADVERTISEMENT = "ad_serialized";

    /**
     * Pixel sizes for the header icon. A Speaker target gets a square speakerIconSize icon, and
     * any other target gets sponsorIconWidth by sponsorIconHeight.
     */
    @BindDimen(R.dimen.icon_large_size) public int speakerIconSize;
    @BindDimen(R.dimen.icon_sponsor_height) public int sponsorIconHeight;
    @BindDimen(R.dimen.icon_sponsor_width) public int sponsorIconWidth;

    /**
     * Set by injectMembers through the app-stage component. newInstance is static, so it takes its
     * mapper as a parameter instead of using this field.
     */
    @Inject public ObjectMapper objectMapper;
    @Inject public KeenHelper mKeenHelper;

    @BindView(R.id.pager) public ViewPager mViewPager;
    @BindView(R.id.image_controls_layout) public ViewGroup mControlsViewGroup;
    @BindView(R.id.ads_header_photo_image_view) public RoundedForegroundImageView mTargetImageView;
    @BindView(R.id.ads_header_title) public TextView adsTitle;
    @BindView(R.id.ads_header_subtitle) public TextView adsSubtitle;
    @BindView(R.id.ads_header_subsubtitle) public TextView adsSubSubtitle;
    @BindView(R.id.ads_button) public BrivivelButton mAdsButton;
    @BindView(R.id.target_layout) public View mTargetView;
    @BindView(R.id.ads_header_time_text_view) public View timeTV;

    /**
     * Placeholder cache handed to AvatarLoader for speaker targets. It belongs to the fragment
     * instance, so it outlives a recreated view.
     */
    private AvatarLoader.Cache avatarCache = new AvatarLoader.Cache();

    private Advertisement mAdvertisement;

    private PagerAdapter mAdapter;
    /**
     * Starting page only. onSaveInstanceState reads the pager's live position instead.
     */
    private int mSelected;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_ads_gallery;
    }

    /**
     * Serialization happens here, so a JsonProcessingException appears when the fragment is
     * created and is passed to Utils.throwUnchecked instead of being declared.
     */
    public static AdsGalleryFragment newInstance(Advertisement adv, int selected, ObjectMapper objectMapper) {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt(SELECTED_ITEM, selected);
            bundle.putString(PARAM_ADVERTISEMENT, objectMapper.writeValueAsString(adv));

            AdsGalleryFragment fragment = new AdsGalleryFragment();
            fragment.setArguments(bundle);
            return fragment;
        } catch (JsonProcessingException e) {
            Utils.throwUnchecked(e);
            return null;
        }
    }

    @Override
    public boolean isBelowToolbar() {
        return true;
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad must be loaded before the adapter is built, because the adapter's pages are the
        // ad's images.
        mAdvertisement = Utils.swallowExceptions(new AdvertisementLoader(this));
        List<Image> adsImages = mAdvertisement.attrs().images();
        // Saved state wins, so after recreation the user sees the page they swiped to rather than
        // the page first requested.
        mSelected = (savedInstanceState != null) ? savedInstanceState.getInt(SELECTED_ITEM)
                : getArguments().getInt(SELECTED_ITEM);

        // Built once per fragment instance and attached again in each onViewCreated.
        mAdapter = new AdsGalleryPagerAdapter(adsImages);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SELECTED_ITEM, mViewPager.getCurrentItem());
    }

    @Override
    public void onDestroyView() {
        // Disposes the subscriptions of pages still held by the pager; instantiateItem stores each
        // one as the page's tag. Non-Disposable tags are skipped. This runs before super while the
        // child views are still reachable.
        for (int i = 0; i < mViewPager.getChildCount(); i++) {
            Object tag = mViewPager.getChildAt(i).getTag();
            if (tag instanceof Disposable) {
                ((Disposable) tag).dispose();
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The target's type decides the header's icon shape and placeholder, and what a tap on the
        // header opens.
        AdsTarget target = mAdvertisement.entities().target();

        timeTV.setVisibility(View.GONE);

        // Target fields shift down one row: the target's subtitle goes into adsSubtitle and its
        // subsubtitle into adsSubSubtitle, while its title goes into adsTitle.
        String title = Utils.nullSafe(target::getSubtitle);
        String subtitle = Utils.nullSafe(() -> target.getSubsubtitle());

        Utils.setValueOrHide(title, adsSubtitle);
        Utils.setValueOrHide(subtitle, adsSubSubtitle);
        adsTitle.setText(Utils.nullSafe(() -> target.getTitle()));

        adsTitle.setTextColor(Color.WHITE);
        adsSubtitle.setTextColor(Color.WHITE);

        // One icon request is built for the target's icon URL; its placeholder and error images
        // are chosen below, then it is loaded into mTargetImageView.
        RequestCreator imageCreator = PicassoProvider.get().load(Utils.<String>nullSafe(() -> target.getIconUrl()));

        // Speaker: an oval icon with a circular border, using an AvatarLoader-generated avatar as
        // both placeholder and error image. Any other target: a rounded rectangle with the
        // organization placeholder.
        if (target instanceof Speaker) {
            mTargetImageView.getLayoutParams().height = speakerIconSize;
            mTargetImageView.getLayoutParams().width = speakerIconSize;
            mTargetImageView.invalidate();
            mTargetImageView.setBackground(null);
            mTargetImageView.setForeground(getContext().getDrawable(R.drawable.fg_icon_circle_border));
            mTargetImageView.setCornerRadius(0f);
            mTargetImageView.setOval(true);
            Drawable resId = AvatarLoader.with(getContext())
                    .forItem((Speaker) target)
                    .resize(speakerIconSize)
                    .placeholderCache(avatarCache, this)
                    .placeholder();
            imageCreator.error(resId);
            imageCreator.placeholder(resId);
        } else {
            mTargetImageView.getLayoutParams().height = sponsorIconHeight;
            mTargetImageView.getLayoutParams().width = sponsorIconWidth;
            mTargetImageView.invalidate();
            mTargetImageView.setBackgroundResource(R.drawable.bg_icon_rounded_border_small_radius);
            mTargetImageView.setForeground(getContext().getDrawable(R.drawable.fg_icon_rounded_border_small_radius));
            mTargetImageView.setCornerRadiusDimen(R.dimen.radius_small);
            mTargetImageView.setOval(false);
            imageCreator.error(R.drawable.placeholder_organization);
            imageCreator.placeholder(R.drawable.placeholder_organization);
        }
        imageCreator.into(mTargetImageView, null);

        // With two pages kept on each side, up to five pages are instantiated at once, each with
        // its own subscriptions.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mAdapter);
        // Must follow setAdapter, because ViewPager ignores setCurrentItem while it has no adapter
        // or the adapter has no pages.
        mViewPager.setCurrentItem(mSelected);

        Advertisement.AdAttrs adAttrs = mAdvertisement.attrs();

        // The URL is read once here and captured by the click listener.
        String href = adAttrs.url();

        mAdsButton.setText(adAttrs.button());
        mAdsButton.setOnClickListener((v) -> {
            // The ad action is reported before the browser is opened.
            mKeenHelper.reportAdsAction(mAdvertisement);
            IntentUtils.openBrowser(getActivity(), href);
        });

        // Reports a details view that records the ad's id and the source "ad", then switches
        // content to the target's screen. A target that is not a Speaker, Sponsor or Exhibitor
        // does nothing on tap.
        mTargetView.setOnClickListener((v) -> {
            if (target instanceof Speaker) {
                Speaker speaker = (Speaker) target;
                mKeenHelper.reportObjectDetails(speaker.featureId(),
                        speaker.type(), speaker.id(), mAdvertisement.id(), "ad");
                getBaseActivity().contentSwitcher().switchContent(ContentTypes.SPEAKER,
                                SpeakerParams.create(speaker));
            } else if (target instanceof Sponsor) {
                Sponsor sponsor = (Sponsor) target;
                mKeenHelper.reportObjectDetails(sponsor.featureId(),
                        sponsor.type(), sponsor.id(), mAdvertisement.id(), "ad");
                contentSwitcher().switchContent(ContentTypes.SPONSOR,
                                SponsorParams.create(sponsor));
            } else if (target instanceof Exhibitor) {
                Exhibitor exhibitor = (Exhibitor) target;
                mKeenHelper.reportObjectDetails(exhibitor.featureId(),
                        exhibitor.type(), exhibitor.id(), mAdvertisement.id(), "ad");
                contentSwitcher().switchContent(ContentTypes.EXHIBITOR,
                                ExhibitorParams.create(exhibitor));
            }
        });
    }

    /**
     * Static entry point for code that holds the fragment, since toggleControls itself is private.
     */
    public static void toggleControlsFor(AdsGalleryFragment fragment) {
        fragment.toggleControls();
    }

    private void toggleControls() {
        // Only a fully opaque group counts as visible. A toggle during a fade, for example at
        // alpha 0.4, therefore fades the controls back in to 1.
        boolean controlsVisible = mControlsViewGroup.getAlpha() == 1;

        // Made VISIBLE before animating, so a fade-in that starts from GONE can be seen.
        mControlsViewGroup.setVisibility(View.VISIBLE);
        float finalAlpha = controlsVisible ? 0 : 1;
        boolean hidden = controlsVisible;

        mControlsViewGroup
                .animate()
                .alpha(finalAlpha)
                .setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Pins the final alpha. After a fade-out (finalAlpha 0, hidden true) it
                        // sets GONE so the controls leave the layout; after a fade-in they stay
                        // VISIBLE.
                        mControlsViewGroup.setAlpha(finalAlpha);
                        mControlsViewGroup.setVisibility(hidden ? View.GONE : View.VISIBLE);
                    }
                });
    }

    /**
     * Each page is a RelativeLayout taken from a pool or inflated. Its image is decoded to a
     * bitmap and shown in a zoomable SubsamplingScaleImageView, with a progress view and a retry
     * view.
     */
    public class AdsGalleryPagerAdapter extends PagerAdapter {
        /**
         * Gives callbacks that receive the adapter, such as AdsGalleryClickListener, a way to
         * reach the outer fragment.
         */
        public final AdsGalleryFragment fragment = AdsGalleryFragment.this;

        /**
         * Loads one page's image; the error handler keeps it so the retry view can run it again.
         */
        public abstract class LoadAction implements Action0 {
        }

        /**
         * Holds up to 10 released page layouts. acquire returns null when the pool is empty, and
         * instantiateItem then inflates a new layout.
         */
        private Pools.Pool<RelativeLayout> pool = new Pools.SimplePool<>(10);
        private List<Image> images;

        public AdsGalleryPagerAdapter(List<Image> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The page key returned by instantiateItem is the layout itself, so identity
            // comparison is enough.
            return view.equals(o);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A reused layout keeps its old views, but its listeners, disposables and tag are all
            // set again below.
            RelativeLayout layout = pool.acquire();

            if (layout == null) {
                layout = (RelativeLayout) LayoutInflater
                        .from(getActivity())
                        .inflate(R.layout.adapter_item_photo_fullscreen, container, false);
            }

            final View retryContainer = layout.findViewById(R.id.retry_container);
            final SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) layout.findViewById(R.id.image_view);
            final MaterialProgressView progressView = (MaterialProgressView) layout.findViewById(R.id.progress);
            final View retryHolder = layout.findViewById(R.id.retry_holder);

            // SubsamplingScaleImageView uses the minimum DPI to compute its maximum zoom scale.
            imageView.setMinimumDpi(80);
            imageView.setOnClickListener(new AdsGalleryClickListener(this));

            final Uri url = Uri.parse(images.get(position).getURL());

            // One composite per page holds the progress stream and every load attempt, including
            // retries, so disposing it stops all of them.
            final CompositeDisposable disposables = new CompositeDisposable();
            // Progress updates are moved to the main thread because they drive the progress view.
            disposables.add(PicassoProvider
                    .getProgress(url)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(progressView::setProgressValue));

            // The load is wrapped in a LoadAction and called right away. The error handler
            // receives that action (this) so the retry view can run it again. Each run first
            // disables and hides the retry UI and resets progress to 0.
            new LoadAction() {
                @Override
                public void call() {
                    retryContainer.setClickable(false);
                    retryHolder.setVisibility(View.GONE);
                    progressView.setProgressValue(0);
                    progressView.show();

                    disposables.add(RxUtils
                        .loadImageBitmapSingle(getActivity(), url)
                        .subscribe(new ImageLoadedHandler(imageView, progressView),
                                new AdsLoadErrorHandler(this, progressView, retryHolder, retryContainer)));
                }
            }.call();

            // The tag is the handle that destroyItem and onDestroyView use to dispose this page's
            // work.
            layout.setTag(disposables);
            container.addView(layout, 0);

            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page's work is disposed before the layout is removed and returned to the pool
            // for reuse.
            final RelativeLayout layout = (RelativeLayout) object;
            ((Disposable)layout.getTag()).dispose();
            container.removeView(layout);
            pool.release(layout);
        }
    }
}
