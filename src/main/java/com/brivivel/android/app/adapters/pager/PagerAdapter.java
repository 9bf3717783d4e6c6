/*
 * Feeds a ViewPager with one query fragment per item of a pageable feature. setPagenableFeature
 * swaps the feature and triggers a recount. getCount reports zero until a feature is set. getItem
 * reflectively creates the feature's fragment class and passes it the item's arguments plus the
 * feature's id, icon and name. Page titles come from the item, falling back to the feature name.
 */
package com.brivivel.android.app.adapters.pager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.brivivel.android.app.fragments.base.BaseQueryFragment;
import com.brivivel.android.app.model.features.Pagenable;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.PagenableItem;

import androidx.fragment.app.FragmentStatePagerAdapter;

public class PagerAdapter<Z extends PagenableItem, T extends Pagenable<Z> & Feature> extends FragmentStatePagerAdapter {

    private Context mContext;

    public PagerAdapter(Context context, FragmentManager fragmentManager) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page's fragment
        // reaches the resumed state.
        super(fragmentManager, 1);
        mContext = context;
    }

    private T mPagenableFeature;

    @Override
    public int getCount() {
        return mPagenableFeature != null
                ? mPagenableFeature.getItems().size()
                : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        final String pageTitle = mPagenableFeature.getItems().get(position).getPageTitle(mContext);
        // A null or empty item title falls back to the feature name.
        return TextUtils.isEmpty(pageTitle)
                ? ((Feature) mPagenableFeature).name()
                : pageTitle;
    }

    public void setPagenableFeature(T newFeature) {
        mPagenableFeature = newFeature;
        notifyDataSetChanged();
    }

    @Override
    public BaseQueryFragment getItem(int position) {
        try {
            // The fragment class is instantiated reflectively, and either reflection failure is
            // logged and rethrown unchecked.
            BaseQueryFragment fragment = mPagenableFeature.getPageQueryFragment().newInstance();
            Z item = mPagenableFeature.getItems().get(position);
            Bundle bundle = item.getArgs();
            // The item's own args bundle is extended with the feature fields under these literal
            // keys before being attached.
            bundle.putString("BaseQueryFragment.PARAM_FEATURE_ID", ((Feature) mPagenableFeature).id());
            bundle.putString("BaseQueryFragment.PARAM_ICON", ((Feature) mPagenableFeature).icon());
            bundle.putString("BaseQueryFragment.PARAM_FEATURE_NAME", ((Feature) mPagenableFeature).name());
            fragment.setArguments(bundle);
            return fragment;
        } catch (InstantiationException e) {
            Log.e("ERROR", "ERROR", e);
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            Log.e("ERROR", "ERROR", e);
            throw new RuntimeException(e);
        }
    }
}
