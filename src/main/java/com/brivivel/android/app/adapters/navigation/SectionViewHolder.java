/*
 * Draws a section row in the navigation menu: the title when the section has one, and a divider
 * line when the section asks for it. The layout's original padding is saved in the constructor so
 * onBindData can put it back after an untitled bind removed it.
 */
package com.brivivel.android.app.adapters.navigation;

import com.brivivel.android.app.R;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

public class SectionViewHolder extends AbstractNavigationViewHolder<NavigationSection> {

    @BindView(R.id.title) public TextView titleView;
    @BindView(R.id.divider) public View dividerView;

    private final int defaultPaddingLeft;
    private final int defaultPaddingTop;
    private final int defaultPaddingRight;
    private final int defaultPaddingBottom;

    public SectionViewHolder(View itemView) {
        super(itemView);
        // Read before any bind changes them, so these are always the padding values of the
        // inflated layout.
        defaultPaddingLeft = itemView.getPaddingLeft();
        defaultPaddingTop = itemView.getPaddingTop();
        defaultPaddingRight = itemView.getPaddingRight();
        defaultPaddingBottom = itemView.getPaddingBottom();
    }

    @Override
    public void onBindData(NavigationSection item) {
        // Untitled sections drop their padding so they take up no space. Titled sections get the
        // layout's original padding back, so a recycled holder is laid out correctly.
        if (!item.hasTitle()) {
            titleView.setVisibility(View.GONE);
            itemView.setPadding(0, 0, 0, 0);
        } else {
            titleView.setVisibility(View.VISIBLE);
            itemView.setPadding(defaultPaddingLeft, defaultPaddingTop, defaultPaddingRight, defaultPaddingBottom);
            // getTitleId is a string resource id, and setText resolves it.
            titleView.setText(item.getTitleId());
        }
        // The divider does not depend on the title. CUSTOM_FEATURES is untitled with a divider, so
        // its row shows only the line.
        dividerView.setVisibility(item.isWithDivider() ? View.VISIBLE : View.GONE);
    }
}
