/*
 * Defines bundle argument keys and an onQuerySelected hook that does nothing unless a subclass
 * overrides it.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.analytics.keen.KeenHelper;

public abstract class BaseQueryFragment extends BaseAppFragment {

    /**
     * Each key starts with the class name and a dot, so it cannot match a key without that prefix.
     */
    public static final String PARAM_ARG = "BaseQueryFragment.PARAM_ARG";
    public static final String PARAM_FEATURE_ID = "BaseQueryFragment.PARAM_FEATURE_ID";
    public static final String PARAM_FEATURE_NAME = "BaseQueryFragment.PARAM_FEATURE_NAME";

    public static final String PARAM_ICON = "BaseQueryFragment.PARAM_ICON";
    public static final String PARAM_ID = "BaseQueryFragment.PARAM_ID";
    public static final String PARAM_TYPE = "BaseQueryFragment.PARAM_TYPE";

    /**
     * when query selected
     *
     * @param q selected query
     */
    public void onQuerySelected(KeenHelper kh, String q) {
        // nothing by default
    }
}
