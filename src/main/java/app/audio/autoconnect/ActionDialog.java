/*
 * Shows the single-sign-on login dialog, where the user either types a company domain, which is
 * combined with a cloud-specific postfix, or types an email used to look up that domain.
 * onCreateDialog inflates and binds the views, restores or derives uiMode and ssoCloud, and then
 * calls refreshDomainView, which needs those views bound. The continue button and the keyboard
 * action on either field both go to onClickContinueButton. That method reads uiMode to choose the
 * domain path (buildSsoUrl, then startSsoLogin on the hosting LoginActivity) or the email path (a
 * vanity-URL query). uiMode and ssoCloud are the shared state; onSaveInstanceState saves them and
 * onCreateDialog reads them back.
 */
package app.audio.autoconnect;

import android.view.WindowManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.brivivel.zoom.R;
import com.zipow.videobox.common.pt.ZMNativeSsoCloudInfo;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.ZoomProductHelper;
import com.zipow.videobox.util.ZMDomainUtil;

import app.account.ui.AppContext2;
import app.account.ui.LoginActivity;
import app.chat.ui.LoginView;
import app.widget.ActionItem;
import app.widget.AlertDialogBuilder;
import app.widget.ItemList;
import app.widget.PopupMenu;
import us.zipow.mdm.ZMPolicyUIHelper;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.NetworkUtil;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.util.UIUtil;
import us.zoom.androidlib.widget.ZMAlertDialog;

public class ActionDialog extends ZMDialogFragment implements View.OnClickListener {
    public static final int DEFAULT_MODE = 0;
    /**
     * Values of uiMode: SSO_MODE shows the domain input and EMAIL_MODE the email input. Once the
     * network check passes, onClickContinueButton does nothing for any other value.
     */
    private static final int SSO_MODE = 1;
    private static final int EMAIL_MODE = 2;

    /**
     * Starts in SSO_MODE, is replaced from the saved bundle on re-creation, and is switched by the
     * two toggle buttons in onClick.
     */
    public int uiMode = SSO_MODE;

    public View unknownDomainButton;
    public EditText domainEditText;
    public Button continueButton;
    public EditText emailEditText;
    public TextView domainErrorHint;
    public View domainNormalHint;
    public View emailInputLayout;
    public View domainErrorLine;
    public View domainNormalLine;
    public TextView emailErrorHint;
    public View emailNormalHint;
    public View emailErrorLine;
    public View emailNormalLine;
    public View domainInputLayout;
    public View ssoDomainLayout;
    public TextView ssoDomainText;
    /**
     * Selected cloud: 0 uses getDomainPostfix(0) and 2 the government postfix. It is restored from
     * the bundle or taken from ZoomProductHelper's current vendor, and refreshDomainView writes it
     * back there.
     */
    public int ssoCloud = 0;
    public RadioGroup ssoCloudGroup;
    public RadioButton leftRadio;
    public RadioButton rightRadio;

