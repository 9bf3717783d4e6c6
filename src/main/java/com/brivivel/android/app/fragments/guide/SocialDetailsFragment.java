/*
 * Shows the detail header for an item that is at once a social, guide, ads-target and followable
 * type: an icon, email, phone and website rows, and four social link buttons. Each row or button
 * is shown only when its value is non-empty, and each gets a click handler. Subclasses choose the
 * icon shape and its placeholder. onCreate builds one shared sponsored-posts stream and keeps it
 * connected until destroy. Each onResume re-subscribes to that stream with a delay and drops the
 * subscription on pause. onViewCreated creates the title animator that setColors later forwards
 * to, so setColors expects the view to exist already.
 */
package com.brivivel.android.app.fragments.guide;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.guide.handlers.OpenLinkClickListener;
import app.guide.handlers.OpenLinkClickListener2;
import app.guide.handlers.OpenSocialLinkClickListener;
import app.guide.handlers.OpenSocialLinkClickListenerC;
import app.guide.handlers.OpenSocialLinkClickListenerB;
import app.guide.handlers.DialPhoneClickListener;
import app.guide.handlers.SendEmailClickListener;
import app.guide.handlers.SocialAdsFunction;
import app.guide.handlers.SocialPostsVisibilityConsumer;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.Followable;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.data.SocialItem;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.ads.AdsTarget;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.providers.timeline.TimeLineAgregator;
import com.brivivel.android.app.transformation.SquareInsetsTransformation;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.behavior.AnimatableAppBarBehavior;
import com.brivivel.android.app.widget.behavior.animators.DefaultDetailsTitleAnimatorImpl;
import com.brivivel.android.app.widget.controller.BaseMenuController;
import com.brivivel.android.app.widget.controller.GuideActionMenuController;
import com.brivivel.android.app.widget.image.RoundedForegroundImageView;
import com.squareup.picasso.RequestCreator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Abstract because the icon shape and the placeholder drawable are left to subclasses; everything
 * else about binding is fixed here.
 */
