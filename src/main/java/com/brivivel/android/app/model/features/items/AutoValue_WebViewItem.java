package com.brivivel.android.app.model.features.items;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The final value class of a web view page, parcelled in the order of its properties.
 */
public final class AutoValue_WebViewItem extends $AutoValue_WebViewItem {

    public AutoValue_WebViewItem(String url, boolean openExternal) {
        super(url, openExternal);
    }

    /**
     * Reads the values in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<AutoValue_WebViewItem> CREATOR = new Parcelable.Creator<AutoValue_WebViewItem>() {
        @Override
        public AutoValue_WebViewItem createFromParcel(Parcel source) {
            return new AutoValue_WebViewItem(
                source.readString(),
                source.readInt() == 1);
        }

        @Override
        public AutoValue_WebViewItem[] newArray(int size) {
            return new AutoValue_WebViewItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url());
        dest.writeInt(openExternal() ? 1 : 0);
    }
}