    /**
     * Both text fields share this listener, so the keyboard's action key closes the keyboard and
     * runs the same continue logic as the button. Returning true consumes the action, so no
     * default IME handling follows.
     */
    public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            UIUtil.closeSoftKeyboard(getActivity(), v);
            onClickContinueButton();
            return true;
        }
    };

    /**
     * Routes every dismiss call through finishFragment(true) instead of the default DialogFragment
     * dismissal.
     */
    @Override
    public void dismiss() {
        finishFragment(true);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        int id = v.getId();
        // Switches to email entry: hides the domain layout and focuses the email field with the
        // keyboard open. It then sets the continue button from StringUtil.q on the current email
        // text, because the button still reflects the domain field.
        if (id == R.id.btnUnknowCompanyDomain) {
            uiMode = EMAIL_MODE;
            domainInputLayout.setVisibility(View.GONE);
            emailInputLayout.setVisibility(View.VISIBLE);
            emailEditText.requestFocus();
            UIUtil.openSoftKeyboard(getActivity(), emailEditText);
            continueButton.setEnabled(StringUtil.q(emailEditText.getText().toString()));
        } else if (id == R.id.btnManualyEnterDomain) {
            uiMode = SSO_MODE;
            domainInputLayout.setVisibility(View.VISIBLE);
            emailInputLayout.setVisibility(View.GONE);
            domainEditText.requestFocus();
            UIUtil.openSoftKeyboard(getActivity(), domainEditText);
            continueButton.setEnabled(domainEditText.getText().toString().trim().length() > 0);
        } else if (id == R.id.btnContinue) {
            onClickContinueButton();
        } else if (id == R.id.llSsoDomain) {
            FragmentActivity activity = getActivity();
            // A detached fragment has no activity, so there is nothing to host the popup.
            if (activity == null) {
                return;
            }
            ItemList itemList = new SsoDomainItemList(this, activity, false);
            ActionItem zoomItem = new ActionItem(0, getDomainPostfix(0));
            itemList.items.add(zoomItem);
            ActionItem govItem = new ActionItem(2, getDomainPostfix(2));
            itemList.items.add(govItem);
            PopupMenu popupMenu = new PopupMenu(activity, activity, R.layout.zm_popup_auto_width_menu, itemList, ssoDomainLayout, -2, -2);
            ListView listView = popupMenu.listView;
            if (listView != null) {
                listView.setBackgroundResource(R.drawable.zm_bg_white_pop_menu);
            }
            popupMenu.shadowEnabled = true;
            popupMenu.itemClickListener = new ActionListener(this, popupMenu);
            popupMenu.popupWindow.showAsDropDown(popupMenu.anchorView);
            if (popupMenu.shadowEnabled) {
                // Dim the screen behind the popup
                popupMenu.dimBackground(popupMenu.activity, 0.38F);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // On re-creation the saved mode and cloud are used. On first creation the cloud comes from
        // the current vendor, staying 0 if there is no helper, and uiMode keeps its SSO_MODE
        // default.
        if (savedInstanceState != null) {
            uiMode = savedInstanceState.getInt("uiMode");
            ssoCloud = savedInstanceState.getInt("ssoCloud");
        } else {
            ZoomProductHelper zoomProductHelper = PTApp.getInstance().getZoomProductHelper();
            if (zoomProductHelper != null) {
                ssoCloud = zoomProductHelper.getCurrentVendor();
            }
        }
        FragmentActivity activity = getActivity();
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.cancelable = true;
        // Inflating with the ZMDialog_Material themed context styles the content view separately
        // from the activity theme.
        ContextThemeWrapper themedContext = new ContextThemeWrapper(getActivity(), R.style.ZMDialog_Material);
        View ssoView = View.inflate(themedContext, R.layout.zm_mm_login_sso, null);
        domainInputLayout = ssoView.findViewById(R.id.layoutInputDomain);
        domainErrorLine = ssoView.findViewById(R.id.viewLineDomainError);
        domainNormalLine = ssoView.findViewById(R.id.viewLineDomainNormal);
        domainErrorHint = (TextView) ssoView.findViewById(R.id.viewHintDomainError);
        domainNormalHint = ssoView.findViewById(R.id.viewHintDomainNormal);
        emailInputLayout = ssoView.findViewById(R.id.layoutInputEmail);
        emailErrorLine = ssoView.findViewById(R.id.viewLineEmailError);
        emailErrorHint = (TextView) ssoView.findViewById(R.id.viewHintEmailError);
        emailNormalLine = ssoView.findViewById(R.id.viewLineEmailNormal);
        emailNormalHint = ssoView.findViewById(R.id.viewHintEmailNormal);
        unknownDomainButton = ssoView.findViewById(R.id.btnUnknowCompanyDomain);
        ssoDomainLayout = ssoView.findViewById(R.id.llSsoDomain);
        domainEditText = (EditText) ssoView.findViewById(R.id.edtDomail);
        emailEditText = (EditText) ssoView.findViewById(R.id.edtEmail);
        continueButton = (Button) ssoView.findViewById(R.id.btnContinue);
        ssoDomainText = (TextView) ssoView.findViewById(R.id.txtSsoDomain);
        View ssoDomainIcon = ssoView.findViewById(R.id.imgDownArrow);
        ssoCloudGroup = (RadioGroup) ssoView.findViewById(R.id.zmRadioGroupSsoCloud);
        leftRadio = (RadioButton) ssoView.findViewById(R.id.zmRbLeft);
        rightRadio = (RadioButton) ssoView.findViewById(R.id.zmRbRight);
        ViewGroup.LayoutParams domainInputLayoutParams = domainInputLayout.getLayoutParams();
        ViewGroup.LayoutParams emailInputLayoutParams = emailInputLayout.getLayoutParams();
        PTApp.getInstance().getSSOCloudInfo();
        // With the cloud switch on, both input layouts get the larger height to fit the radio
        // group, the arrow icon shows, and the radios and domain row respond to input. Otherwise
        // the cloud controls are hidden, their listeners are cleared, and the smaller height is
        // used.
        if (PTApp.getInstance().isEnableCloudSwitch()) {
            domainInputLayoutParams.height = emailInputLayoutParams.height = getResources().getDimensionPixelSize(R.dimen.zm_dialog_sso_content_large_h);
            ssoCloudGroup.setVisibility(View.VISIBLE);
            ssoDomainIcon.setVisibility(View.VISIBLE);
            leftRadio.setText(getDomainPostfix(0));
            rightRadio.setText(getDomainPostfix(2));
            ssoCloudGroup.setOnCheckedChangeListener(new ssoCloudCheckListener(this));
            ssoDomainLayout.setOnClickListener(this);
        } else {
            domainInputLayoutParams.height = emailInputLayoutParams.height = getResources().getDimensionPixelSize(R.dimen.zm_dialog_sso_content_h);
            ssoDomainText.setCompoundDrawables(null, null, null, null);
            ssoCloudGroup.setVisibility(View.GONE);
            ssoDomainIcon.setVisibility(View.GONE);
            ssoDomainText.setOnClickListener(null);
            ssoCloudGroup.setOnCheckedChangeListener(null);
        }
        // A height change takes effect only after the edited params are set back on each layout.
        domainInputLayout.setLayoutParams(domainInputLayoutParams);
        emailInputLayout.setLayoutParams(emailInputLayoutParams);
        // Restores the email layout after re-creation in EMAIL_MODE; the SSO case keeps the
        // inflated layout as it is.
        if (uiMode == EMAIL_MODE) {
            domainInputLayout.setVisibility(View.GONE);
            emailInputLayout.setVisibility(View.VISIBLE);
        }
        domainEditText.setEnabled(true);
        ssoDomainText.setEnabled(true);
        if (PTApp.getInstance().getSSOCloudInfo() != null) {
            ssoCloud = 0;
            boolean iszoom = StringUtil.m(null);
            if (!iszoom) {
                domainEditText.setText(null);
            } else {
                domainEditText.setText(null);
            }
            if (!iszoom) {
                throw null;
            }
        }

        // Must run after the views are bound, because it writes the postfix text and radio state
        // and pushes ssoCloud and a URL into PTApp.
        refreshDomainView();

        unknownDomainButton.setOnClickListener(this);
        ssoView.findViewById(R.id.btnManualyEnterDomain).setOnClickListener(this);
        continueButton.setOnClickListener(this);
        domainEditText.setOnEditorActionListener(editorActionListener);
        emailEditText.setOnEditorActionListener(editorActionListener);
        domainEditText.addTextChangedListener(new domainTextWatcher(this));
        emailEditText.addTextChangedListener(new emailTextWatcher(this));

        // The dialog is assembled by hand from the builder: the custom view, theme and cancelable
        // flag go into the ZMAlertDialog, and the builder keeps a reference to the dialog it
        // produced.
        builder.customView = ssoView;
        builder.mode = 5;
        builder.viewSpacingSpecified = false;
        builder.themeId = R.style.ZMDialog_Material_Transparent;
        ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = dialog;
        dialog.setCancelable(builder.cancelable);
        DialogInterface.OnDismissListener onDismissListener = builder.dismissListener;
        if (onDismissListener != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
        // When policy forces SSO login, an outside touch cannot close the dialog. Back is passed
        // to the activity's onBackPressed and consumed, so the dialog itself stays open. Other
        // keys, or Back with no activity, fall through to default handling.
        if (ZMPolicyUIHelper.isForceSsoLogin()) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        ComponentActivity activity = getActivity();
                        if (activity != null) {
                            activity.onBackPressed();
                            return true;
                        }
                    }
                    return false;
                }
            });
        }

        Window window = dialog.getWindow();
        if (window != null) {
            // Let the dialog take focus and show the soft keyboard
            window.clearFlags(131080);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreateDialog.
        outState.putInt("uiMode", uiMode);
        outState.putInt("ssoCloud", ssoCloud);
    }

    /**
     * Returns the host postfix appended to a typed domain. Type 2 always gives the government
     * postfix. Any other type gives ZMDomainUtil's vendor postfix, except that when SSO cloud info
     * is present and the type is 0, the postfix is returned only if StringUtil.m(null) is true,
     * and null otherwise.
     */
    public final String getDomainPostfix(int type) {
        String postfix = null;
        ZMNativeSsoCloudInfo cloudInfo = PTApp.getInstance().getSSOCloudInfo();
        if (type == 2) {
            return ZMDomainUtil.getPostFixForGov();
        }
        if (cloudInfo != null && type == 0) {
            boolean iszoom = StringUtil.m(null);
            if (iszoom) {
                postfix = ZMDomainUtil.getPostFixForVendor(type);
            }
        } else {
            postfix = ZMDomainUtil.getPostFixForVendor(type);
        }
        return postfix;
    }

    public final String buildSsoUrl(boolean isCheckingDomain) {
        String domain = domainEditText.getText().toString().trim().toLowerCase();
        if (domain.trim().length() == 0 && !isCheckingDomain) {
            return "";
        }
        String ret = "";
        if (domain.startsWith("https://")) {
            ret = new StringBuilder().append(domain).append(getDomainPostfix(ssoCloud)).toString();
        } else if (domain.startsWith("http://")) {
            ret = new StringBuilder().append("https://").append(domain.substring(7)).append(getDomainPostfix(ssoCloud)).toString();
        } else {
            ret = new StringBuilder().append("https://").append(domain).append(getDomainPostfix(ssoCloud)).toString();
        }
        return ret;
    }

    /**
     * Called by the continue button and by both editor actions. When NetworkUtil.g returns false,
     * it shows the disconnected error. In SSO_MODE it stores the built URL with ssoCloud in PTApp
     * before handing it to LoginView, even when the URL is empty. In EMAIL_MODE it queries PTApp
     * for a vanity URL, stores it on LoginView, and marks login in progress only when that URL is
     * non-empty.
     */
    public final void onClickContinueButton() {
        ZMActivity activity;
        if (!NetworkUtil.g(AppContext2.getContext())) {
            String title = getResources().getString(R.string.zm_alert_network_disconnected);
            activity = (ZMActivity) getActivity();
            if (activity != null) {
                LoginView.AuthErrorDialogHelper.showErrorDialog(activity, title);
            }
        } else if (uiMode == SSO_MODE) {
            String url = buildSsoUrl(false);
            PTApp.getInstance().setSSOURL(url, ssoCloud);
            FragmentActivity currentActivity = getActivity();
            // Login starts only when LoginActivity is the host; any other host just gets the URL
            // stored in PTApp.
            if (currentActivity instanceof LoginActivity) {
                ((LoginActivity) currentActivity).loginView.startSsoLogin(url);
            }
        } else if (uiMode == EMAIL_MODE) {
            String email = emailEditText.getText().toString();
            if (StringUtil.q(email)) {
                FragmentActivity currentActivity = getActivity();
                if (currentActivity instanceof LoginActivity) {
                    LoginView loginView = ((LoginActivity) currentActivity).loginView;
                    if (!TextUtils.isEmpty(email) && StringUtil.q(email)
                            && !TextUtils.isEmpty(loginView.ssoVanityUrl = PTApp.getInstance().querySSOVanityURL(email))) {
                        loginView.setLoginInProgress(true);
                    }
                }
            }
        }
    }

    /**
     * Shows the error state for whichever input is active and disables continue; errorCode changes
     * only the email message.
     */
    public void showSubmitError(int errorCode) {
        if (uiMode == SSO_MODE) {
            updateDomainHint(false);
        } else {
            updateEmailHint(false, errorCode);
        }
        continueButton.setEnabled(false);
    }

    /**
     * Each error and normal pair is toggled opposite to the other, so exactly one line and one
     * hint are visible.
     */
    public final void updateDomainHint(boolean isNormal) {
        domainErrorLine.setVisibility(isNormal ? View.GONE : View.VISIBLE);
        domainErrorHint.setVisibility(isNormal ? View.GONE : View.VISIBLE);
        domainNormalLine.setVisibility(isNormal ? View.VISIBLE : View.GONE);
        domainNormalHint.setVisibility(isNormal ? View.VISIBLE : View.GONE);
    }

    public final void updateEmailHint(boolean isNormal, int errorCode) {
        emailErrorLine.setVisibility(isNormal ? View.GONE : View.VISIBLE);
        emailErrorHint.setVisibility(isNormal ? View.GONE : View.VISIBLE);
        emailNormalLine.setVisibility(isNormal ? View.VISIBLE : View.GONE);
        emailNormalHint.setVisibility(isNormal ? View.VISIBLE : View.GONE);
        if (!isNormal) {
            // Code 2014 selects the no-matching-domain text; every other code gets the generic
            // network-error text.
            if (errorCode == 2014) {
                emailErrorHint.setText(R.string.zm_mm_lbl_no_match_domain);
            } else {
                emailErrorHint.setText(R.string.zm_mm_lbl_net_error_try_again);
            }
        }
    }

    /**
     * Syncs the UI and PTApp with ssoCloud. Any value other than 2 checks the left radio, after
     * relabeling it. With no ZoomProductHelper it returns before saving the vendor or the URL.
     * Otherwise it saves the vendor and, unless cloud info exists and ssoCloud is 0, stores a URL
     * built in checking mode, so a blank domain still yields the scheme plus the postfix.
     */
    public void refreshDomainView() {
        ssoDomainText.setText(getDomainPostfix(ssoCloud));
        if (ssoCloud == 2) {
            rightRadio.setChecked(true);
        } else {
            leftRadio.setText(getDomainPostfix(0));
            leftRadio.setChecked(true);
        }

        ZoomProductHelper zoomProductHelper = PTApp.getInstance().getZoomProductHelper();
        if (zoomProductHelper == null) {
            return;
        }
        zoomProductHelper.setCurrentVendor(ssoCloud);

        if (!(PTApp.getInstance().getSSOCloudInfo() != null && ssoCloud == 0)) {
            PTApp.getInstance().setSSOURL(buildSsoUrl(true), ssoCloud);
        }
    }
}
