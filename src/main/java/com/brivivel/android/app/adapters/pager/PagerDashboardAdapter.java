/*
 * Splits a copied feature list into dashboard pages of nine. It computes the page count and gives
 * each page's grid fragment only its starting index into the features.
 */
package com.brivivel.android.app.adapters.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brivivel.android.app.fragments.guide.GuideDashboardGridFragment;
import com.brivivel.android.app.model.features.base.Feature;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PagerDashboardAdapter extends FragmentPagerAdapter {

    private List<Feature> mFeatures = new ArrayList<>();

    public PagerDashboardAdapter(FragmentManager fragmentManager, List<Feature> features) {
        super(fragmentManager);
        mFeatures.addAll(features);
    }

    // Each dashboard page holds nine features.
    @Override
    public int getCount() {
        // This is ceiling division: 20 features give 20/9 = 2 with a remainder, so 3 pages, while
        // 18 give 2 and 0 give 0.
        if (mFeatures.size() % 9 == 0) {
            return  mFeatures.size() / 9;
        } else {
            return mFeatures.size() / 9 + 1;
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Position 2 gives start index 18. The conditional yields the same result as position * 9
        // for position 0.
        int startIndex = position > 0 ? position * 9 : 0;
        return GuideDashboardGridFragment.newInstance(startIndex);
    }
}
