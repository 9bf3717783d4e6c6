/*
 * Hides two image views when an animation ends by setting both to GONE, which also frees their
 * layout space. Start and repeat events are ignored.
 */
package app.share.video;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

public class ViewHideAnimationListener implements Animation.AnimationListener {

  public final ImageView firstView;

  public final ImageView secondView;

  public ViewHideAnimationListener(ShareAnimationHost host, ImageView firstView, ImageView secondView) {
    this.firstView = firstView;
    this.secondView = secondView;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    firstView.setVisibility(View.GONE);
    secondView.setVisibility(View.GONE);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }
}
