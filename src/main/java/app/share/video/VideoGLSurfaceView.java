/*
 * A GLSurfaceView subclass that adds no behaviour; both constructors pass straight to the
 * superclass.
 */
package app.share.video;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class VideoGLSurfaceView extends GLSurfaceView {

  public VideoGLSurfaceView(Context context) {
    super(context);
  }

  public VideoGLSurfaceView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
