/*
 * Shows one chat participant's profile screen. After injection and view binding, onStart attaches
 * two presenters and asks the participant presenter to load the participant taken from the
 * fragment's ChatParticipantParams. The presenter calls back with a loaded profile, a load error
 * or progress changes, and the colors presenter calls setColors to style the toolbar. A loaded
 * profile fills the avatar, name, position/company and contact rows, hiding them according to the
 * hub settings read from the app settings cursor, and decides whether the private message button
 * appears. onStop detaches both presenters, pairing the attach calls in onStart.
 */
package com.brivivel.android.app.fragments.chat;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.chat.listeners.AddToContactsMenuListener;
import app.chat.listeners.CloseChatParticipantClickListener;
import app.chat.listeners.DialPhoneClickListener;
import app.chat.listeners.FindLocationClickListener;
import app.chat.listeners.OpenWebsiteClickListener;
import app.chat.listeners.SendEmailClickListener;
import app.navigation.params.FragmentArgs;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.mvp.ColorsPresenter;
import com.brivivel.android.app.mvp.chat.ChatParticipantPresenter;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.ChatParticipantParams;
import com.brivivel.android.app.ui.navigation.params.CreateConversationParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.Utils;
import com.yheriatovych.reductor.Cursor;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Acts as the view for both presenters; the injected fields must already be set when onStart runs,
 * because onStart uses presenter and colorsPresenter directly.
 */
