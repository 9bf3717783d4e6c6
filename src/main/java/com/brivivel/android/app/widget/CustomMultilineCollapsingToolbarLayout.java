/*
 * Sizes a CollapsingToolbarLayout to fit an expanded title that may wrap onto several lines. When
 * the layout is declared with wrap_content height, an AppCompatTextView is styled like the
 * expanded title, with the same margins, gravity, line limit and appearance. It is only measured,
 * never added as a child, and its height becomes this layout's exact height. The title, gravity,
 * appearance and max-lines setters copy each change into it before calling the base setter. The
 * expanded and collapsed titles also get typefaces built from their text appearances' fontFamily.
 */
package com.brivivel.android.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.brivivel.android.app.R;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class CustomMultilineCollapsingToolbarLayout extends CollapsingToolbarLayout {

    /**
     * Stays null unless the declared height is wrap_content, which turns off the text-based
     * measuring.
     */
    private AppCompatTextView textView;

    public CustomMultilineCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CustomMultilineCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("RestrictedApi")
    @SuppressLint("PrivateResource")
    private void createMeasurableTextView(Context context, AttributeSet attrs, int defStyleAttr, TypedArray typedArray) {
        // Indices into R.styleable.CollapsingToolbarLayout
        final int expandedGravity = typedArray.getInt(R.styleable.CollapsingToolbarLayout_expandedTitleGravity, Gravity.START | Gravity.BOTTOM);
        // A specific edge margin overrides the general expandedTitleMargin, which in turn defaults
        // to 0.
        final int expandedMargin = typedArray.getDimensionPixelSize(R.styleable.CollapsingToolbarLayout_expandedTitleMargin, 0);
        final int expandedMarginStart = typedArray.hasValue(R.styleable.CollapsingToolbarLayout_expandedTitleMarginStart) ?
                typedArray.getDimensionPixelSize(R.styleable.CollapsingToolbarLayout_expandedTitleMarginStart, 0)
                : expandedMargin;
        final int expandedMarginEnd = typedArray.hasValue(R.styleable.CollapsingToolbarLayout_expandedTitleMarginEnd) ?
                typedArray.getDimensionPixelSize(R.styleable.CollapsingToolbarLayout_expandedTitleMarginEnd, 0)
                : expandedMargin;
        final int expandedMarginTop = typedArray.hasValue(R.styleable.CollapsingToolbarLayout_expandedTitleMarginTop) ?
                typedArray.getDimensionPixelSize(R.styleable.CollapsingToolbarLayout_expandedTitleMarginTop, 0)
                : expandedMargin;
        final int expandedMarginBottom = typedArray.hasValue(R.styleable.CollapsingToolbarLayout_expandedTitleMarginBottom) ?
                typedArray.getDimensionPixelSize(R.styleable.CollapsingToolbarLayout_expandedTitleMarginBottom, 0)
                : expandedMargin;
        final CharSequence title = typedArray.getText(R.styleable.CollapsingToolbarLayout_title);

        final int expandedResId = typedArray.hasValue(R.styleable.CollapsingToolbarLayout_expandedTitleTextAppearance)
                ? typedArray.getResourceId(R.styleable.CollapsingToolbarLayout_expandedTitleTextAppearance, 0)
                : R.style.TextAppearance_Design_CollapsingToolbar_Expanded;

        // The line count comes from the same attributes and defaults to 3; the spacing follows the
        // toolbar's own (no extra, multiplier 1.0 unless set in code).
        final int maxLines = typedArray.getInteger(R.styleable.CollapsingToolbarLayout_maxLines, 3);
        final float lineSpacingExtra = getLineSpacingAdd();
        final float lineSpacingMultiplier = getLineSpacingMultiplier();

        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.actionBarSize, tv, true);
        // Top padding reserves the action bar height above the expanded title margin, so the
        // measured height includes room for the collapsed bar.
        int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());

        textView = new AppCompatTextView(context);
        textView.setText(title);
        textView.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);
        textView.setMaxLines(maxLines);
        textView.setTextAppearance(context, expandedResId);
        textView.setGravity(expandedGravity);
        textView.setPadding(expandedMarginStart, actionBarHeight + expandedMarginTop, expandedMarginEnd, expandedMarginBottom);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // A null typeface, returned when the appearance sets no fontFamily, leaves the text view
        // on its default typeface.
        textView.setTypeface(readFontFamilyTypeface(expandedResId));
    }

    @SuppressWarnings("RestrictedApi")
    @SuppressLint("PrivateResource")
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Without a style in the layout, the library's multiline collapsing toolbar style provides
        // the defaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CollapsingToolbarLayout,
                defStyleAttr, R.style.Widget_Design_MultilineCollapsingToolbar);

        // Reads the raw layout_height from the XML; when it is absent, getLayoutDimension returns
        // WRAP_CONTENT, so measuring is then turned on.
        TypedArray layoutHeightArray = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.layout_height });
        int layoutHeight = layoutHeightArray.getLayoutDimension(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutHeightArray.recycle();

        if (layoutHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            createMeasurableTextView(context, attrs, defStyleAttr, typedArray);
        }

        // Indices into R.styleable.CollapsingToolbarLayout: expanded and collapsed title text appearances
        final int expandedResId = typedArray.hasValue(R.styleable.CollapsingToolbarLayout_expandedTitleTextAppearance)
                ? typedArray.getResourceId(R.styleable.CollapsingToolbarLayout_expandedTitleTextAppearance, 0)
                : R.style.TextAppearance_Design_CollapsingToolbar_Expanded;
        final int collapsedResId = typedArray.hasValue(R.styleable.CollapsingToolbarLayout_collapsedTitleTextAppearance)
                ? typedArray.getResourceId(R.styleable.CollapsingToolbarLayout_collapsedTitleTextAppearance, 0)
                : R.style.ActionBar_Title;

        // As in the text view, null typefaces come back when an appearance sets no fontFamily.
        setExpandedTitleTypeface(readFontFamilyTypeface(expandedResId));
        setCollapsedTitleTypeface(readFontFamilyTypeface(collapsedResId));

        // Recycled only after createMeasurableTextView has read from it.
        typedArray.recycle();
    }

    /**
     * Builds a typeface from a text appearance's fontFamily and textStyle, with textStyle
     * defaulting to NORMAL; returns null without a family, and the finally block recycles the
     * array on both returns.
     */
    private Typeface readFontFamilyTypeface(int textAppearanceRes) {
        Context context = getContext();
        TypedArray ta = context.obtainStyledAttributes(textAppearanceRes,
                new int[]{android.R.attr.textStyle, android.R.attr.fontFamily});
        int style = Typeface.NORMAL;
        try {
            style = ta.getInt(0, style);
            final String family = ta.getString(1);
            if (family == null) {
                return null;
            }
            return Typeface.create(family, style);
        } finally {
            ta.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (textView != null) {
            // Uses the given width but an unbounded height, so every line up to maxLines counts;
            // the result is then forced as an exact height.
            textView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(textView.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setExpandedTitleGravity(int gravity) {
        // Each setter updates the measuring view first, so the next measure matches what the base
        // class draws.
        if (textView != null) {
            textView.setGravity(gravity);
        }
        super.setExpandedTitleGravity(gravity);
    }

    @Override
    public void setExpandedTitleTextAppearance(int resId) {
        if (textView != null) {
            textView.setTextAppearance(getContext(), resId);
        }
        super.setExpandedTitleTextAppearance(resId);
    }

    @Override
    public void setMaxLines(int maxLines) {
        if (textView != null) {
            textView.setMaxLines(maxLines);
        }
        super.setMaxLines(maxLines);
    }

    @Override
    public void setTitle(CharSequence title) {
        if (textView != null) {
            textView.setText(title);
        }
        super.setTitle(title);
    }
}
