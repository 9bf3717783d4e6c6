/*
 * Adds a filter button with a counter to the search bar built by SearchView. The filter layout is
 * inflated and appended to the bar's inner horizontal layout. The button's tint is then read again
 * from the SearchBarView attributes, because the tint applied during the base constructor ran
 * before the button existed. The remaining methods show, hide, enable, count and listen to that
 * button.
 */
package com.brivivel.android.app.widget.search;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.notification.CounterFrameLayout;

public class FilterSearchView extends SearchView {

    private final ImageView filterButton;
    private final View filterContainer;
    private final CounterFrameLayout filterCounterFrame;

    public FilterSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterSearchView(Context context) {
        this(context, null);
    }

    public FilterSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated without a parent and then added as the last child of the inner layout, so it
        // sits after the views of the base layout.
        filterContainer = LayoutInflater
                .from(context)
                .inflate(R.layout.layout_filter_button, null, false);

        ((LinearLayout) findViewById(R.id.search_view_layout)).addView(filterContainer);

        filterButton = (ImageView) filterContainer.findViewById(R.id.filters_icon);
        filterCounterFrame = (CounterFrameLayout) filterContainer.findViewById(R.id.filters_frame);

        // Same buttons-color attribute that SearchView.applyStyle reads. Reading it again here
        // tints the filter button now that the field has been assigned.
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.SearchBarView, defStyleAttr, 0);

        //noinspection LoopStatementThatDoesntLoop
        while (true) {
            if (styledAttrs.hasValue(R.styleable.SearchBarView_searchButtonsColor)) {
                // noinspection WrongConstant
                setButtonsColor(styledAttrs.getColor(R.styleable.SearchBarView_searchButtonsColor, Color.BLACK));
                break;
            }

            break;
        }

        styledAttrs.recycle();

    }

    public boolean isFilterVisible() {
        return (filterContainer.getVisibility() == View.VISIBLE);
    }

    @Override
    public void setButtonsColor(int color) {
        super.setButtonsColor(color);

        // called from the super constructor before the filter button exists
        if (filterButton != null) {
            filterButton.setColorFilter(color);
        }
    }

    public void setFilterClickListener(View.OnClickListener listener) {
        filterContainer.setOnClickListener(listener);
    }

    public void setFilterEnabled(boolean enabled) {
        // A disabled button stays on screen, drawn at alpha 155 of 255 instead of fully opaque.
        filterButton.getDrawable().setAlpha(enabled ? 255 : 155);
        filterButton.setEnabled(enabled);
        filterContainer.setEnabled(enabled);
    }

    public void setFilterVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden filter takes up no room in the bar.
        filterContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setFiltersCount(int filtersCount) {
        filterCounterFrame.setCounterValue(filtersCount);
    }

}
