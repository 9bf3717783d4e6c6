/*
 * Steps an inertial fling on a RenameDialog: copies the scroller's position into the dialog's
 * offsets, clamps it to the zoomed page, applies it and posts a new runnable every 40 ms until the
 * scroller stops or an edge is reached.
 */
package app.meeting;

/**
 * Handler for flinging inertial scroll.
 */
public class ScrollRunnable implements Runnable {
	public final RenameDialog view;

	public ScrollRunnable(RenameDialog context) {
		view = context;
	}

	@Override
	public void run() {
		if (view.isDestroyed)
			return;

		if (view.pageInfo == null || view.pageSize == null) {
			return;
		}

		boolean keepRunning = false;
		if (view.scroller.computeScrollOffset()) {
			keepRunning = true;

			boolean endX = false;
			boolean endY = false;

			view.offsetX = view.scroller.getCurrX();
			// Offsets stay between viewSize minus zoom times pageSize and 0; for page width 1000,
			// zoom 1.5 and view width 800 the range is -700 to 0, so currX -750 becomes -700.
			if (view.offsetX > 0) {
				view.offsetX = 0;
				endX = true;
			} else if (view.offsetX + (float) (view.zoom * view.pageSize.width) < view.viewSize.width) {
				view.offsetX = view.viewSize.width - (float) (view.zoom * view.pageSize.width);
				endX = true;
			}

			view.offsetY = view.scroller.getCurrY();
			if (view.offsetY > 0) {
				view.offsetY = 0;
				endY = true;
			} else if (view.offsetY + (float) (view.zoom * view.pageSize.height) < view.viewSize.height) {
				view.offsetY = view.viewSize.height - (float) (view.zoom * view.pageSize.height);
				endY = true;
			}

			view.applyOffset();

			// Stop as soon as either axis has reached an edge
			if (endX || endY)
				keepRunning = false;
		}

		if (keepRunning) {
			view.handler.postDelayed(new ScrollRunnable(view), 40);
		}
	}
}
