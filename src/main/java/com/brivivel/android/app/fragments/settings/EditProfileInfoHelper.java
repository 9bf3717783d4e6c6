/*
 * Binds a profile-editing form's views and converts between their contents and a BadgeAttributes
 * value. Callers fill the fields through the updateBasicInfo overloads, supply selectable interest
 * tags through setupTags, and read the form back with getEditedInfo. saveState also uses
 * getEditedInfo, so that restoreState can refill the form later. Tag selection rests on two shared
 * collections: allTags holds the visible choices in display order, and selectedTagsMap holds the
 * chosen tag ids with their dates. Both collections feed the chip rendering and the built result,
 * while setupBasicInfoLayout and setupBio only adjust visibility and bio length feedback.
 */
package com.brivivel.android.app.fragments.settings;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import app.util.CommonHelpers;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.profile.SocialNetworkInfo;
import com.brivivel.android.app.model.profile.tags.BadgeTag;
import com.brivivel.android.app.model.profile.tags.BadgeTagListItem;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

public class EditProfileInfoHelper {

    /**
     * Bundle key under which saveState stores the edited attributes and from which restoreState
     * reads them back.
     */
    private static final String PARAM_EDITED_USER_INFO = "PARAM_EDITED_DATA";

    /**
     * Cap enforced by the bio input filter, and the base from which the remaining-characters count
     * is computed.
     */
    private static final int MAX_BIO_SYMBOLS_COUNT = 4000;
    /**
     * Remaining count at or below which the counter appears; with a 4000 cap it shows once the bio
     * reaches 3900 characters.
     */
    private static final int MIN_BIO_SYMBOLS_LEFT = 100;

    /**
     * Null until updateAvatar runs; updateBasicInfo takes the icon from its input only while this
     * is still null, so an avatar set earlier is kept.
     */
    private String avatarUrl;

    /**
     * Keyed by tag id, and the presence of a key means the tag is selected. It is not cleared by
     * updateAvailableTags, so selections made before the tag list arrives are kept.
     */
    private final Map<String, Date> selectedTagsMap = new HashMap<>();
    /**
     * Tags offered for selection, with hidden ones removed; its order sets both the chip order and
     * the order of tags returned by getEditedInfo.
     */
    private final List<BadgeTagListItem> allTags = new ArrayList<>();

    @BindView(R.id.firstname_edit_text) public FloatLabelEditText firstNameEditText;
    @BindView(R.id.lastname_edit_text) public FloatLabelEditText lastNameEditText;

    @BindView(R.id.company_edit_text) public FloatLabelEditText companyEditText;
    @BindView(R.id.position_edit_text) public FloatLabelEditText positionEditText;

    @BindView(R.id.contact_info_text_view) public TextView contactInfoTextView;
    @BindView(R.id.phone_edit_text) public FloatLabelEditText phoneEditText;
    @BindView(R.id.email_edit_text) public FloatLabelEditText emailEditText;
    @BindView(R.id.website_edit_text) public FloatLabelEditText websiteEditText;

    @BindView(R.id.location_edit_text) public FloatLabelEditText locationEditText;

    @BindView(R.id.bio_edit_text) public FloatLabelEditText bioEditText;
    @BindView(R.id.bio_limit_text_view) public TextView bioLimitTextView;

    @BindView(R.id.interests_layout) public View interestsLayout;
    @BindView(R.id.interests_tags_layout) public FlowLayout interestsTagsLayout;
    /**
     * Pixel value used as both the end margin and the bottom margin of each tag chip.
     */
    @BindDimen(R.dimen.margin_small) public int smallMargin;

    /**
     * Binding must happen before any other method is called, since each method reads the bound
     * views.
     */
    public EditProfileInfoHelper(View containerView) {
        ButterKnife.bind(this, containerView);
    }

    /**
     * Replaces the whole list. A tag is dropped only when hidden() is non-null and its status() is
     * true; a null hidden() keeps it.
     */
    private void updateAvailableTags(List<BadgeTagListItem> tags) {
        allTags.clear();
        for (BadgeTagListItem tag : tags) {
            if (tag.hidden() == null || !tag.hidden().status()) {
                allTags.add(tag);
            }
        }
    }

    /**
     * Adds or overwrites entries but never removes any, so selected ids that are absent from the
     * given list stay selected.
     */
    private void updateSelectedTags(List<BadgeTag> tags) {
        for (BadgeTag tag : tags) {
            //noinspection ConstantConditions
            selectedTagsMap.put(tag.id(), tag.addedAt());
        }
    }

