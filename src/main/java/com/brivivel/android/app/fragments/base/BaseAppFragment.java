/*
 * Adds app-wide lifecycle plumbing to the base fragment. On attach it injects members into
 * AppStageInjectable subclasses, and on resume it tracks the screen. It optionally inflates a
 * layout with ButterKnife binding and hides the keyboard on pause. Three disposable collectors are
 * each created at the start of a lifecycle span (onCreate, onViewCreated, onResume) and disposed
 * at its end. The matching unsubscribe method is therefore only meaningful inside that span.
 * Navigation goes through a content switcher built from the host activity's dispatcher.
 */
package com.brivivel.android.app.fragments.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivivel.android.app.activities.base.BaseActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ContentSwitcher;
import com.brivivel.android.app.ui.navigation.ContentSwitcherImpl;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.BaseFragmentParams;
import com.brivivel.android.app.utils.AppStageInjectable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Base fragment of an application.
 */
public class BaseAppFragment extends BaseFragment {

    /**
     * Optional unbinder for children using Butterknife.
     */
    private Unbinder mUnbinder;

    /**
     * Collector of rx emissions, unsubscribes on destroy.
     */
    private CompositeDisposable removeOnDestroy;

    /**
     * Collector of rx emissions, unsubscribes on view destroy.
     */
    private CompositeDisposable removeOnDestroyView;

    /**
     * Collector of rx emissions, unsubscribes on pause.
     */
    private CompositeDisposable removeOnPause;

    public ContentSwitcher contentSwitcher() {
        // A new switcher is built on each call.
        return ContentSwitcherImpl.fromFragment(getBaseActivity().contentDispatcher(), this);
    }

    public <Params extends ContentParams,
            F extends Fragment & ParametrizedFragment<Params>
            >
    Params getParams(F fragment) {
        // A fragment without arguments throws NullPointerException here. If arguments lack the
        // key, getParcelable returns null.
        return fragment.getArguments().getParcelable("content_params");
    }

    public boolean isLaunchedFromGuide() {
        // Casts the host to BaseActivity. Returns true exactly when the metadata helper reports
        // not social.
        return !((BaseActivity) getBaseActivity()).mAppMetadataHelper.isSocial();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens on attach, before onCreate, so injected fields are usable from
        // onCreate onward. getBaseActivity casts, so the host must be a BaseAppActivity.
        if (this instanceof AppStageInjectable) {
            ((AppStageInjectable) this).injectMembers(getBaseActivity().getAppStageComponent());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        removeOnDestroy = new CompositeDisposable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutResource();
        // The -1 sentinel means no layout: the superclass builds the view, and mUnbinder stays
        // null, so onDestroyView skips unbinding.
        if (layoutId != -1) {
            View view = inflater.inflate(layoutId, container, false);
            mUnbinder = ButterKnife.bind(this, view);
            return view;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @SuppressWarnings("IfStatementWithoutBraces")
    @Override
    public void onDestroy() {
        if (removeOnDestroy != null) removeOnDestroy.dispose();
        super.onDestroy();
    }

    @SuppressWarnings("IfStatementWithoutBraces")
    @Override
    public void onDestroyView() {
        // Subscriptions stop before the superclass tears the view down. Unbinding happens last.
        if (removeOnDestroyView != null) removeOnDestroyView.dispose();
        super.onDestroyView();
        if (mUnbinder != null) mUnbinder.unbind();
    }

    @Override
    public void onPause() {
        if (hideKeyboardOnPause()) {
            View currentFocus = getBaseActivity().getCurrentFocus();
            // Hiding the soft input needs a window token, so a focused view that is not attached
            // to a window is skipped.
            if (currentFocus != null && currentFocus.getWindowToken() != null) {
                ((InputMethodManager) getBaseActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }

        // There is no null check here, so this relies on onResume having created the collector.
        removeOnPause.dispose();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldTrackScreen()) {
            Logbook.trackScreen(getBaseActivity(), this.getClass().getSimpleName(), getScreenName());
        }
        // onPause normally disposes it already; this guard covers a resume with no pause in
        // between.
        if ((removeOnPause != null) && (!removeOnPause.isDisposed())) {
            removeOnPause.dispose();
        }
        // A fresh collector is required because a disposed CompositeDisposable disposes anything
        // added to it immediately.
        removeOnPause = new CompositeDisposable();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh collector for each view, since onDestroyView disposed the previous one.
        removeOnDestroyView = new CompositeDisposable();
    }

    /** @return name that will be used as screen label. */
    public String getScreenName() {
        // Logbook receives the class's simple name together with this label, which may be null.
        return null;
    }

    @Override
    public BaseAppActivity getBaseActivity() {
        return (BaseAppActivity) super.getBaseActivity();
    }

    /** Override to return actual layout resource */
    public int getLayoutResource() {
        return -1;
    }

    public boolean hideKeyboardOnPause() {
        return true;
    }

    public boolean shouldTrackScreen() {
        return true;
    }

    public void switchContent(BaseAppFragment fragment) {
        contentSwitcher().switchContent(ContentTypes.FRAGMENT,
                BaseFragmentParams.create(fragment)
        );
    }

    /** If you created subscription inside onCreate(), then you must unsubscribe it from parent activity destroy. */
    public void unsubscribeOnDestroy(Disposable subscription) {
        // The collector exists only after onCreate; calling this earlier throws
        // NullPointerException.
        removeOnDestroy.add(subscription);
    }

    /** If you created subscription inside onViewCreated(), then you must unsubscribe it from view destroy. */
    public void unsubscribeOnDestroyView(Disposable subscription) {
        removeOnDestroyView.add(subscription);
    }

    public void unsubscribeOnPause(Disposable subscription) {
        // Valid only between onResume and onPause. After a pause, an added subscription is
        // disposed immediately.
        removeOnPause.add(subscription);
    }
}
