/*
 * A FrameLayout that wraps an inflated ConstraintLayout and shows a banner image, a round icon and
 * up to three text lines. setContent stores a HeaderContent and rebuilds the header in order: text
 * sizes and colors, the constraint set for the header type, icon visibility, then one of four
 * type-specific builders. The banner and blurred-icon builders load a background image with
 * Picasso, and that load needs the measured width. Until the view has a width, the load is retried
 * on each animation frame. When the view is laid out with wrap_content height and match_parent
 * width, onMeasure sets the height from the width and the content ratio.
 */
package com.brivivel.android.app.widget.header;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.transformation.BlurTransformation;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.WeakPicassoCallback;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.brivivel.android.app.widget.LollipopInsetDrawable;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.RequestCreator;

import androidx.constraintlayout.widget.ConstraintSet;

public class HeaderView extends FrameLayout {
    /**
     * These fields are non-private and non-final because HeaderView_ViewBinding assigns them after
     * inflation. They are null until ButterKnife.bind runs in the constructor.
     */
    @BindView(R.id.banner)
    public ImageView vBanner;

    @BindDrawable(R.drawable.placeholder_event)
    public Drawable bannerPlaceHolder;

    @BindView(R.id.icon)
    public RoundedImageView vIcon;

    @BindView(R.id.headline)
    public TextView headlineTextView;

    @BindView(R.id.date)
    public TextView dateTextView;

    @BindView(R.id.location)
    public TextView locationTextView;

    /**
     * Root of the inflated layout; backgrounds and constraint sets are applied here rather than to
     * the FrameLayout.
     */
    private final ConstraintLayout constraintLayout;
    /**
     * Read only by the banner builder, so it affects banner headers only.
     */
    private boolean usePlaceHolderForBanner = true;
    /**
     * Holds the current content and is never null after construction. Deferred image loads also
     * use it as an identity token to tell whether they are still wanted.
     */
    private HeaderContent content;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot is false so inflate returns the ConstraintLayout itself; with true it would
        // return this FrameLayout, and the cast would fail.
        constraintLayout = (ConstraintLayout) LayoutInflater.from(context)
                .inflate(R.layout.widget_header_view, this, false);

        // Binding has to come before emptyContent, which uses vBanner, vIcon and the text views.
        ButterKnife.bind(this, constraintLayout);

