/*
 * Moves a chat header's group name into the toolbar title position as the header frame collapses,
 * while the avatar and event details fade out. The frame calls onCollapseFactorUpdate with a
 * factor from 0 (expanded) to 1 (collapsed). Each call shifts the header text and the toolbar
 * title toward each other. When the factor crosses 0.5, the two texts crossfade if crossfading is
 * enabled. Translation distances are computed from laid-out view positions and cached until
 * resetTextTranslations clears them.
 */
package com.brivivel.android.app.widget.behavior.helpers;

import com.brivivel.android.app.R;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Consumer;
import androidx.transition.Transition;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.widget.CollapsibleFrame;
import com.brivivel.android.app.widget.CustomCollapsingToolbarLayout;
import com.brivivel.android.app.widget.image.RoundedForegroundImageView;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.transition.TransitionListenerAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

public class ChatDetailsCollapseHelper implements CollapsibleFrame.CollapseHelper {

    private final AtomicBoolean collapsed;
    @BindView(R.id.avatar_image_view)
    public RoundedForegroundImageView headerIcon;

    @BindView(R.id.header_view)
    public CollapsibleFrame headerView;

    @BindView(R.id.group_name)
    public TextView headerText;

    @BindView(R.id.event_icon)
    public RoundedImageView headerEventIcon;

    @BindView(R.id.event_name)
    public TextView headerEventText;

    @BindView(R.id.title_text_view)
    public TextView titleText;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    private final CustomCollapsingToolbarLayout toolbarLayout;

    /**
     * Cached pixel distances; null means they are computed on the next factor update.
     */
    private Integer verticalTranslation;
    private Integer verticalTitleTranslation;
    private Integer horizontalTranslation;

    private boolean allowTitleCrossfade;
    /**
     * Records whether the previous factor was above 0.5, so the crossfade runs once per crossing
     * rather than on every update.
     */
    private final AtomicBoolean halfCollapsed;


    public ChatDetailsCollapseHelper(CustomCollapsingToolbarLayout toolbarLayout) {
        ButterKnife.bind(this, toolbarLayout);
        this.toolbarLayout = toolbarLayout;
        collapsed = new AtomicBoolean(true);
        this.halfCollapsed = new AtomicBoolean(true);
        headerView.setCollapseHelper(this);
    }

    private void calculateTranslations() {
        if (verticalTranslation == null) {
            // This is the distance from the header text's top to the vertically centered title
            // slot in the toolbar. For example, header top 120, toolbar 56 and title 20 give 120 -
            // 18 = 102.
            verticalTitleTranslation = headerText.getTop() -
                    (toolbar.getHeight() - titleText.getHeight()) / 2;

            int footerHeight = (toolbar.getHeight() - titleText.getHeight()) / 2;
            // For example, frame 200, header text bottom 150, footer 18, and heights of 30 and 20
            // give 200 - 150 - 18 + 10 = 42.
            verticalTranslation = headerView.getHeight() -
                    headerText.getBottom() - footerHeight +
                    (headerText.getHeight() - titleText.getHeight());
        }

        if (horizontalTranslation == null) {
            // In RTL the texts line up by their right edges, otherwise by their left edges.
            // getHeaderTextOffset adds a shift when the first line is centered.
            if (toolbarLayout.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                horizontalTranslation = headerText.getRight() -
                        getHeaderTextOffset() -
                        titleText.getRight();

            } else {
                horizontalTranslation = headerText.getLeft() +
                        getHeaderTextOffset() -
                        titleText.getLeft();
            }
        }
    }

    private void crossfadeTitle() {
        if (allowTitleCrossfade) {
            // Crossing above 0.5 fades the title in over 150 ms, then fades the header text out
            // over 150 ms. Crossing back fades the header text in, then fades the title out over
            // 300 ms. The fade-out starts only when the fade-in ends.
            ViewPropertyAnimator fadeOut = (halfCollapsed.get() ? headerText : titleText).animate()
                    .alpha(0f)
                    .setDuration(halfCollapsed.get() ? 150 : 300);
            (halfCollapsed.get() ? titleText : headerText).animate()
                    .alpha(1f)
                    .setDuration(150)
                    .withEndAction(fadeOut::start)
                    .start();
        }
    }

    /**
     * For wrapped text, returns half the gap between the view width and the first line's measured
     * width. For example, width 300 and a 200-wide first line give 50. One line, or no layout yet,
     * gives 0.
     */
    private int getHeaderTextOffset() {
        int lineCount = headerText.getLineCount();
        if (lineCount > 1) {
            if (headerText.getLayout() != null) {
                int end = headerText.getLayout().getLineStart(1) - 1;
                int first_line_width = (int) headerText.getPaint().measureText(headerText
                        .getText().toString(), 0, end);
                return (headerText.getWidth() - first_line_width) / 2;
            }
        }
        return 0;
    }

    /**
     * Reports false when the transition starts and true when it ends or is cancelled.
     */
    public static void setTransitionListener(Transition transition, Consumer<Boolean> consumer) {
        transition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionStart(Transition transition) {
                consumer.accept(false);
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                consumer.accept(true);
            }

            @Override
            public void onTransitionCancel(Transition transition) {
                consumer.accept(true);
            }
        });
    }


    public void enableTitleCrossfade(boolean enabled) {
        allowTitleCrossfade = enabled;
        if (enabled) {
            crossfadeTitle();
        }
    }

    public boolean isCollapsed() {
        return collapsed.get();
    }

    @Override
    public void onCollapseFactorUpdate(float factor) {
        calculateTranslations();

        // This local shadows the field; the field still holds the previous state for the compare
        // below.
        boolean halfCollapsed = factor > 0.5f;
        float inverted = 1f - factor;
        // (1 - factor)^5 fades the icons quickly: at factor 0.5 their alpha is already about 0.03.
        float multiplier = (float) Math.pow(inverted, 5);

        collapsed.set(factor == 1f);

        headerIcon.setAlpha(multiplier);
        headerEventIcon.setAlpha(multiplier);
        headerEventText.setAlpha(multiplier);

        // At factor 0 only the title is shifted, by the full cached distances. At 1 only the
        // header text is shifted, with X in the opposite sign. In between, both move part way.
        headerText.setTranslationY(verticalTranslation * factor);
        titleText.setTranslationY(verticalTitleTranslation * inverted);
        headerText.setTranslationX(-horizontalTranslation * factor);
        titleText.setTranslationX(horizontalTranslation * inverted);
        if (this.halfCollapsed.compareAndSet(!halfCollapsed, halfCollapsed)) {
            crossfadeTitle();
        }
    }

    @Override
    public void onFrameMeasured() {
    }

    /**
     * Clearing the cache and requesting layout makes the next update measure again from the new
     * layout.
     */
    public void resetTextTranslations() {
        verticalTranslation = null;
        verticalTitleTranslation = null;
        horizontalTranslation = null;
        toolbarLayout.requestLayout();
    }
}