public abstract class SocialDetailsFragment<T extends SocialItem & GuideItem & AdsTarget & Followable> extends
        BaseDetailsFragment<T> {

    public static final int DEFAULT_VALUE = 0;
    @Inject
    public GuideActionMenuController<T> mGuideActionMenuController;
    @Inject
    public TimeLineAgregator mTimeLineAgregator;
    @BindView(R.id.guide_image_view)
    public RoundedForegroundImageView mImageView;

    @BindView(R.id.guide_website)
    public TextView mWebsiteView;
    @BindView(R.id.guide_email)
    public TextView mEmailView;
    @BindView(R.id.guide_phone)
    public TextView mPhoneView;
    @BindView(R.id.guide_website_layout)
    public View mWebsiteLayout;
    @BindView(R.id.guide_email_layout)
    public View mEmailLayout;
    @BindView(R.id.guide_phone_layout)
    public View mPhoneLayout;

    @BindView(R.id.attendee_linkedin)
    public View mLinkedinView;
    @BindView(R.id.attendee_facebook)
    public View mFacebookView;
    @BindView(R.id.attendee_twitter)
    public View mTwitterView;
    @BindView(R.id.attendee_instagram)
    public View instagramView;
    @BindView(R.id.guide_social_layout)
    public View mSocialLayout;

    @BindView(R.id.attached_items_bar)
    public View mPostsLayout;
    @BindView(R.id.attached_items_title)
    public TextView vPostsTitle;
    @BindView(R.id.attached_items_icon)
    public ImageView vPostsIcon;


    /**
     * Set only in onViewCreated and read by setColors, so it stays null until the view exists.
     */
    private DefaultDetailsTitleAnimatorImpl titleAnimator;
    /**
     * Created in onCreate and reused by every onResume, so all resumes share one upstream query
     * and its cached last value.
     */
    private Observable<Boolean> sponsoredPostExistObservable;


    /**
     * TextUtils.isEmpty is true for both null and "", so a missing value and an empty value each
     * hide the whole row, label included.
     */
    private static void setFieldVisibility(String value, View layout) {
        layout.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }

    /**
     * bindItem calls this twice, once for the frame and once for the image transform, so it must
     * return the same answer both times or the shape and the transform will disagree.
     */
    public abstract boolean isIconCircle();

    /**
     * The one drawable returned is used both while loading and on load failure.
     */
    public abstract Drawable getIconPlaceholder(T item);

    @Override
    public void bindItem(AppStageConfig appStageConfig, final ItemData<T> data) {
        super.bindItem(appStageConfig, data);
        T item = data.item();
        // setup image view oval status depending on type
        // fix placeholder width

        Drawable placeholder;
        if (isIconCircle()) {
            mImageView.setOval(true);
            mImageView.setForeground(getContext().getDrawable(R.drawable.fg_icon_circle_border));
            // A circle needs a square box, so the width copies the height; for example, height 96
            // gives width 96.
            mImageView.getLayoutParams().width = mImageView.getLayoutParams().height;
        } else {
            mImageView.setForeground(getContext().getDrawable(R.drawable.fg_icon_rounded_border));
            // Rounded icons get a 3:2 box using integer math; for example, height 80 gives 120,
            // and height 81 gives 243 / 2 = 121.
            mImageView.getLayoutParams().width = mImageView.getLayoutParams().height * 3 / 2;
            mImageView.setOval(false);
        }
        placeholder = getIconPlaceholder(item);
        RequestCreator picassoRequest = PicassoProvider.get()
                .load(item.getIconUrl());
        if (isIconCircle()) {
            // The square-insets transform is applied only on the circle path, so rounded icons
            // load without it.
            picassoRequest.transform(SquareInsetsTransformation.instance);
        }

        picassoRequest.placeholder(placeholder);
        picassoRequest.error(placeholder);
        // A width of 0 tells Picasso to keep the aspect ratio and scale to the height alone, so
        // this must follow the width and height settings above.
        picassoRequest.resize(0, mImageView.getLayoutParams().height);
        picassoRequest.into(mImageView, null);

        // Any of these may be null; every check below goes through TextUtils.isEmpty, which treats
        // null the same as empty.
        String email = item.getEmail();
        String phone = item.getPhone();
        String website = item.getWebsite();
        String linkedin = item.getLinkedIn();
        String facebook = item.getFacebook();
        String twitter = item.getTwitter();
        String instagram = item.getInstagram();

        // The social row is hidden only when all four social links are empty.
        boolean areContactsEmpty = TextUtils.isEmpty(linkedin)
                && TextUtils.isEmpty(facebook)
                && TextUtils.isEmpty(twitter)
                && TextUtils.isEmpty(instagram);


        // Listeners are attached even for empty links; the matching button is hidden just below,
        // so an empty link can never be clicked.
        mLinkedinView.setOnClickListener(new OpenSocialLinkClickListener(this, linkedin));
        mFacebookView.setOnClickListener(new OpenLinkClickListener(this, facebook));
        mTwitterView.setOnClickListener(new OpenSocialLinkClickListenerB(this, twitter));
        instagramView.setOnClickListener(new OpenSocialLinkClickListenerC(this, instagram));

        mLinkedinView.setVisibility(!TextUtils.isEmpty(linkedin) ? View.VISIBLE : View.GONE);
        mFacebookView.setVisibility(!TextUtils.isEmpty(facebook) ? View.VISIBLE : View.GONE);
        mTwitterView.setVisibility(!TextUtils.isEmpty(twitter) ? View.VISIBLE : View.GONE);
        instagramView.setVisibility(!TextUtils.isEmpty(instagram) ? View.VISIBLE : View.GONE);

        mSocialLayout.setVisibility(areContactsEmpty ? View.GONE : View.VISIBLE);

        // Text is set even when empty so a rebind clears stale values; setFieldVisibility then
        // hides the empty rows.
        mEmailView.setText(email);
        mPhoneView.setText(phone);
        mWebsiteView.setText(website);

        setFieldVisibility(email, mEmailLayout);
        setFieldVisibility(phone, mPhoneLayout);
        setFieldVisibility(website, mWebsiteLayout);

        // Clicks go to the whole row layout, not only the text view, so the full row is tappable.
        mPhoneLayout.setOnClickListener(new DialPhoneClickListener(phone));
        mEmailLayout.setOnClickListener(new SendEmailClickListener(email));
        mWebsiteLayout.setOnClickListener(new OpenLinkClickListener2(website));
    }

    @Override
    public BaseMenuController<T> getMenuController() {
        return mGuideActionMenuController;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // check if system already has some sponsored item
        sponsoredPostExistObservable = mTimeLineAgregator
                .sponsoredAds()
                .flatMap(new SocialAdsFunction(this), false, Integer.MAX_VALUE)
                .replay(1)
                .refCount();

        // The no-op observer keeps the refCount above zero from onCreate until destroy. Without
        // it, the onResume subscription would be the only one. Disposing it on pause would then
        // disconnect the upstream, and each resume would restart the sponsored-ads query instead
        // of reading the replayed value. flatMap here does not delay errors and puts no limit on
        // concurrent inner streams.
        DisposableObserver<Object> disposableObserver = RxUtils.nop();
        sponsoredPostExistObservable.subscribe(disposableObserver);
        unsubscribeOnDestroy(disposableObserver);
    }

    @Override
    public void onResume() {
        // Because of replay(1), a resume gets the latest cached result after the delay instead of
        // a new query. The delay runs on the io scheduler and delivery switches to the main
        // thread. The subscription is disposed on pause, so the consumer never updates views while
        // paused.
        super.onResume();
        // timed (300 ms) sponsored posts check, handled on the main thread
        unsubscribeOnPause(sponsoredPostExistObservable.delay(300L, TimeUnit.MILLISECONDS, Schedulers.io(), false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SocialPostsVisibilityConsumer(this))
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The attached-items bar is reused here as the sponsored posts entry, so its title and
        // icon are set once per view.
        vPostsTitle.setText(R.string.sponsored_posts_offers);
        vPostsIcon.setImageResource(R.drawable.ic_sponsored_posts);
        // getItem() must already return the item when the view is created, because the animator
        // takes it and the title at construction.
        titleAnimator = new DefaultDetailsTitleAnimatorImpl(view, getItem(), getTitle(getContext()));
        AnimatableAppBarBehavior.updateTitleAnimator(appbarLayout, titleAnimator);
    }

    @Override
    public void setColors(AppearanceSettings.Colors colors) {
        super.setColors(colors);
        // This throws if called before onViewCreated, since titleAnimator is assigned only there.
        titleAnimator.setColors(colors);
    }

    @Override
    public int getHeaderLayoutRes() {
        return R.layout.layout_guide_details_info;
    }

    /**
     * Title, subtitle and type come straight from the item with no fallback, so a null from the
     * item reaches the caller as null.
     */
    @Override
    public String getItemSubtitle(T item) {
        return item.getSubtitle();
    }

    @Override
    public String getItemTitle(T item) {
        return item.getTitle();
    }

    @Override
    public String getItemType(T item) {
        return item.getType();
    }
}
