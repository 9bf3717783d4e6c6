/** Stand-in for the Zoom SDK class com.zipow.videobox.fragment.SelectDialInCountryFragment (not served by any registry): only the members this app calls. */
package com.zipow.videobox.fragment;

public class SelectDialInCountryFragment {
    public static class DialInCountry {
        public DialInCountry() {
        }
        public DialInCountry(java.lang.String p0, boolean p1) {
        }
    }
}
