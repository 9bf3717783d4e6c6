/*
 * Runs one step of a fling on a VideoScene. The step copies the scroller's current position into
 * the scene offsets, clamps them so the scaled content still covers the unit, and applies the
 * offsets. It then posts a fresh copy of itself 40 ms later, unless the scroller has finished, an
 * edge was hit, or flingStopped is set.
 */
package app.share.video;

public class ShareVideoFlingRunnable implements Runnable {

  public final VideoScene scene;

  public ShareVideoFlingRunnable(VideoScene scene) {
    this.scene = scene;
  }

  @Override
  public void run() {
    boolean post = true;
    // the fling was cancelled by a touch
    if (scene.flingStopped) {
      return;
    }

    // Without a unit or content size the fling ends and the offsets are not changed.
    if ((scene.unit == null) || (scene.contentSize == null)) {
      post = false;
    } else {
      if (scene.scroller.computeScrollOffset()) {
        scene.offsetX = scene.scroller.getCurrX();
        boolean resetScrollerX = false;
        if (scene.offsetX > 0) {
          resetScrollerX = true;
          scene.offsetX = 0;
        } else {
          // Example: a unit width of 1000 and a scale of 2 on an 800-wide content give 1600, so
          // offsetX must lie in [-600, 0]; a scroller x of -700 becomes -600.
          float scaledWidth = (float) (scene.scale * scene.contentSize.width);
          if (scene.offsetX + scaledWidth < scene.unit.getWidth()) {
            resetScrollerX = true;
            scene.offsetX = scene.unit.getWidth() - scaledWidth;
          }
        }

        scene.offsetY = scene.scroller.getCurrY();
        boolean resetScrollerY = false;
        if (scene.offsetY > 0) {
          resetScrollerY = true;
          scene.offsetY = 0;
        } else {
          float scaledHeight = (float) (scene.scale * scene.contentSize.height);
          if (scene.offsetY + scaledHeight < scene.unit.getHeight()) {
            resetScrollerY = true;
            scene.offsetY = scene.unit.getHeight() - scaledHeight;
          }
        }

        scene.applyContentOffset();
        scene.onContentOffsetChanged();
        // stop once the content hits an edge
        if (resetScrollerX || resetScrollerY) {
          post = false;
        }
      } else {
        post = false;
      }
    }
    if (post) {
      scene.handler.postDelayed(new ShareVideoFlingRunnable(scene), 40);
    }
  }
}
