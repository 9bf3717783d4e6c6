package com.brivivel.android.app.widget.controller;

import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.R;

/**
 * The panel above a filtered list: how many results the filters leave, and a button that clears
 * the filters. It shows only while filters are applied.
 */
public class FilterPanelController {

    private final View panel;
    private final TextView countView;

    public FilterPanelController(View panel, Runnable onClear) {
        this.panel = panel;
        this.countView = panel.findViewById(R.id.filter_results_count);
        panel.findViewById(R.id.filter_results_clear).setOnClickListener(v -> onClear.run());
    }

    public void setPanelColor(int color) {
        panel.setBackgroundColor(color);
    }

    public void changeVisibility(boolean visible) {
        panel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setFilteredResultCount(int count) {
        countView.setText(panel.getResources().getQuantityString(R.plurals.filtered_results, count, count));
    }
}