public class ChatParticipantFragment extends BaseAppFragment
        implements AppStageInjectable,
        ParametrizedFragment,
        ChatParticipantPresenter.View,
        ColorsPresenter.View {

    @Inject
    public ChatParticipantPresenter presenter;

    @Inject
    public ColorsPresenter colorsPresenter;

    /**
     * Read once per profile load in bindSocialInfo to get the hub settings whose hide flags
     * suppress profile rows.
     */
    @Inject
    public Cursor<AppSettings.State> appSettingsCursor;

    public static final int UNSET = 0;

    /**
     * Pixel size taken from the dimension resource and used as the resize target for the avatar
     * image.
     */
    @BindDimen(R.dimen.icon_extra_large_size)
    public int avatarSize;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.photo_image_view)
    public ImageView photoImageView;

    @BindView(R.id.name_text_view)
    public TextView nameTextView;

    @BindView(R.id.attendee_position_company)
    public TextView positionTextView;

    /**
     * The private message button. It starts hidden in onViewCreated and is shown only when
     * onParticipantProfileLoaded finds both of its conditions true.
     */
    @BindView(R.id.private_message_button)
    public View messageTextView;

    @BindView(R.id.guide_email)
    public TextView emailTextView;

    @BindView(R.id.guide_email_layout)
    public View emailLayout;

    @BindView(R.id.guide_phone)
    public TextView phoneTextView;

    @BindView(R.id.guide_phone_layout)
    public View phoneLayout;

    @BindView(R.id.guide_website)
    public TextView websiteTextView;

    @BindView(R.id.guide_website_layout)
    public View websiteLayout;

    @BindView(R.id.attendee_location)
    public TextView locationTextView;

    @BindView(R.id.attendee_location_layout)
    public View locationLayout;

    @BindView(R.id.attendee_bio)
    public TextView bioTextView;

    @BindView(R.id.attendee_bio_layout)
    public View bioLayout;

    /**
     * Hidden in onViewCreated; nothing else in this class changes its visibility.
     */
    @BindView(R.id.guide_social_layout)
    public View socialLayout;

    /**
     * Hidden in onViewCreated; nothing else in this class changes its visibility.
     */
    @BindView(R.id.attendee_interests_layout)
    public View interestsLayout;

    /**
     * Toggled only by onShowProgress, which the presenter calls.
     */
    @BindView(R.id.progress)
    public View vProgressLayout;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_chat_participant;
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    @Override
    public ContentParams getParams() {
        return FragmentArgs.getContentParams(this);
    }

    /**
     * The screen has its own toolbar, which setColors styles.
     */
    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These start hidden so they do not appear before a profile arrives; only the message
        // button can be shown again later.
        messageTextView.setVisibility(View.GONE);
        interestsLayout.setVisibility(View.GONE);
        socialLayout.setVisibility(View.GONE);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching before the load call gives the presenter a view to report the profile, the
        // error or progress to.
        presenter.attachView(this);
        colorsPresenter.attachView(this);

        // The participant comes from the ChatParticipantParams the screen was opened with; the
        // cast throws if the fragment was given another params type.
        presenter.loadParticipantInfo(((ChatParticipantParams)getParams(this)).getParticipant());
    }

    @Override
    public void onStop() {
        // Detaches before super.onStop, reversing the order used in onStart.
        presenter.detachView();
        colorsPresenter.detachView();
        super.onStop();
    }

    @Override
    public void onParticipantProfileLoaded(Profile profile, boolean canBePrivateMessaged) {
        // Profile fields are bound first, and then the message button's visibility is decided.
        bindSocialInfo(profile);

        // showing private messaging only if allowed
        boolean showPrivateMessaging =
                ((ChatParticipantParams)getParams(this)).getShowPrivateMessageOption()
                && canBePrivateMessaged;

        // Both values must be true. For example, if the opener allows the option but
        // canBePrivateMessaged is false, the button stays hidden.
        messageTextView.setVisibility(showPrivateMessaging ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onParticipantProfileLoadingError(Throwable error) {
        // Only logs and shows an alert; any fields bound earlier are left as they are.
        Timber.w("Unable to fetch chat participant profile");
        Utils.showAlert(getContext(), getString(R.string.can_not_fetch_profile));
    }

    /**
     * Called by the colors presenter. Each call sets a fresh close listener and re-tints both
     * toolbar icons with the foreground color, so a later call replaces the earlier values.
     */
    @Override
    public void setColors(AppearanceSettings.Colors colors) {
        toolbar.setNavigationOnClickListener(new CloseChatParticipantClickListener(this));
        toolbar.setNavigationIcon(Utils.tintedDrawable(getContext(),
                R.drawable.ic_close,
                colors.foreground()));

        // Tints the toolbar's current overflow icon and sets it back on the toolbar.
        final Drawable overflowIcon = Utils.tintedDrawable(toolbar.getOverflowIcon(), colors.foreground());
        toolbar.setOverflowIcon(overflowIcon);

        toolbar.setTitleTextColor(colors.text());
        toolbar.setBackgroundColor(colors.background());
        toolbar.setTitle(R.string.profile);
    }

    /**
     * Fills the header and contact rows from the badge attributes and passes each value, with its
     * hide flag, to Utils.setValueOrHide. Each row's outer layout then follows its text view.
     */
    private void bindSocialInfo(Profile profile) {
        // Settings are read from the cursor's current state at bind time. A later change to the
        // settings is not applied until the profile is bound again.
        HubSettings settings = appSettingsCursor.getState().settings();
        BadgeAttributes attrs = profile.badge().attrs();
        // Loads the badge's avatar into the photo view, resized to avatarSize.
        AvatarLoader.with(getActivity())
                .forItem(profile.badge())
                .resize(avatarSize)
                .into(photoImageView);

        Utils.setValueOrHide(attrs.fullName(), nameTextView);

        // A part counts only when it is non-empty and its settings flag does not hide it. With
        // both parts, the text is the position, a newline, then the company (for example
        // "Lead\nStudio"). With one part, only that part is shown; with neither, the view is
        // hidden.
        if ((!TextUtils.isEmpty(attrs.company()) && !settings.hideProfileCompany) ||
                (!TextUtils.isEmpty(attrs.position()) && !settings.hideProfilePosition)) {
            positionTextView.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(attrs.company()) && !settings.hideProfileCompany) {
                if (!TextUtils.isEmpty(attrs.position()) && !settings.hideProfilePosition) {
                    positionTextView.setText(String.format("%s\n%s", attrs.position(), attrs.company()));
                } else {
                    positionTextView.setText(attrs.company());
                }
            } else {
                positionTextView.setText(attrs.position());
            }
        } else {
            positionTextView.setVisibility(View.GONE);
        }

        Utils.setValueOrHide(attrs.email(), emailTextView, settings.hideProfileEmail);
        Utils.setValueOrHide(attrs.phone(), phoneTextView, settings.hideProfilePhone);
        Utils.setValueOrHide(attrs.website(), websiteTextView, settings.hideProfileWebsite);
        Utils.setValueOrHide(attrs.address(), locationTextView, settings.hideProfileLocation);
        Utils.setValueOrHide(attrs.bio(), bioTextView, settings.hideProfileBio);

        // The outer layouts copy the visibility of their text views, so a whole row disappears
        // with an empty or hidden value.
        emailLayout.setVisibility(emailTextView.getVisibility());
        phoneLayout.setVisibility(phoneTextView.getVisibility());
        websiteLayout.setVisibility(websiteTextView.getVisibility());
        locationLayout.setVisibility(locationTextView.getVisibility());
        bioLayout.setVisibility(bioTextView.getVisibility());

        // Listeners are set even on hidden rows. Each listener receives this profile's attributes,
        // and the location listener also receives the fragment.
        emailLayout.setOnClickListener(new SendEmailClickListener(attrs));
        phoneLayout.setOnClickListener(new DialPhoneClickListener(attrs));
        websiteLayout.setOnClickListener(new OpenWebsiteClickListener(attrs));
        locationLayout.setOnClickListener(new FindLocationClickListener(this, attrs));
    }

    @Override
    public void onShowProgress(boolean show) {
        // Shows the progress overlay while loading and removes it from the layout otherwise.
        vProgressLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Logs the compose event, then switches content to conversation creation, seeded with this
     * participant.
     */
    @OnClick(R.id.private_message_button)
    public void onPrivateMessagesClick() {
        Logbook.logChatComposePrivateMessage();
        // singletonList gives an immutable list holding exactly this one participant.
        List participants =
                Collections.singletonList(((ChatParticipantParams)getParams(this)).getParticipant());
        contentSwitcher().switchContent(
                ContentTypes.CREATE_CONVERSATION,
                new CreateConversationParams(participants));
    }

    /**
     * Inflates the badge menu into the toolbar and sends item clicks to AddToContactsMenuListener
     * for the given badge.
     */
    private void setupMenu(Badge badge) {
        toolbar.inflateMenu(R.menu.menu_badge);
        toolbar.setOnMenuItemClickListener(new AddToContactsMenuListener(this, badge));
    }

}
