/*
 * Makes a web view feature parcelable. writeToParcel writes type, id, name, icon and sorting as
 * strings, then the priority map, then the web view item as a nested Parcelable. CREATOR reads
 * them back in that order into the constructor, so all three must keep one order of properties.
 */
package com.brivivel.android.app.model.features.guide;

import android.os.Parcel;
import android.os.Parcelable;
import com.brivivel.android.app.model.features.items.WebViewItem;
import java.util.Map;

/**
 * The final value class of a web view feature, parcelled in the order of its properties.
 */
public final class AutoValue_WebViewFeature extends $AutoValue_WebViewFeature {

    public AutoValue_WebViewFeature(String type, String id, String name, String icon, String sorting, Map<String, Double> priority, WebViewItem webview) {
        super(type, id, name, icon, sorting, priority, webview);
    }

    /**
     * Reads the values in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<AutoValue_WebViewFeature> CREATOR = new Parcelable.Creator<AutoValue_WebViewFeature>() {
        @Override
        public AutoValue_WebViewFeature createFromParcel(Parcel source) {
            return new AutoValue_WebViewFeature(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readHashMap(WebViewFeature.class.getClassLoader()),
                source.<WebViewItem>readParcelable(WebViewFeature.class.getClassLoader()));
        }

        @Override
        public AutoValue_WebViewFeature[] newArray(int size) {
            return new AutoValue_WebViewFeature[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type());
        dest.writeString(id());
        dest.writeString(name());
        dest.writeString(icon());
        dest.writeString(sorting());
        dest.writeMap(priority());
        // The caller's flags are passed on to the nested item. createFromParcel reads the item
        // back with readParcelable, which needs WebViewFeature's class loader to find the item's
        // class.
        dest.writeParcelable(webview(), flags);
    }
}
