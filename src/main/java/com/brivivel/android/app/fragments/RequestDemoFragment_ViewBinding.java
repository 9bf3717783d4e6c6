/*
 * Connects a RequestDemoFragment to the views in its root view and releases them again. The
 * constructor looks up every view the fragment uses by resource id, failing with an exception that
 * names the field if a view is missing or of the wrong type. It also routes clicks on the request
 * button to onRequestADemoClick. unbind may run only once; it clears the fragment's view fields
 * and the button's click listener, so the fragment keeps no reference to the view hierarchy.
 */
package com.brivivel.android.app.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.CustomCollapsingToolbarLayout;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.google.android.material.appbar.AppBarLayout;

public class RequestDemoFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. That null is what marks the binding as cleared.
     */
    private RequestDemoFragment target;

    /**
     * Kept so unbind can remove the click listener after the fragment's own button field has been
     * nulled.
     */
    private View requestDemoButtonView;

    public RequestDemoFragment_ViewBinding(final RequestDemoFragment target, View source) {
        this.target = target;

        View view;
        target.mAppIDView = Utils.castView(Utils.findRequiredView(source, R.id.app_id, "field 'mAppIDView'"), R.id.app_id, "field 'mAppIDView'", TextView.class);
        target.coordinatorLayout = Utils.castView(Utils.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'"), R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.appbar, "field 'appBarLayout'"), R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.vCollapsingToolbarLayout = Utils.castView(Utils.findRequiredView(source, R.id.collapsing_toolbar, "field 'vCollapsingToolbarLayout'"), R.id.collapsing_toolbar, "field 'vCollapsingToolbarLayout'", CustomCollapsingToolbarLayout.class);
        target.vExpandedSubtitle = Utils.castView(Utils.findRequiredView(source, R.id.expanded_subtitle, "field 'vExpandedSubtitle'"), R.id.expanded_subtitle, "field 'vExpandedSubtitle'", TextView.class);
        target.progressView = Utils.castView(Utils.findRequiredView(source, R.id.progress_wheel, "field 'progressView'"), R.id.progress_wheel, "field 'progressView'", MaterialProgressView.class);
        // formLayout is a plain View field, so no cast is made and any view type with this id is
        // accepted.
        target.formLayout = Utils.findRequiredView(source, R.id.request_a_demo_form, "field 'formLayout'");
        target.mNameEditText = Utils.castView(Utils.findRequiredView(source, R.id.name_edit_text, "field 'mNameEditText'"), R.id.name_edit_text, "field 'mNameEditText'", FloatLabelEditText.class);
        target.mEmailEditText = Utils.castView(Utils.findRequiredView(source, R.id.email_edit_text, "field 'mEmailEditText'"), R.id.email_edit_text, "field 'mEmailEditText'", FloatLabelEditText.class);
        target.mCompanyEditText = Utils.castView(Utils.findRequiredView(source, R.id.company_edit_text, "field 'mCompanyEditText'"), R.id.company_edit_text, "field 'mCompanyEditText'", FloatLabelEditText.class);
        // A single lookup serves both the field and the click binding, which is why the
        // description names both.
        view = Utils.findRequiredView(source, R.id.request_a_demo_button, "field 'requestDemoButton' and method 'onRequestADemoClick'");
        target.requestDemoButton = Utils.castView(view, R.id.request_a_demo_button, "field 'requestDemoButton'", BrivivelButton.class);
        requestDemoButtonView = view;
        // Debounced so a quick second tap does not call onRequestADemoClick again before the first
        // click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRequestADemoClick();
            }
        });
    }

    @Override
    public void unbind() {
        RequestDemoFragment target = this.target;
        // A null target means the bindings were already cleared, so a repeat call throws instead
        // of running twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind fails at the guard above.
        this.target = null;
        target.mAppIDView = null;
        target.coordinatorLayout = null;
        target.toolbar = null;
        target.appBarLayout = null;
        target.vCollapsingToolbarLayout = null;
        target.vExpandedSubtitle = null;
        target.progressView = null;
        target.formLayout = null;
        target.mNameEditText = null;
        target.mEmailEditText = null;
        target.mCompanyEditText = null;
        target.requestDemoButton = null;
        // Dropping the listener releases the anonymous listener, which captured the fragment.
        requestDemoButtonView.setOnClickListener((View.OnClickListener) null);
        this.requestDemoButtonView = null;
    }
}
