/*
 * Places dialog content inside a bottom sheet. Each setContentView overload goes through
 * createContentView, which wraps the view in an inflated coordinator layout, attaches a behavior
 * to its design_bottom_sheet frame and makes the touch_outside view cancel the dialog. onCreate
 * then anchors the window at the bottom at dialogHeight pixels and, through applyPeekHeight,
 * passes peekHeight to the behavior found in the window. The setters and the outside-click
 * listener share the cancelable and touch-outside flags.
 */
package app.sheet;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.karumi.dexter.R;

import androidx.appcompat.app.AppCompatDialog;

import us.zoom.androidlib.material.ZMViewPagerBottomSheetBehavior;

/**
 * {@link AppCompatDialog} whose content is placed in a bottom sheet driven by
 * {@link ZMViewPagerBottomSheetBehavior}.
 */
public class ViewPagerBottomSheetDialog extends AppCompatDialog {

    /**
     * Mirrors the dialog's cancelable state and is copied into behavior.g whenever a behavior is
     * created or the value changes.
     */
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    /**
     * True once canceledOnTouchOutside is settled, either by an explicit setter call or by the
     * theme read on the first outside click.
     */
    public boolean touchOutsideHandled;
    public boolean created;


    /**
     * Comes from the view built in createContentView, whereas bottomSheet below is looked up later
     * from the window in applyPeekHeight.
     */
    public ZMViewPagerBottomSheetBehavior<FrameLayout> behavior;
    /**
     * Empty callback that createContentView installs on every new behavior.
     */
    public ZMViewPagerBottomSheetBehavior.b_2 bottomSheetCallback = new ZMViewPagerBottomSheetBehavior.b_2() {
    };

    public ZMViewPagerBottomSheetBehavior bottomSheet;

    public Window window;
    public int peekHeight;
    public int dialogHeight;


    public ViewPagerBottomSheetDialog(Context context, int theme) {
        super(context, resolveTheme(context, theme));
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        window = getWindow();
        // Both sizes default to 1000 pixels, so onCreate makes the window 1000 px tall at the
        // bottom and applyPeekHeight does run.
        this.peekHeight = 1000;
        this.dialogHeight = 1000;
    }

    /**
     * A nonzero theme wins; otherwise the context theme's bottomSheetDialogTheme attribute is
     * used, and failing that the design library's light bottom-sheet style.
     */
    private static int resolveTheme(Context context, int theme) {
        if (theme != 0) {
            return theme;
        }
        TypedValue outValue = new TypedValue();
        if (context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, outValue, true)) {
            return outValue.resourceId;
        }
        // BottomSheetDialog theme is not specified in the Theme.
        // Fall back to the BottomSheetDialog theme.
        return R.style.Theme_Design_Light_BottomSheetDialog;
    }

    /**
     * Does nothing when peekHeight is zero or negative, or when the window has no
     * design_bottom_sheet view yet. The behavior it finds is cached in bottomSheet, so later calls
     * skip the lookup.
     */
    public final void applyPeekHeight() {
        if (peekHeight <= 0) {
            return;
        }

        if (bottomSheet == null) {
            View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet == null) {
                return;
            }
            this.bottomSheet = ZMViewPagerBottomSheetBehavior.c(bottomSheet);
        }

        if (this.bottomSheet != null)
        this.bottomSheet.d(peekHeight);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts full screen; the block below replaces this with a bottom-anchored strip of
        // dialogHeight pixels when that height is positive.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        applyPeekHeight();
        if (dialogHeight > 0) {
          window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);
          window.setGravity(Gravity.BOTTOM);
        }
        created = true;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // Only a real change is forwarded to behavior.g. If no content view exists yet,
        // createContentView applies the flag when it builds the behavior.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable;
            if (behavior != null) {
                behavior.g = cancelable;
            }
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Allowing outside-touch cancel implies the dialog is cancelable. Setting
        // touchOutsideHandled stops the click listener from overriding this choice with the theme
        // value.
        if (cancel && !cancelable) {
            cancelable = true;
        }
        canceledOnTouchOutside = cancel;
        touchOutsideHandled = true;
    }

    @Override
    public void setContentView(int layoutResId) {
        View wrappedView = createContentView(layoutResId,null, null);
        getDelegate().setContentView(wrappedView);
    }

    @Override
    public void setContentView(View view) {
        View wrappedView = createContentView(0, view, null);
        getDelegate().setContentView(wrappedView);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        View wrappedView = createContentView(0, view, params);
        getDelegate().setContentView(wrappedView);
    }

    /**
     * layoutResId is used only when no view is passed. Every call inflates a fresh wrapper and
     * replaces behavior, so earlier state survives only through the fields copied in here.
     */
    public final View createContentView(int layoutResId, View view, ViewGroup.LayoutParams params) {
        ViewGroup bottomSheetView = (CoordinatorLayout) View.inflate(getContext(),
            com.brivivel.zoom.R.layout.zm_view_pager_bottom_sheet_dialog, null);
        if (layoutResId != 0 && view == null) {
            // Inflating with the wrapper as parent but without attaching gives the view layout
            // params from the wrapper without adding it to it.
            view = getLayoutInflater().inflate(layoutResId, bottomSheetView, false);
        }
        FrameLayout bottomSheet = (FrameLayout) bottomSheetView.findViewById(R.id.design_bottom_sheet);
        behavior = ZMViewPagerBottomSheetBehavior.c(bottomSheet);
        behavior.q = bottomSheetCallback;
        behavior.g = cancelable;
        if (params == null) {
            bottomSheet.addView(view);
        } else {
            bottomSheet.addView(view, params);
        }
        bottomSheetView.findViewById(R.id.touch_outside).setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Outside clicks are ignored unless the dialog is cancelable and showing. The
                    // first click without an explicit setCanceledOnTouchOutside reads
                    // windowCloseOnTouchOutside, defaulting to true, and caches the result.
                    if (cancelable && isShowing()) {
                        if (!touchOutsideHandled) {
                            TypedArray a = getContext().obtainStyledAttributes(
                                new int[]{ android.R.attr.windowCloseOnTouchOutside });
                            canceledOnTouchOutside = a.getBoolean(0, true);
                            a.recycle();
                            touchOutsideHandled = true;
                        }
                        if (canceledOnTouchOutside) {
                            cancel();
                        }
                    }
                }
            });
        return bottomSheetView;
    }
}
