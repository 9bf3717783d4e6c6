/** Stand-in for the Zoom SDK class com.zipow.videobox.view.sip.PhonePBXListCoverView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.sip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The details panel that covers the phone lists: the entry's name, number and time, and the player of its recording. */
public class PhonePBXListCoverView extends android.widget.LinearLayout implements us.zoom.androidlib.util.IListener, android.view.View.OnClickListener {
    /** Shows a recording being downloaded: a() shows it, b() hides it. */
    public static class DownloadIndicator {
        public final View view;
        public DownloadIndicator(View view) { this.view = view; }
        public void a() { view.setVisibility(VISIBLE); }
        public void b() { view.setVisibility(GONE); }
    }
    public DownloadIndicator A0;
    /** The share button. */
    public View F0;
    /** The call back button. */
    public View G0;
    /** The player of the voicemail or recording shown. */
    public android.media.MediaPlayer P0;
    /** The entry can be deleted. */
    public boolean S0;
    /** Posts the playback progress updates (message 1). */
    public android.os.Handler T0 = new android.os.Handler(android.os.Looper.getMainLooper());
    public com.zipow.videobox.sip.server.ISIPCallRepositoryEventSinkListenerUI.a U0 = new com.zipow.videobox.sip.server.ISIPCallRepositoryEventSinkListenerUI.b_2();
    public android.animation.ObjectAnimator d0;
    /** The list the panel covers. */
    public java.lang.Object f_4;
    /** The container of the lists. */
    public android.view.View l;
    /** The panel's content. */
    public android.view.View n0;
    /** The voicemail transcript area. */
    public android.view.View q0;
    /** The name. */
    public TextView r0;
    /** The number. */
    public TextView s0;
    public java.lang.Object t;
    /** The time. */
    public TextView t0;
    /** The delete button. */
    public android.view.View y0;
    /** The direction or unread icon. */
    public ImageView z0;
    private boolean expanded;
    private View selectedItemView;
    private int downloadProgress;
    private app.sip.pbx.CoverViewCallbacks.CoverExpandListener expandListener;
    public PhonePBXListCoverView(Context context) {
        super(context);
        init(context);
    }
    public PhonePBXListCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    private void init(Context context) {
        setOrientation(VERTICAL);
        android.widget.LinearLayout content = new android.widget.LinearLayout(context);
        content.setOrientation(VERTICAL);
        r0 = new TextView(context);
        s0 = new TextView(context);
        t0 = new TextView(context);
        z0 = new ImageView(context);
        F0 = new android.widget.Button(context);
        G0 = new android.widget.Button(context);
        y0 = new android.widget.Button(context);
        q0 = new View(context);
        View progress = new android.widget.ProgressBar(context);
        A0 = new DownloadIndicator(progress);
        for (View v : new View[] {z0, r0, s0, t0, q0, progress, F0, G0, y0}) {
            content.addView(v);
        }
        n0 = content;
        setVisibility(GONE);
    }
    /** The panel is open. */
    public boolean o() { return expanded; }
    /** The recording is playing. */
    public boolean n() { return P0 != null && P0.isPlaying(); }
    /** Stops the playback. */
    public void s() {
        if (n()) {
            P0.pause();
        }
        T0.removeMessages(1);
    }
    public void setSelectListItemView(android.view.View p0) { selectedItemView = p0; }
    public void y(boolean p0) { }
    /** Resets the player's controls. */
    public void k() { downloadProgress = 0; }
    public void setDynamicHeight(int p0) { }
    public void setDownloadProgress(int p0) { downloadProgress = p0; }
    /** Opens the panel. */
    public void d() {
        expanded = true;
        setVisibility(VISIBLE);
        if (expandListener != null) {
            expandListener.onExpandChanged();
        }
    }
    /** Closes the panel and stops the playback. */
    public void g() {
        s();
        expanded = false;
        setVisibility(GONE);
        if (expandListener != null) {
            expandListener.onExpandChanged();
        }
    }
    /** The playback reached its end. */
    public static void e(com.zipow.videobox.view.sip.PhonePBXListCoverView p0) { p0.T0.removeMessages(1); }
    public void onClick(android.view.View p0) { }
    /** The recording's file is here and not empty. */
    public boolean l(app.sip.ui.SipRecordingInfo recording) {
        if (recording == null || recording.text == null) {
            return false;
        }
        java.io.File file = new java.io.File(recording.text);
        return file.exists() && file.length() > 0;
    }
    /** Loads the recording's file into the player. */
    public void u(String filePath) throws java.io.IOException {
        if (P0 != null && filePath != null) {
            P0.reset();
            P0.setDataSource(filePath);
            P0.prepare();
        }
    }
    public void setExpandListener(app.sip.pbx.CoverViewCallbacks.CoverExpandListener listener) { expandListener = listener; }
}