        addView(constraintLayout);
        emptyContent();
    }

    /**
     * Neither this nor the blurred-icon builder calls setTexts, so in these modes the texts are
     * refreshed only by BannerLoadCallback after a successful image load.
     */
    private void createBannerHeader() {
        // fully transparent white
        constraintLayout.setBackgroundColor(0x00FFFFFF);
        vBanner.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // If the view sizes itself from the content ratio, the image is resized to that exact
        // size; otherwise it is fit and center-cropped.
        loadBackgroundImage(
                PicassoProvider.get().load(Utils.nullIfEmptyString(content.getImageUrl())),
                !useContentRatio(),
                usePlaceHolderForBanner
        );
    }

    private void createBlurredIconHeader() {
        constraintLayout.setBackgroundColor(0x00FFFFFF);
        String iconUrl = content.getIconUrl();
        // With an empty icon URL, no background load is started and vBanner keeps whatever image
        // it showed before; only the round icon is refreshed.
        if (!TextUtils.isEmpty(iconUrl)) {
            vBanner.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RequestCreator creator = PicassoProvider.get().load(iconUrl);
            creator.error(R.drawable.placeholder_event);
            creator.transform(new BlurTransformation(true));

            // The blurred background is always fit and cropped and never uses the inset
            // placeholder.
            loadBackgroundImage(creator, true, false);
        }
        setupIcon();
    }

    private void createIconColorHeader() {
        // The image is cleared so a banner or blurred image from earlier content does not stay
        // behind the solid color.
        vBanner.setImageDrawable(null);
        constraintLayout.setBackgroundColor(content.getColors().background());
        setTexts();
        setupIcon();
    }

    private void createTextHeader() {
        vBanner.setImageDrawable(null);
        constraintLayout.setBackgroundColor(content.getColors().background());
        setTexts();
    }

    /**
     * Sets the FrameLayout's own background, not the ConstraintLayout's, and shows the banner
     * placeholder with the round icon hidden.
     */
    private void emptyContent() {
        content = new EmptyHeaderContentImpl();

        vBanner.setImageDrawable(bannerPlaceHolder);
        setBackgroundColor(content.getColors().background());
        setTexts();

        vIcon.setVisibility(GONE);
    }

    /**
     * A null argument falls back to the empty content instead of clearing the header.
     */
    public void setContent(final HeaderContent content) {
        if (content == null) {
            emptyContent();
            return;
        }

        // Replacing the content makes any pending deferred load for the old content drop out on
        // its next frame.
        this.content = content;

        updateHeaderView();
    }

    private void loadBackgroundImage(RequestCreator creator, boolean fitContent, boolean usePlaceholder) {
        int measuredWidth = getMeasuredWidth();
        // Width is 0 before the first measure; the load is retried every animation frame until a
        // width exists, as long as the content it was made for is still shown.
        if (measuredWidth > 0) {
            // For example, a width of 800 with a 3:8 ratio gives 800 * 3 / 8 = 300. The
            // multiplication is done first, so integer division loses less.
            int measuredHeight = measuredWidth *
                    content.getImageHeightRatio() /
                    content.getImageWidthRatio();

            if (fitContent) {
                // fit() defers sizing to the target ImageView's own dimensions, and centerCrop
                // fills them.
                creator.fit().centerCrop();
            } else {
                creator.resize(measuredWidth, measuredHeight);
            }


            if (usePlaceholder) {
                setPlaceholdersForBanner(creator, measuredWidth, measuredHeight);
            }

            // On success, the callback makes the root background white and reapplies the texts.
            creator.into(vBanner, new BannerLoadCallback(this));
        } else {
            // not measured yet, retry on the next animation frame
            final HeaderContent requested = content;
            postOnAnimation(() -> {
                // The identity check ends the retry loop once setContent or emptyContent has
                // replaced the content this load was made for.
                if (content == requested) {
                    loadBackgroundImage(creator, fitContent, usePlaceholder);
                }
            });
        }
    }

    private void setPlaceholdersForBanner(RequestCreator creator, int measuredWidth, int measuredHeight) {
        // Centers the placeholder at its intrinsic size. A width of 800 with a 200 px drawable
        // gives an inset of 300 on each side; a drawable larger than the area is clamped to an
        // inset of 0.
        int left = Math.max(0, (measuredWidth - bannerPlaceHolder.getIntrinsicWidth()) / 2);
        int top = Math.max(0, (measuredHeight - bannerPlaceHolder.getIntrinsicHeight()) / 2);
        LollipopInsetDrawable drawable = new LollipopInsetDrawable(
                bannerPlaceHolder,
                left,
                top,
                left,
                top
        );

        creator.placeholder(drawable);
        creator.error(drawable);
    }

    private void setTextParams() {

        float largeTextSize = getResources().getDimensionPixelSize(R.dimen.text_large);
        float mediumTextSize = getResources().getDimensionPixelSize(R.dimen.text_medium);
        float normalTextSize = getResources().getDimensionPixelSize(R.dimen.text_normal);

        // Reset on every update because icon_color turns single-line on, and that setting would
        // otherwise carry over to later header types.
        headlineTextView.setSingleLine(false);

        switch (content.getHeaderType()) {
            case banner:
            case text:
                headlineTextView.setGravity(Gravity.CENTER);
                headlineTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeTextSize);
                dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mediumTextSize);
                locationTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mediumTextSize);
                break;
            case icon_color:
                // Falls through to default on purpose: icon_color shares the smaller default sizes
                // and also keeps the headline to one line.
                headlineTextView.setSingleLine();
            default:
                headlineTextView.setGravity(Gravity.START);
                headlineTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mediumTextSize);
                dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                locationTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
        }

        // The headline is always white, while the date and location follow the content's
        // foreground color.
        headlineTextView.setTextColor(Color.WHITE);
        dateTextView.setTextColor(content.getColors().foreground());
        locationTextView.setTextColor(content.getColors().foreground());
    }

    private void setTexts() {
        Utils.setValueOrHide(content.getHeadline(), headlineTextView);
        Utils.setValueOrHide(content.getDate(), dateTextView);
        Utils.setValueOrHide(content.getLocation(), locationTextView);

        // Icons come from the content; a null icon leaves that row without a leading drawable.
        dateTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(content.getDateIcon(), null, null, null);
        locationTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(content.getLocationIcon(), null, null, null);
    }

    /**
     * The icon_color layout supplies its own constraints. Every other type reuses the base
     * layout's constraints, which restores them after an icon_color header.
     */
    private void setupConstraints() {
        final ConstraintSet set = new ConstraintSet();
        if (content.getHeaderType() == Appearance.HeaderType.icon_color) {
            set.clone(getContext(), R.layout.widget_header_view_icon);
        } else {
            set.clone(getContext(), R.layout.widget_header_view);
        }

        set.applyTo(constraintLayout);
    }

    private void setupIcon() {
        RequestCreator creator = PicassoProvider.get()
                .load(Utils.nullIfEmptyString(content.getIconUrl()));
        creator.placeholder(R.drawable.placeholder_event);
        creator.error(R.drawable.placeholder_event);
        creator.fit().centerCrop();
        // No callback is passed; the placeholder and error drawables cover the loading and failure
        // cases.
        creator.into(vIcon, null);
    }

    /**
     * Only the next setContent uses this flag; requestLayout alone does not reload the banner.
     */
    public void setUsePlaceHolderForBanner(boolean usePlaceHolderForBanner) {
        this.usePlaceHolderForBanner = usePlaceHolderForBanner;
        this.requestLayout();
    }

    private void updateHeaderView() {

        setTextParams();

        setupConstraints();

        updateIconVisibility();

        switch (content.getHeaderType()) {
            case text:
                createTextHeader();
                break;

            case icon_icon:
                createBlurredIconHeader();
                break;

            case icon_color:
                createIconColorHeader();
                break;

            case banner:
                createBannerHeader();
                break;

            default:
                // An unknown type throws only after text params, constraints and icon visibility
                // have already been applied.
                throw new IllegalStateException("Unknown header type: " + content.getHeaderType());

        }
    }

    private void updateIconVisibility() {
        switch (content.getHeaderType()) {
            case icon_color:
            case icon_icon:
                vIcon.setVisibility(VISIBLE);
                break;
            default:
                vIcon.setVisibility(GONE);
        }
    }

    private boolean useContentRatio() {
        // Ratio sizing applies only to a full-width view with wrap_content height and non-null
        // content.
        return content != null &&
                getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT &&
                getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass yields the width. The second pass forces the height from it, for example
        // 400 px for a width of 800 when a cover sets a 1:2 ratio.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (useContentRatio()) {
            int specWidth = getMeasuredWidth();
            super.onMeasure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(
                            specWidth *
                                    content.getImageHeightRatio() /
                                    content.getImageWidthRatio(),
                            MeasureSpec.EXACTLY)
            );
        }
    }

    /**
     * As a static nested class it holds no implicit reference to a HeaderView instance; the view
     * is handed to the WeakPicassoCallback constructor instead.
     */
    public static class BannerLoadCallback extends WeakPicassoCallback {

        public BannerLoadCallback(HeaderView headerView) {
            super(headerView);
        }

        @Override
        public void onSuccess(Object target) {
            HeaderView headerView = (HeaderView) target;
            // A white backing is shown under the loaded image, and the texts are applied now
            // because the banner and blurred builders do not set them.
            headerView.constraintLayout.setBackgroundColor(Color.WHITE);
            headerView.setTexts();
        }
    }
}
