/** Stand-in for the Zoom SDK class com.zipow.videobox.view.ZMVerifyCodeView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view;

public class ZMVerifyCodeView extends android.widget.LinearLayout {
    public java.lang.Object c0;
    public java.lang.Object countDownTimer;
    public android.widget.TextView countdownText;
    public android.widget.Button resendButton;
    public java.lang.Object t;
    public ZMVerifyCodeView(android.content.Context context) {
        super(context);
    }
    public ZMVerifyCodeView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void refreshState() { }
    public void a() { }
}
