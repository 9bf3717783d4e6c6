/*
 * Confirms that instructions were sent to a new email address, shown in bold inside the message.
 * The address comes from the SignUpParams the fragment was opened with and is read in onCreate,
 * before any view exists. onViewCreated then builds the message and styles the toolbar from app
 * colors read once from the injected cursor. Both the toolbar's back arrow and the
 * back-to-settings button close the fragment.
 */
package com.brivivel.android.app.fragments.profile;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.yheriatovych.reductor.Cursor;

import javax.inject.Inject;

public class ChangeEmailConfirmationFragment extends BaseAppFragment
        implements AppStageInjectable, ParametrizedFragment {

    @Inject public Cursor<AppearanceSettings.Colors> appColorsCursor;

    @BindView(R.id.icon) public ImageView imageView;
    @BindView(R.id.title) public TextView titleTextView;
    @BindView(R.id.message) public TextView messageTextView;
    @BindView(R.id.toolbar) public Toolbar toolbar;

    /**
     * Set in onCreate and read in onViewCreated, which the lifecycle calls later, so it is ready
     * when the message is built.
     */
    private String email;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast assumes the fragment was opened with SignUpParams, as ChangeEmailFragment does;
        // any other params type throws ClassCastException here.
        email = ((SignUpParams) getParams(this)).getEmail();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The email fills a placeholder in the instruction string, then textSpan gets the same
        // email and a bold span to apply.
        messageTextView.setText(getString(R.string.change_email_instructions, email));
        Utils.textSpan(messageTextView, email, new StyleSpan(Typeface.BOLD));

        // Colors are read once, so a later color change does not restyle this screen.
        AppearanceSettings.Colors colors = appColorsCursor.getState();
        titleTextView.setText(R.string.instructions_sent);
        imageView.setImageResource(R.drawable.mail);

        Drawable drawable = Utils.tintedDrawable(getContext(), R.drawable.ic_arrow_back, colors.foreground());
        toolbar.setNavigationIcon(drawable);
        toolbar.setNavigationOnClickListener(v -> closeFragment());
        toolbar.setTitleTextColor(colors.text());
        toolbar.setBackgroundColor(colors.background());
        toolbar.setTitle(R.string.change_email);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.createFlavourAppComponent().inject(this);
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_confirm_email_change;
    }

    @OnClick(R.id.button_back_to_settings)
    public void onBackToSettings() {
        closeFragment();
    }

    @Override
    public ContentParams getParams() {
        return getParams(this);
    }
}
