/*
 * WebViewItem holds a URL and a flag for opening it outside the app. Jackson and parcel support
 * come through AutoValue, and empty() gives a blank item with an empty URL and the flag off.
 */
package com.brivivel.android.app.model.features.items;

import android.os.Parcelable;

import com.fasterxml.jackson.databind.Module;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class WebViewItem implements Parcelable {

    public static Module jacksonModule() {
        return new $AutoValue_WebViewItem.JacksonModule();
    }

    public static WebViewItem empty() {
        // The arguments follow the declaration order of the properties: url, then openExternal.
        return new AutoValue_WebViewItem("", false);
    }

    public abstract String url();
    public abstract boolean openExternal();
}
