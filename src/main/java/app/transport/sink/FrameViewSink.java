package app.transport.sink;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.widget.FrameLayout;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.transport.VideoScaleMode;
import fm.lanvozo.MediaBuffer;
import fm.lanvozo.MediaFrame;
import fm.lanvozo.ViewSink;

/**
 * Shows video in a FrameLayout that holds a GLSurfaceView (its first child). Drawing the frames is
 * the work of a renderer, which is not rebuilt here: the surface is cleared to black and redrawn
 * for each frame that comes, and the last frame is kept.
 */
public class FrameViewSink extends ViewSink<FrameLayout> {
    private final FrameLayout view;
    private final GLSurfaceView surface;
    private final VideoScaleMode scaleMode;
    private volatile MediaFrame lastFrame;

    public FrameViewSink(Context context, VideoScaleMode scaleMode) {
        this.scaleMode = scaleMode;
        this.view = new FrameLayout(context);
        this.surface = new GLSurfaceView(context);
        surface.setEGLContextClientVersion(2);
        surface.setRenderer(new GLSurfaceView.Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                GLES20.glClearColor(0f, 0f, 0f, 1f);
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
                GLES20.glViewport(0, 0, width, height);
            }

            @Override
            public void onDrawFrame(GL10 gl) {
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            }
        });
        surface.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        view.addView(surface, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public FrameLayout getView() {
        return view;
    }

    public VideoScaleMode getScaleMode() {
        return scaleMode;
    }

    /** The last frame shown, or null before the first. */
    public MediaFrame getLastFrame() {
        return lastFrame;
    }

    @Override
    public String getLabel() {
        return "Frame view sink (" + scaleMode + ")";
    }

    @Override
    public void doProcessFrame(MediaFrame frame, MediaBuffer buffer) {
        lastFrame = frame;
        surface.requestRender();
    }

    @Override
    public void doDestroy() {
        lastFrame = null;
    }
}
