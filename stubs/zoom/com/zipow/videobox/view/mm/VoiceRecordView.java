/** Stand-in for the Zoom SDK class com.zipow.videobox.view.mm.VoiceRecordView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.mm;

public class VoiceRecordView extends android.widget.LinearLayout {
    public android.widget.TextView b0;
    public com.zipow.videobox.ptapp.mm.VoiceRecorder c0;
    public boolean d0;
    public boolean e0;
    public java.lang.String f0;
    public android.widget.TextView g0;
    public android.view.View h0;
    public android.widget.ImageView l;
    public VoiceRecordView(android.content.Context context) {
        super(context);
    }
    public VoiceRecordView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void b() { }
    public void a(boolean p0, java.lang.String p1, long p2) { }
}
