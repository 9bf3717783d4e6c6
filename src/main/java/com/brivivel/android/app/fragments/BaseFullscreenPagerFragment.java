/*
 * Base for full-screen photo pagers. Subclasses supply the adapter and the animators that show and
 * hide the controls, and this class wires up the pager, the toolbar and tap-to-toggle fullscreen.
 * The selected page lives in a BehaviorSubject: onCreate seeds it from saved state or the params'
 * open position, onViewCreated uses it to set the current page, it is saved in
 * onSaveInstanceState, and SelectedItemConsumer is subscribed to later page selections. A tap
 * flips isControlsVisible, switches the fullscreen system-UI flag and starts the matching
 * animator. A running animator is cancelled on the next tap and in onStop.
 */
package com.brivivel.android.app.fragments;

import static com.jakewharton.rxbinding4.viewpager.RxViewPager.pageSelections;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindDimen;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.FullscreenPhotoPagerAdapter;
import app.ui.callbacks.PagerCloseListener;
import app.ui.callbacks.PagerScaleListener;
import app.ui.callbacks.SelectedItemConsumer;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import app.navigation.params.FragmentArgs;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.BaseFullscreenGalleryParams;
import com.brivivel.android.app.widget.NonSwipeableHackyViewPager;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseFullscreenPagerFragment<Params extends BaseFullscreenGalleryParams>
        extends BaseAppFragment implements View.OnClickListener, ParametrizedFragment<Params> {

    /**
     * The saved-state key for the current page.
     */
    private static final String SAVE_SELECTED_ITEM = "selected_item";

    @BindView(R.id.pager) public NonSwipeableHackyViewPager mViewPager;
    @BindView(R.id.toolbar) public Toolbar toolbar;

    /**
     * A BehaviorSubject, so getValue has a value from onCreate onward.
     */
    public BehaviorSubject<Integer> mSelectedItem;

    @BindDimen(R.dimen.margin_tiny) public int pageMargin;

    /**
     * Created in onViewCreated; it starts true when the toolbar is visible at that point.
     */
    private AtomicBoolean isControlsVisible;

    private Animator fullscreenAnimator;

    public abstract Animator showControls();
    public abstract Animator hideControls();

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Stops a half-finished show or hide before the opposite animation starts.
        if (fullscreenAnimator != null) {
            fullscreenAnimator.cancel();
        }

        // invert controls visibility state and return previous value
        if (isControlsVisible.getAndSet(!isControlsVisible.get())) {
            // The controls were visible: SYSTEM_UI_FLAG_FULLSCREEN is added while the other flags
            // are kept, and the hide animator is built.
            final View decorView = getBaseActivity().getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN);

            fullscreenAnimator = hideControls();
        } else {
            final View decorView = getBaseActivity().getWindow().getDecorView();
            // Only the fullscreen bit is cleared, so the layout flags set in onResume stay.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_FULLSCREEN);

            fullscreenAnimator = showControls();
        }

        // Both branches assign fullscreenAnimator, so it is set when start is called.
        fullscreenAnimator.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        final View decorView = getBaseActivity().getWindow().getDecorView();
        // Replaces all flags with layout-stable and layout-fullscreen, so content draws behind the
        // status bar. This also clears a fullscreen flag set by an earlier tap.
        int uiOptions = 0;
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }

    @Override
    public boolean startInFullscreenMode() {
        return true;
    }

    @Override
    public Params getParams() {
        // The cast is unchecked. The stored content params are assumed to be of this fragment's
        // Params type.
        return (Params) FragmentArgs.getContentParams(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Params params = getParams(this);

        // Saved state wins over the params' open position, so recreation keeps the page the user
        // was on.
        int selected = (savedInstanceState != null) ? savedInstanceState.getInt(SAVE_SELECTED_ITEM)
                : params.getOpenPosition();

        mSelectedItem = BehaviorSubject.createDefault(selected);
    }

    public abstract FullscreenPhotoPagerAdapter getAdapter();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SAVE_SELECTED_ITEM, mSelectedItem.getValue());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Page taps reach onClick because the adapter gets this fragment as its click listener.
        getAdapter().setOnScaleListener(new PagerScaleListener(this));
        getAdapter().setOnClickListener(this);

        mViewPager.setSwipeEnabled(true);
        // Keeps two pages on each side alive; pageMargin sets the gap between pages.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setPageMargin(pageMargin);
        mViewPager.setAdapter(getAdapter());
        // Set after setAdapter, because ViewPager ignores setCurrentItem while it has no adapter.
        mViewPager.setCurrentItem(mSelectedItem.getValue());

        toolbar.setNavigationOnClickListener(new PagerCloseListener(this));

        // RxBinding's pageSelections emits the current page as soon as it is subscribed, and
        // skip(1) drops that first value. The subscription is registered to end in onDestroyView.
        unsubscribeOnDestroyView(pageSelections(mViewPager).skip(1).subscribe(new SelectedItemConsumer(this)));

        isControlsVisible = new AtomicBoolean(toolbar.getVisibility() == View.VISIBLE);
    }

    @Override
    public void onStop() {
        // The animator is cancelled so it does not keep running after the fragment stops.
        if (fullscreenAnimator != null) {
            fullscreenAnimator.cancel();
        }

        super.onStop();
    }
}
