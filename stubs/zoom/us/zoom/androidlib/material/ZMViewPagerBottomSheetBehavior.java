/** Stand-in for the Zoom SDK class us.zoom.androidlib.material.ZMViewPagerBottomSheetBehavior (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.material;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;

/** A bottom-sheet behavior that keeps the sheet at its peek height and tracks the scrolling child of the shown page. */
public class ZMViewPagerBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /** Whether the sheet may be hidden. */
    public boolean g;
    /** The sheet view. */
    public WeakReference<V> o;
    /** The nested scrolling child of the current page. */
    public WeakReference<View> p;
    /** Hears state changes and slides. */
    public b_2 q;
    private int peekHeight;

    /** The behavior attached to the view's CoordinatorLayout parameters. */
    @SuppressWarnings("unchecked")
    public static <V extends View> ZMViewPagerBottomSheetBehavior<V> c(V view) {
        LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof ZMViewPagerBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with ZMViewPagerBottomSheetBehavior");
        }
        return (ZMViewPagerBottomSheetBehavior<V>) behavior;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        o = new WeakReference<>(child);
        p = new WeakReference<>(b(child));
        int top = Math.max(0, parent.getHeight() - (peekHeight > 0 ? peekHeight : child.getHeight()));
        ViewCompat.offsetTopAndBottom(child, top - child.getTop());
        return true;
    }

    /** Sets the peek height. */
    public void d(int peekHeight) {
        this.peekHeight = Math.max(0, peekHeight);
        V view = o != null ? o.get() : null;
        if (view != null) {
            view.requestLayout();
        }
    }

    /** The first view under the given one that scrolls nested, or null. */
    public View b(View view) {
        if (view == null) {
            return null;
        }
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = b(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Callback for the sheet's state and slide offset. */
    public abstract static class b_2 {
        public void onStateChanged(View bottomSheet, int newState) {
        }

        public void onSlide(View bottomSheet, float slideOffset) {
        }
    }
}
