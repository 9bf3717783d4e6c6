/*
 * Wraps the base video renderer so its GL callbacks reach the base class only while the SDK
 * conference app exists and is not being cleaned up. Each surface callback does the guarded base
 * work, releases the counted GL task, then calls a hook of its own, which this class leaves empty.
 * Width and height come from the last surface change rather than from the base class.
 */
package app.video.unit;

import android.opengl.GLSurfaceView;
import android.view.View;

import app.share.video.VideoGLSurfaceView;

import com.zipow.videobox.confapp.ConfUI;
import com.zipow.videobox.confapp.SdkConfUIBridge;
import com.zipow.videobox.mainboard.Mainboard;
import com.zipow.videobox.view.video.VideoRenderer;
import com.zipow.videobox.view.video.ZPGLTextureView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class SdkVideoRenderer extends VideoRenderer {
    public boolean glTaskCounted = false;
    public int height = 0;
    public View view;
    public int width = 0;

    public SdkVideoRenderer(View view, int type) {
        super(view, type);
        this.view = view;
    }

    @Override
    public void onGLSurfaceCreated() {
    }

    @Override
    public void onGLSurfaceChanged(int width, int height) {
    }

    @Override
    public void onGLSurfaceDestoryed() {
    }

    @Override
    public void onDrawFrame(GL10 gl, VideoRenderer renderer) {
    }

    public final boolean isSdkReady() {
        Mainboard mainboard = Mainboard.getMainboard();
        if (mainboard == null || !mainboard.isSDKConfAppCreated() || ConfUI.getInstance().isSDKCleanUpconfing()) {
            return false;
        }
        return true;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // The render mode is set before the readiness check, so it applies even when the SDK is
        // not ready; 0 for the texture view equals GLSurfaceView.RENDERMODE_WHEN_DIRTY.
        View currentView = this.view;
        if (currentView instanceof VideoGLSurfaceView) {
            ((VideoGLSurfaceView) currentView).setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        } else if (currentView instanceof ZPGLTextureView) {
            ((ZPGLTextureView) this.view).setRenderMode(0);
        }
        if (isSdkReady()) {
            super.onSurfaceCreated(gl, config);
            releaseGlTask();
        }
        onGLSurfaceCreated();
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Size is stored before the readiness check, so getWidth and getHeight follow the surface
        // even when base handling is skipped.
        this.width = width;
        this.height = height;
        if (isSdkReady()) {
            super.onSurfaceChanged(gl, width, height);
            releaseGlTask();
        }
        onGLSurfaceChanged(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (isSdkReady()) {
            super.onDrawFrame(gl);
            releaseGlTask();
        }
        // Calls the two-argument overload, the empty subclass hook, not this method again.
        onDrawFrame(gl, this);
    }

    /**
     * Decrements the shared bridge count only while the flag is set; clearing the flag keeps
     * repeated calls from decrementing twice.
     */
    public final void releaseGlTask() {
        if (this.glTaskCounted) {
            SdkConfUIBridge.decrementGLRunTaskCount();
            this.glTaskCounted = false;
        }
    }

    @Override
    public void beforeGLContextDestroyed() {
        if (isSdkReady()) {
            // Base teardown runs only if a GL task is still counted, but the task is released
            // either way while the SDK is ready.
            if (this.glTaskCounted) {
                super.beforeGLContextDestroyed();
            }
            releaseGlTask();
        }
        onGLSurfaceDestoryed();
    }
}
