/*
 * Fills a SignupFragment's view fields from an inflated layout, wires the click handler on the
 * login switch, and undoes both in unbind. The constructor first lets
 * BaseLoginFragment_ViewBinding bind the inherited fields. It then looks up each id with
 * findRequiredView, which throws if the layout lacks that id, and with castView, which throws if
 * the view found is of another class. The switch container is also kept in a private field so
 * unbind can remove its listener. unbind clears this class's fields before the base class's, and
 * it may run only once.
 */
package com.brivivel.android.app.fragments.profile;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseLoginFragment_ViewBinding;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.ProgressLayout;
import com.google.android.material.appbar.AppBarLayout;

import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;

public class SignupFragment_ViewBinding extends BaseLoginFragment_ViewBinding {

  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private SignupFragment target;

  /**
   * Same view as target.switchActionContainer, held here so unbind can still reach it to drop the
   * listener after the fragment's field is nulled.
   */
  private View switchActionView;

  public SignupFragment_ViewBinding(final SignupFragment target, View source) {
    // The base binding runs first, so inherited fields are set before the fragment-specific ones
    // below.
    super(target, source);

    this.target = target;

    target.coordinatorLayout = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'"), R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.appbar, "field 'appBarLayout'"), R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mProgressLayout = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'"), R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.passwordEditText = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.password_edit_text, "field 'passwordEditText'"), R.id.password_edit_text, "field 'passwordEditText'", FloatLabelEditText.class);
    target.repeatPasswordEditText = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.repeat_password_edit_text, "field 'repeatPasswordEditText'"), R.id.repeat_password_edit_text, "field 'repeatPasswordEditText'", FloatLabelEditText.class);
    target.acceptCheckBox = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.checkbox, "field 'acceptCheckBox'"), R.id.checkbox, "field 'acceptCheckBox'", CheckBox.class);
    target.acceptText = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.checkbox_text, "field 'acceptText'"), R.id.checkbox_text, "field 'acceptText'", TextView.class);
    target.mSignupButton = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.sign_up_button, "field 'mSignupButton'"), R.id.sign_up_button, "field 'mSignupButton'", BrivivelButton.class);
    target.accessCode = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.access_code, "field 'accessCode'"), R.id.access_code, "field 'accessCode'", FloatLabelEditText.class);
    // Bound as a plain View without castView, so any view class under this id is accepted.
    target.accessCodeLayout = butterknife.internal.Utils.findRequiredView(source, R.id.access_code_layout, "field 'accessCodeLayout'");
    // One lookup serves both the field and the click handler, and the description names both so a
    // missing id reports both uses.
    View view = butterknife.internal.Utils.findRequiredView(source, R.id.switch_action_container, "field 'switchActionContainer' and method 'onLoginClicked'");
    target.switchActionContainer = view;
    switchActionView = view;
    // DebouncingOnClickListener ignores clicks on any debouncing listener until its posted
    // re-enable runs, so a fast double tap calls onLoginClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClicked();
      }
    });
    target.switchActionText = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.switch_action_text, "field 'switchActionText'"), R.id.switch_action_text, "field 'switchActionText'", TextView.class);
    target.switchAction = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.switch_action, "field 'switchAction'"), R.id.switch_action, "field 'switchAction'", TextView.class);
    target.needHelpIV = butterknife.internal.Utils.findRequiredView(source, R.id.need_help, "field 'needHelpIV'");

    // The color int is resolved once from the source view's context; unbind leaves it set because
    // it holds no view reference.
    Context context = source.getContext();
    target.linkColor = ContextCompat.getColor(context, R.color.gunmetal);
  }

  @Override
  public void unbind() {
    SignupFragment target = this.target;
    // A second call throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.mProgressLayout = null;
    target.passwordEditText = null;
    target.repeatPasswordEditText = null;
    target.acceptCheckBox = null;
    target.acceptText = null;
    target.mSignupButton = null;
    target.accessCode = null;
    target.accessCodeLayout = null;
    target.switchActionContainer = null;
    target.switchActionText = null;
    target.switchAction = null;
    target.needHelpIV = null;

    // The anonymous listener captures the fragment, so clearing it stops the view from keeping the
    // fragment reachable.
    switchActionView.setOnClickListener(null);
    switchActionView = null;

    // Base fields are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
