/*
 * Horizontal gallery container for the event card galleries. It provides its layout, a snap helper
 * that snaps to the item start, and a divider length read from the small margin dimension.
 * BaseHorizontalItemsGroup is expected to call these hooks when it builds itself.
 */
package com.brivivel.android.app.adapters.events.card.delegates;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindDimen;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.BaseHorizontalItemsGroup;
import com.brivivel.android.app.widget.behavior.BaseSnapHelper;
import com.brivivel.android.app.widget.behavior.StartSnapHelper;

public class GalleryViewGroup extends BaseHorizontalItemsGroup {

    /**
     * Filled by the binding class from R.dimen.margin_small in pixels and returned by
     * getDividerLength.
     */
    @BindDimen(R.dimen.margin_small)
    public int dividerLength;

    @Override
    public int getLayoutId() {
        return R.layout.view_gallery_group;
    }

    /**
     * The shorter constructors pass null attributes and a zero default style to the full one.
     */
    public GalleryViewGroup(Context context) {
        super(context, null, 0);
    }

    public GalleryViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public GalleryViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A new StartSnapHelper is returned on each call.
     */
    @Override
    public BaseSnapHelper createSnapHelper() {
        return new StartSnapHelper();
    }

    @Override
    public int getDividerLength() {
        return dividerLength;
    }
}
