/*
 * Base screen for editing a filter of type T. It hosts a subclass content layout inside a shared
 * frame, keeps the apply button label in step with how many results the current filter would show,
 * and returns the filter to the calling activity. Subclasses supply the layout, push the filter
 * data into their widgets in bindFilter, and report the count. Setup and reset both end with
 * notifyFilterChanged, and subclasses call it again when their widgets change the filter.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.widget.BrivivelButton;

/**
 * Base filter fragments.
 */
public abstract class BaseFilterFragment<T extends FilterData> extends BaseAppFragment {

    /**
     * Intent extra key. The list fragment reads the returned filter under the same key.
     */
    public static final String RESULT_FILTER = "filter";

    @BindView(R.id.apply_button)
    public BrivivelButton mApplyButton;

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.filter);
    }

    public abstract int getContentLayoutRes();

    public abstract void bindFilter();

    public abstract T getFilterData();

    public abstract int countFiltered();

    /**
     * An empty filter gives the show_all label. Otherwise countFiltered picks the plural form and
     * also fills the placeholder, so a count of 3 selects the form for 3 and prints 3.
     * countFiltered runs twice here.
     */
    public void notifyFilterChanged(){
        if (getFilterData().isEmpty()) {
            mApplyButton.setText(getString(R.string.show_all));
        }else {
            mApplyButton.setText(getResources().getQuantityString(R.plurals.show_d_results, countFiltered(), countFiltered()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_base, container, false);
        ViewStub stub = (ViewStub) view.findViewById(R.id.content_stub);
        stub.setLayoutResource(getContentLayoutRes());
        // The stub must be inflated before ButterKnife.bind. Otherwise views from the subclass
        // layout would not exist yet and required bindings would fail.
        stub.inflate();

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The widgets are filled first so that the button label matches the filter they show.
        bindFilter();
        notifyFilterChanged();
    }

    @OnClick(R.id.reset_button)
    public void reset() {
        // Clears the filter object in place, then redraws the widgets and the label from the
        // emptied data.
        getFilterData().clear();
        bindFilter();
        notifyFilterChanged();
    }

    @OnClick(R.id.apply_button)
    public void showResults() {
        final Intent intent = new Intent();
        // The filter travels as a Parcelable extra with RESULT_OK, and the list screen picks it up
        // in onActivityResult. Finishing closes the filter screen right away.
        intent.putExtra(RESULT_FILTER, getFilterData());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
