/*
 * Holds a single VideoScene and forwards touch, tap, double-tap, scroll and fling callbacks to it.
 * Callback A only sets flingStopped, which makes a running fling step return on its next tick
 * without reposting.
 */
package app.share.video;

import android.view.MotionEvent;

import app.account.ui.AppContext2;

import com.zipow.videobox.view.video.AbsVideoScene;
import com.zipow.videobox.view.video.AbsVideoSceneMgr;

import java.util.Objects;

public class ShareVideoSceneMgr extends AbsVideoSceneMgr {

  public VideoScene scene;

  @Override
  public void L(boolean isWatching) {
  }

  public ShareVideoSceneMgr(AppContext2 context) {
    super(context);
    // The scene is made visible before it is added, so it is visible from the moment it is
    // registered.
    scene = new VideoScene(this);
    scene.setVisible(true);
    b_5.add(scene);
  }

  @Override
  public AbsVideoScene j() {
    return scene;
  }

  @Override
  public boolean t() {
    // Returns true only when h is above zero.
    return h > 0;
  }

  @Override
  public boolean I(MotionEvent event) {
    return scene.onTouchEvent(event);
  }

  @Override
  public boolean K(MotionEvent event) {
    return scene.onVideoViewSingleTapConfirmed(event);
  }

  @Override
  public void z(MotionEvent event) {
    scene.onDoubleTap(event);
  }

  @Override
  public void G(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    scene.onScroll(e1, e2, distanceX, distanceY);
  }

  @Override
  public void A(MotionEvent event) {
    scene.flingStopped = true;
  }

  @Override
  public void B(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    scene.onFling(e1, e2, velocityX, velocityY);
  }

  /**
   * This returns true only when the value differs from l, and it stores the new value; two calls
   * with true return true, then false.
   */
  @Override
  public boolean F(boolean isNeibuShareratio) {
    boolean change = false;
    if (this.l != isNeibuShareratio) {
      this.l = isNeibuShareratio;
      change = true;
    }
    if (change) {
      Objects.requireNonNull(scene);
    }
    return change;
  }

  /**
   * This callback and the two below ignore the sender.
   */
  @Override
  public void e(long senderId) {
  }

  @Override
  public void c(long senderId) {
  }

  @Override
  public void d(long senderId) {
  }
}
