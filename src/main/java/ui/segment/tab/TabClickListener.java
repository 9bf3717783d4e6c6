/*
 * Handles clicks on the tab views of a ZMSegmentTabLayout, where each clicked view's tag holds its
 * tab position. Clicking a new position switches the layout's current tab and reports onTabSelect.
 * Clicking the current tab reports onTabReselect instead.
 */
package ui.segment.tab;

import android.view.View;

import us.zoom.androidlib.widget.segement.ZMSegmentTabLayout;

public class TabClickListener implements View.OnClickListener {
    public final ZMSegmentTabLayout tabLayout;

    public TabClickListener(ZMSegmentTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer; a missing tag or a tag of another type fails here.
        int position = (Integer) v.getTag();
        if (tabLayout.currentTab != position) {
            tabLayout.setCurrentTab(position);
            if (tabLayout.onTabSelectListener != null) {
                tabLayout.onTabSelectListener.onTabSelect(position);
            }
            return;
        }
        if (tabLayout.onTabSelectListener != null) {
            tabLayout.onTabSelectListener.onTabReselect(position);
        }
    }
}
