/*
 * Stand-in for the media SDK's Android camera preview (fm.lanvozo.android): the camera is a device, so the
 * preview is a plain view that the camera stand-in would draw into; it shows nothing of its own.
 */
package fm.lanvozo.android;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.transport.VideoScaleMode;

public class CameraPreview {
    private final FrameLayout view;
    private final VideoScaleMode scaleMode;

    public CameraPreview(Context context, VideoScaleMode scaleMode) {
        this.view = new FrameLayout(context);
        this.scaleMode = scaleMode;
    }

    public View getView() {
        return view;
    }

    public VideoScaleMode getScaleMode() {
        return scaleMode;
    }
}
