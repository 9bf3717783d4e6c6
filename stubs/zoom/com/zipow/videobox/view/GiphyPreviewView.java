/** Stand-in for the Zoom SDK class com.zipow.videobox.view.GiphyPreviewView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view;

public class GiphyPreviewView extends android.widget.LinearLayout {
    public com.zipow.videobox.view.GiphyPreviewView.GiphyAdapter adapter;
    public com.zipow.videobox.view.GiphyPreviewView.c_2 k0;
    public com.zipow.videobox.view.GiphyPreviewView.OnGiphySelectedListener onGiphySelectedListener;
    public android.widget.EditText searchEdit;
    public GiphyPreviewView(android.content.Context context) {
        super(context);
    }
    public GiphyPreviewView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public static void performSearch(com.zipow.videobox.view.GiphyPreviewView p0, java.lang.String p1) { }
    public static class GiphyAdapter {
        public java.lang.Object getItem(int p0) { return null; }
    }
    public static class GiphyItem {
    }
    public static interface OnGiphySelectedListener extends us.zoom.androidlib.util.IListener {
        void onGiphySelected(com.zipow.videobox.view.GiphyPreviewView.GiphyItem p0);
    }
    public static interface c_2 {
    }
}
