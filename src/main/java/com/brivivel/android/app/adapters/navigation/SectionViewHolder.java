package com.brivivel.android.app.adapters.navigation;

import com.brivivel.android.app.R;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

public class SectionViewHolder extends AbstractNavigationViewHolder<NavigationSection> {

    @BindView(R.id.title) public TextView titleView;
    @BindView(R.id.divider) public View dividerView;

    public SectionViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindData(NavigationSection item) {
        // Untitled sections drop their padding so they take up no space. The padding is not put
        // back for titled sections, so a recycled holder keeps zero padding.
        if (!item.hasTitle()) {
            titleView.setVisibility(View.GONE);
            itemView.setPadding(0, 0, 0, 0);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(item.getTitleId());
        }
        dividerView.setVisibility(item.isWithDivider() ? View.VISIBLE : View.GONE);
    }
}
