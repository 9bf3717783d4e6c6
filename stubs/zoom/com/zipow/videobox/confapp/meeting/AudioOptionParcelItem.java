/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.meeting.AudioOptionParcelItem (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp.meeting;

public class AudioOptionParcelItem implements android.os.Parcelable {
    public static final android.os.Parcelable.Creator<AudioOptionParcelItem> CREATOR = new android.os.Parcelable.Creator<AudioOptionParcelItem>() {
        public AudioOptionParcelItem createFromParcel(android.os.Parcel in) { return new AudioOptionParcelItem(); }
        public AudioOptionParcelItem[] newArray(int size) { return new AudioOptionParcelItem[size]; }
    };
    public int describeContents() { return 0; }
    /**
     * Nothing is written here and createFromParcel builds a blank item, so the toll-free flag is
     * lost across a parcel.
     */
    public void writeToParcel(android.os.Parcel dest, int flags) { }
    private boolean heldIncludeTollFree;
    public java.util.List<String> getmShowSelectedDialInCountries() { return null; }
    public boolean isCanEditCountry() { return false; }
    public int getmSelectedAudioType() { return 0; }
    public boolean isIncludeTollFree() { return heldIncludeTollFree; }
    public void setmSelectedAudioType(java.lang.Integer p0) { }
    public void setIncludeTollFree(boolean p0) { heldIncludeTollFree = p0; }
    public java.util.List<String> getmAllDialInCountries() { return null; }
}
