/** Stand-in for the Zoom SDK class com.zipow.videobox.kubi.KubiDevice (not served by any registry): only the members this app calls. */
package com.zipow.videobox.kubi;

public class KubiDevice implements android.os.Parcelable {
    public static final android.os.Parcelable.Creator<KubiDevice> CREATOR = new android.os.Parcelable.Creator<KubiDevice>() {
        public KubiDevice createFromParcel(android.os.Parcel in) { return new KubiDevice(); }
        public KubiDevice[] newArray(int size) { return new KubiDevice[size]; }
    };
    public int describeContents() { return 0; }
    public void writeToParcel(android.os.Parcel dest, int flags) { }
}
