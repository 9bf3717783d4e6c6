/*
 * Shows the second reset-password step, confirming that instructions went to an email address. The
 * address comes from the fragment's ResetPasswordParams; the message is formatted with it and the
 * address is then set in bold. The screen runs in modal mode, and Continue closes the whole host
 * activity.
 */
package com.brivivel.android.app.fragments.profile;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import app.navigation.params.FragmentArgs;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.ResetPasswordParams;
import com.brivivel.android.app.utils.Utils;

public class ResetPasswordStep2Fragment extends BaseAppFragment implements ParametrizedFragment {

    @BindView(R.id.message) public TextView messageTV;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_reset_password_step_2;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.reset_password);
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @OnClick(R.id.continue_action)
    public void onContinueClick() {
        // Finishes the host activity instead of popping this fragment, which ends the whole modal
        // flow.
        getBaseActivity().finish();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast assumes this screen was opened with ResetPasswordParams; any other params type
        // throws ClassCastException here.
        String email = ((ResetPasswordParams) getParams(this)).getEmail();
        messageTV.setText(getString(R.string.we_send_instructions_to_email,  email));
        // The span is applied after setText so that it targets the email inside the final
        // formatted message.
        Utils.textSpan(messageTV, email, new StyleSpan(Typeface.BOLD));
    }

    @Override
    public ContentParams getParams() {
        return FragmentArgs.getContentParams(this);
    }
}