    /**
     * Rebuilds every chip from scratch after removing the old views, so calling it again does not
     * duplicate chips. With no tags, both the outer section and the flow container are hidden.
     */
    private void updateTagsLayout() {
        interestsTagsLayout.removeAllViews();

        if (allTags.isEmpty()) {
            interestsLayout.setVisibility(View.GONE);
        } else {
            interestsLayout.setVisibility(View.VISIBLE);
        }

        if (allTags.isEmpty()) {
            interestsTagsLayout.setVisibility(View.GONE);
        } else {
            interestsTagsLayout.setVisibility(View.VISIBLE);
        }

        LayoutInflater inflater = LayoutInflater.from(interestsTagsLayout.getContext());

        for (BadgeTagListItem tag : allTags) {
            // A chip starts checked when its id maps to a non-null date.
            boolean active = selectedTagsMap.get(tag.id()) != null;

            CheckedTextView tagView = (CheckedTextView) inflater.inflate(R.layout.widget_profile_interest,
                    interestsTagsLayout, false);
            FlowLayout.LayoutParams lp = (FlowLayout.LayoutParams) tagView.getLayoutParams();
            // Chained assignment: bottomMargin is set to smallMargin, and that same value is
            // passed to setMarginEnd.
            lp.setMarginEnd(lp.bottomMargin = smallMargin);
            tagView.setLayoutParams(lp);

            tagView.setText(tag.name());
            tagView.setChecked(active);
            // The click toggles the chip and mirrors its new state into selectedTagsMap, so
            // getEditedInfo sees the change without a re-render.
            tagView.setOnClickListener(v -> {
                tagView.toggle();
                boolean selected = tagView.isChecked();
                if (selected) {
                    // TODO: set actual addedAt
                    selectedTagsMap.put(tag.id(), new Date());
                } else {
                    selectedTagsMap.remove(tag.id());
                }
            });
            interestsTagsLayout.addView(tagView);
        }
    }

    /**
     * Should be called from main thread
     * @return updated user info based on user input in the UI
     */
    public BadgeAttributes getEditedInfo() {

        final String firstName = firstNameEditText.getText().toString().trim();
        final String lastName = lastNameEditText.getText().toString().trim();

        // For example, first name "Ann" and last name "Lee" give "Ann Lee", while an empty last
        // name gives just "Ann".
        String fullName = TextUtils.isEmpty(lastName) ? firstName :
                CommonHelpers.concatThreeStrings(firstName, " ", lastName);

        // Every text field is trimmed. The icon is avatarUrl as it stands, which is null if
        // neither updateAvatar nor updateBasicInfo has set it.
        final BadgeAttributes.Builder badgeAttributes = BadgeAttributes.builder()
                .name(fullName)
                .firstName(firstName)
                .lastName(lastName)
                .icon(avatarUrl)
                .company(companyEditText.getText().toString().trim())
                .position(positionEditText.getText().toString().trim())
                .phone(phoneEditText.getText().toString().trim())
                .email(emailEditText.getText().toString().trim())
                .website(websiteEditText.getText().toString().trim())
                .address(locationEditText.getText().toString().trim())
                .bio(bioEditText.getText().toString().trim())
                ;

        // Only tags still present in allTags are emitted, in allTags order. Selected ids missing
        // from allTags, such as hidden tags, are left out of the result but stay in the map.
        List<BadgeTag> tags = new ArrayList<>(selectedTagsMap.size());
        for (BadgeTagListItem tag : allTags) {
            Date addedAt = selectedTagsMap.get(tag.id());
            if (addedAt != null) {
                tags.add(BadgeTag.create(tag, addedAt));
            }
        }

        return badgeAttributes.tags(tags).build();
    }

    public void restoreState(Bundle b) {
        // Expects a bundle previously filled by saveState. A missing entry yields null, which
        // updateBasicInfo cannot read.
        final BadgeAttributes badgeAttributes = b.getParcelable(PARAM_EDITED_USER_INFO);
        updateBasicInfo(badgeAttributes);
    }

    public void saveState(Bundle b) {
        // Snapshots the current field text, the avatar URL and the selected tags.
        b.putParcelable(PARAM_EDITED_USER_INFO, getEditedInfo());
    }

    /**
     * Marks the first name field as required and focuses it
     */
    public void setNameIsEmpty() {
        firstNameEditText.setError(firstNameEditText.getContext().getString(R.string.required));
        Utils.requestFocusAndKeyboard(firstNameEditText.getEditText());
    }

