/** Stand-in for the Zoom SDK class com.zipow.videobox.fragment.SelectDialInCountryFragment (not served by any registry): only the members this app calls. */
package com.zipow.videobox.fragment;

public class SelectDialInCountryFragment {
    public static class DialInCountry implements android.os.Parcelable {
        public static final android.os.Parcelable.Creator<DialInCountry> CREATOR = new android.os.Parcelable.Creator<DialInCountry>() {
            public DialInCountry createFromParcel(android.os.Parcel in) { return new DialInCountry(); }
            public DialInCountry[] newArray(int size) { return new DialInCountry[size]; }
        };
        public int describeContents() { return 0; }
        public void writeToParcel(android.os.Parcel dest, int flags) { }
        public DialInCountry() {
        }
        public DialInCountry(java.lang.String p0, boolean p1) {
        }
    }
}
