/*
 * Binds LoginFragment's view fields and click handlers from an inflated view tree, on top of what
 * the base login binding sets up through the super constructor. The constructor looks up each
 * required view by ID, casts it to the field's type and assigns it into the fragment. Three of
 * those views also get debounced click listeners that forward to fragment methods. unbind clears
 * this class's target, nulls the fragment fields and detaches the listeners, and only then calls
 * the base unbind.
 */
package com.brivivel.android.app.fragments.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.util.CommonHelpers;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseLoginFragment_ViewBinding;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.ProgressLayout;
import com.google.android.material.appbar.AppBarLayout;

import butterknife.internal.DebouncingOnClickListener;

public class LoginFragment_ViewBinding extends BaseLoginFragment_ViewBinding {
  /**
   * Fragment being bound. It is set in the constructor and nulled by unbind, so a null value means
   * the bindings are already cleared.
   */
  private LoginFragment target;

  /**
   * Each view that holds a click listener is kept in a field like this one so unbind can detach
   * its listener after the fragment fields are nulled.
   */
  private View forgotPasswordClickView;

  private View loginClickView;

  private View switchActionClickView;

  public LoginFragment_ViewBinding(final LoginFragment fragment, View source) {
    // The base binding runs first, so its views are bound before this class's lookups.
    super(fragment, source);

    this.target = fragment;

    // findRequiredView throws if the ID is absent from source, and names the field in its message.
    // castView then checks the view's type. A layout that lacks any of these IDs fails here, at
    // bind time, rather than later when the field is used.
    fragment.coordinatorLayout = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'"), R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    fragment.appBarLayout = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.appbar, "field 'appBarLayout'"), R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    fragment.toolbar = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    fragment.mProgressLayout = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'"), R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    fragment.passwordEditText = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.password_edit_text, "field 'passwordEditText'"), R.id.password_edit_text, "field 'passwordEditText'", FloatLabelEditText.class);

    // This view is both a field and a click target, so the description names both. One lookup
    // feeds both the cast and the listener.
    View view = butterknife.internal.Utils.findRequiredView(source, R.id.forgot_password_text_view, "field 'forgotPasswordTV' and method 'onForgotPasswordClick'");
    fragment.forgotPasswordTV = butterknife.internal.Utils.castView(view, R.id.forgot_password_text_view, "field 'forgotPasswordTV'", TextView.class);
    forgotPasswordClickView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // calls onForgotPasswordClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onForgotPasswordClick();
      }
    });

    view = butterknife.internal.Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'loginWithEmail'");
    fragment.loginButton = butterknife.internal.Utils.castView(view, R.id.login_button, "field 'loginButton'", BrivivelButton.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.loginWithEmail();
      }
    });

    fragment.accessCode = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.access_code, "field 'accessCode'"), R.id.access_code, "field 'accessCode'", FloatLabelEditText.class);
    // No cast here: the field takes the view as a plain View.
    fragment.accessCodeLayout = butterknife.internal.Utils.findRequiredView(source, R.id.access_code_layout, "field 'accessCodeLayout'");

    // The container itself is the click target, so a tap anywhere inside it calls
    // showSignupFragment.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.switch_action_container, "field 'switchActionContainer' and method 'showSignupFragment'");
    fragment.switchActionContainer = view;
    switchActionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.showSignupFragment();
      }
    });

    fragment.switchActionText = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.switch_action_text, "field 'switchActionText'"), R.id.switch_action_text, "field 'switchActionText'", TextView.class);
    fragment.switchAction = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.switch_action, "field 'switchAction'"), R.id.switch_action, "field 'switchAction'", TextView.class);
    fragment.needHelpIV = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.need_help, "field 'needHelpIV'"), R.id.need_help, "field 'needHelpIV'", ImageView.class);

    // This is not a view lookup. It reads the tiny margin dimension as a pixel size through
    // CommonHelpers, using source.
    fragment.forgotPasswordMargin = CommonHelpers.getDimensionPixelSize(source, R.dimen.margin_tiny);
  }

  @Override
  public void unbind() {
    // The target is copied into a local so the fragment's fields can still be cleared after
    // this.target is nulled.
    LoginFragment target = this.target;
    // A second unbind call finds target null and throws, instead of touching listener views that
    // were already nulled.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.mProgressLayout = null;
    target.passwordEditText = null;
    target.forgotPasswordTV = null;
    target.loginButton = null;
    target.accessCode = null;
    target.accessCodeLayout = null;
    target.switchActionContainer = null;
    target.switchActionText = null;
    target.switchAction = null;
    target.needHelpIV = null;

    // Listeners are removed so the views no longer hold references to the fragment through them.
    forgotPasswordClickView.setOnClickListener(null);
    forgotPasswordClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    switchActionClickView.setOnClickListener(null);
    switchActionClickView = null;

    // The base unbind runs last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