    /**
     * Hides fields for current Hub
     * @param settings current Hub settings
     */
    public void setupBasicInfoLayout(HubSettings settings) {
        Utils.hideView(companyEditText, settings.hideProfileCompany);
        Utils.hideView(positionEditText, settings.hideProfilePosition);

        Utils.hideView(phoneEditText, settings.hideProfilePhone);
        Utils.hideView(emailEditText, settings.hideProfileEmail);
        Utils.hideView(websiteEditText, settings.hideProfileWebsite);

        Utils.hideView(locationEditText, settings.hideProfileLocation);
        // Hides the bio field's parent rather than the field itself, so everything in that
        // container goes with it.
        Utils.hideView((View) bioEditText.getParent(), settings.hideProfileBio);

        // The contact heading is hidden only when all three contact fields are hidden.
        final boolean hideContactInfo = settings.hideProfileEmail
                && settings.hideProfilePhone
                && settings.hideProfileWebsite;
        Utils.hideView(contactInfoTextView, hideContactInfo);
    }

    /**
     * Sets up bio edit text
     */
    public void setupBio() {
        // The length filter rejects input beyond 4000 characters, so the remaining count computed
        // below never drops under zero.
        bioEditText.getEditText().setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(MAX_BIO_SYMBOLS_COUNT)
        });
        bioEditText.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // For example, 3950 characters leave 50, which is at most 100, so the counter
                // shows "50"; 3800 characters leave 200, which hides it.
                int newCount = MAX_BIO_SYMBOLS_COUNT - charSequence.length();
                if (newCount <= MIN_BIO_SYMBOLS_LEFT) {
                    bioLimitTextView.setVisibility(View.VISIBLE);
                    bioLimitTextView.setText(String.valueOf(newCount));
                } else {
                    bioLimitTextView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sets up tags for editing
     * @param tags available tags
     */
    public void setupTags(List<BadgeTagListItem> tags) {
        // This container is bound optionally, so it is null when the bound layout has no tags
        // view.
        if (interestsTagsLayout == null) {
            throw new IllegalStateException("Unable to find Tags container view.");
        }
        updateAvailableTags(tags);
        updateTagsLayout();
    }

    public void updateAvatar(String avatarUrl) {
        // Turns null into an empty string, so after this call avatarUrl is never null and
        // updateBasicInfo no longer replaces it.
        this.avatarUrl = TextUtils.isEmpty(avatarUrl) ? "" : avatarUrl;
    }

    /**
     * Updates UI with basic info from initial platform user data
     * @param info user data
     */
    public void updateBasicInfo(BadgeAttributes info) {
        Utils.setValueIfEmpty(info.firstName(), firstNameEditText.getEditText());
        Utils.setValueIfEmpty(info.lastName(), lastNameEditText.getEditText());
        Utils.setValueIfEmpty(info.company(), companyEditText.getEditText());
        Utils.setValueIfEmpty(info.position(), positionEditText.getEditText());
        Utils.setValueIfEmpty(info.phone(), phoneEditText.getEditText());
        Utils.setValueIfEmpty(info.email(), emailEditText.getEditText());
        Utils.setValueIfEmpty(info.website(), websiteEditText.getEditText());
        Utils.setValueIfEmpty(info.address(), locationEditText.getEditText());
        Utils.setValueIfEmpty(info.bio(), bioEditText.getEditText());

        if (avatarUrl == null) {
            updateAvatar(info.icon());
        }

        // Selections merge into the map. The chips are redrawn only if tags were already supplied;
        // otherwise the next setupTags draws them with these selections.
        if (info.tags() != null) {
            updateSelectedTags(info.tags());
            if (!allTags.isEmpty()) {
                updateTagsLayout();
            }
        }
    }

    /**
     * Updates UI with basic info from social network
     * @param info user data
     */
    public void updateBasicInfo(SocialNetworkInfo info) {
        // Only the names, company and position come from the social network; contact fields, bio,
        // avatar and tags are left untouched.
        Utils.setValueIfEmpty(info.getFirstName(), firstNameEditText.getEditText());
        Utils.setValueIfEmpty(info.getLastName(), lastNameEditText.getEditText());
        Utils.setValueIfEmpty(info.getCompany(), companyEditText.getEditText());
        Utils.setValueIfEmpty(info.getPosition(), positionEditText.getEditText());
    }
}
