/*
 * Models a guide feature that shows a single web view item, filled in through its Jackson module
 * and needing no post-parse processing.
 */
package com.brivivel.android.app.model.features.guide;

import com.brivivel.android.app.model.features.base.ParcelableFeature;
import com.brivivel.android.app.model.features.items.WebViewItem;

import java.util.Collections;
import java.util.Map;

public abstract class WebViewFeature implements ParcelableFeature {

    public static final String TYPE = "feature-webview";

    /**
     * Missing sorting defaults to "", priority to an empty map and webview to WebViewItem.empty();
     * type, id, name and icon stay null when absent.
     */
    public static com.fasterxml.jackson.databind.Module jacksonModule() {
        return new $AutoValue_WebViewFeature.JacksonModule()
                .setDefaultSorting("")
                .setDefaultPriority(Collections.<String, Double>emptyMap())
                .setDefaultWebview(WebViewItem.empty())
                ;
    }

    public abstract WebViewItem webview();

    @Override
    public Map<String, Double> getPriority() {
        return priority();
    }

    @Override
    public void postParseValidate() {}
}
