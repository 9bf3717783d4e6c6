/*
 * Binds PhotoGroupViewHolder's pager and pager container from the root view after the parent
 * binding has filled the shared card fields, and nulls them again on unbind.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.PagerContainer;

import butterknife.internal.Utils;

public class PhotoGroupViewHolder_ViewBinding extends ContentViewHolder_ViewBinding {
    private PhotoGroupViewHolder target;

    public PhotoGroupViewHolder_ViewBinding(PhotoGroupViewHolder target, View root) {
        super(target, root);
        this.target = target;

        // findRequiredView throws if the id is absent from the layout, and castView throws if the
        // view is not the expected type; the quoted field name goes into those messages.
        target.mViewPager = Utils.castView(
                Utils.findRequiredView(root, R.id.pager, "field 'mViewPager'"),
                R.id.pager,
                "field 'mViewPager'",
                ViewPager.class
        );
        target.mPagerContainer = Utils.castView(
                Utils.findRequiredView(root, R.id.pager_container, "field 'mPagerContainer'"),
                R.id.pager_container,
                "field 'mPagerContainer'",
                PagerContainer.class
        );
    }

    @Override
    public void unbind() {
        PhotoGroupViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mPagerContainer = null;

        // This class's fields are cleared before the parent clears its own.
        super.unbind();
    }
}
