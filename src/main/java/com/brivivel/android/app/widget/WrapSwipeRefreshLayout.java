/*
 * Makes the refresh layout take the height of one designated child. The content attribute names
 * that child, and onFinishInflate looks it up. onMeasure measures that child first and then forces
 * the layout to the child's height plus padding.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivel.android.app.R;

/**
 * {@link androidx.swiperefreshlayout.widget.SwipeRefreshLayout} which supports wrap_content.
 */
public class WrapSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int mContentId;
    private View content;

    public WrapSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public WrapSwipeRefreshLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WrapSwipeRefreshLayout, 0, 0);
        final int contentId = a.getResourceId(R.styleable.WrapSwipeRefreshLayout_content, 0);

        // A missing content reference fails construction here instead of failing later during
        // measurement.
        if (contentId == 0) {
            throw new IllegalArgumentException("The content attribute is required and must refer "
                    + "to a valid child.");
        }

        mContentId = contentId;
        a.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The lookup has to wait until inflation has added the children, and onMeasure relies on
        // the result being non-null.
        content = findViewById(mContentId);
        if (content == null) {
            throw new IllegalArgumentException("The content attribute must refer to an existing "
                    + "child.");
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        content.measure(widthMeasureSpec, heightMeasureSpec);
        final int height = content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        // EXACTLY forces the parent class to use this height. For example, content of 200px with
        // 8px top and bottom padding gives 216px, raised to the minimum height if that is larger.
        final int heightSpec = MeasureSpec.makeMeasureSpec(Math.max(getMinimumHeight(), height), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
