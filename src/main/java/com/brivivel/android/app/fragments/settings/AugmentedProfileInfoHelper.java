/*
 * Attaches a revert toggle to each profile field that can be filled automatically, and keeps one
 * FieldAdviser per field in an enum map. The constructor wraps each field view, or the parent of
 * the bio and avatar views, in an inflated frame holding the toggle, then pairs the view and
 * toggle in an adviser. watchFields gives each adviser its current value and a default looked up
 * by a fixed key, then applies any pending saved states. saveState records each adviser's state
 * name under its field name. restoreState only keeps that bundle, so restored states take effect
 * on the next watchFields call.
 */
package com.brivivel.android.app.fragments.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.settings.suggestion.AvatarAdviserImpl;
import com.brivivel.android.app.fragments.settings.suggestion.EditTextAdviserImpl;
import com.brivivel.android.app.fragments.settings.suggestion.FieldAdviser;
import com.brivivel.android.app.fragments.settings.suggestion.FieldState;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.ToggleImageButton;


import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

/**
 * Holder for special views that uses to property manipulate with
 * fields that can be populated automatically.
 */
public class AugmentedProfileInfoHelper {

    public enum Fields {
        AVATAR, FIRST_NAME, LAST_NAME, COMPANY, POSITION, LOCATION, BIO, EMAIL, PHONE, WEBSITE
    }

    private static final String PARAM_ADVISER_STATE = "adviser_state";

    /**
     * The constructor fills this map with one adviser for each of the ten Fields constants, and
     * watchFields relies on every entry being present.
     */
    private final EnumMap<Fields, FieldAdviser> fieldsMap;

    /**
     * Holds the saved adviser states from restoreState until the next watchFields call applies
     * them; it is null when nothing is waiting.
     */
    private Bundle restoredState;

    public AugmentedProfileInfoHelper(EditProfileInfoHelper infoHelper,
                                      EditProfileAvatarHelper avatarHelper) {
        fieldsMap = new EnumMap<>(Fields.class);

        // one by one
        addFieldWatcher(Fields.FIRST_NAME, infoHelper.firstNameEditText);
        addFieldWatcher(Fields.LAST_NAME, infoHelper.lastNameEditText);
        addFieldWatcher(Fields.COMPANY, infoHelper.companyEditText);
        addFieldWatcher(Fields.POSITION, infoHelper.positionEditText);
        addFieldWatcher(Fields.LOCATION, infoHelper.locationEditText);
        addFieldWatcher(Fields.EMAIL, infoHelper.emailEditText);
        addFieldWatcher(Fields.PHONE, infoHelper.phoneEditText);
        addFieldWatcher(Fields.WEBSITE, infoHelper.websiteEditText);
        addBioWatcher(infoHelper.bioEditText);

        // avatar
        addAvatarWatcher(avatarHelper, infoHelper);
    }

    public void onAvatarChanged() {
        AvatarAdviserImpl avatarAdviser = (AvatarAdviserImpl) fieldsMap.get(Fields.AVATAR);
        if (avatarAdviser != null) {
            avatarAdviser.updateState(FieldState.CUSTOM);
        }
    }

    public void restoreState(Bundle savedState) {
        // Advisers are not touched here, so the saved states are applied only after advise has run
        // for every field in watchFields.
        restoredState = savedState.getBundle(PARAM_ADVISER_STATE);
    }

    public void saveState(Bundle outState) {
        Bundle stateBundle = new Bundle();
        for (Map.Entry<Fields, FieldAdviser> entry : fieldsMap.entrySet()) {
            // For example, a first name marked CUSTOM is saved as the key FIRST_NAME with the
            // value CUSTOM, and read back with FieldState.valueOf.
            stateBundle.putString(entry.getKey().name(), entry.getValue().getState().name());
        }
        outState.putParcelable(PARAM_ADVISER_STATE, stateBundle);
    }

    public void watchFields(BadgeAttributes values, Map<String, String> defaults) {
        // Default keys are the model's property names, and LOCATION is fed from address. A key
        // missing from defaults passes null as the default.
        fieldsMap.get(AugmentedProfileInfoHelper.Fields.FIRST_NAME).advise(values.firstName(), defaults.get("firstName"));
        fieldsMap.get(AugmentedProfileInfoHelper.Fields.LAST_NAME).advise(values.lastName(), defaults.get("lastName"));
        fieldsMap.get(AugmentedProfileInfoHelper.Fields.COMPANY).advise(values.company(), defaults.get("company"));
        fieldsMap.get(AugmentedProfileInfoHelper.Fields.POSITION).advise(values.position(), defaults.get("position"));
        fieldsMap.get(AugmentedProfileInfoHelper.Fields.LOCATION).advise(values.address(), defaults.get("address"));
        fieldsMap.get(AugmentedProfileInfoHelper.Fields.EMAIL).advise(values.email(), defaults.get("email"));
        fieldsMap.get(AugmentedProfileInfoHelper.Fields.PHONE).advise(values.phone(), defaults.get("phone"));
        fieldsMap.get(AugmentedProfileInfoHelper.Fields.WEBSITE).advise(values.website(), defaults.get("website"));
        fieldsMap.get(AugmentedProfileInfoHelper.Fields.BIO).advise(values.bio(), defaults.get("bio"));

        fieldsMap.get(AugmentedProfileInfoHelper.Fields.AVATAR).advise(values.icon(), defaults.get("icon"));

        if (restoredState != null) {
            performStateRestoring();
        }
    }

    private void addAvatarWatcher(EditProfileAvatarHelper avatarHelper, EditProfileInfoHelper infoHelper) {
        final View parent = (View) avatarHelper.avatarImageView.getParent();
        final ToggleImageButton revert = replaceView(parent, false);
        fieldsMap.put(Fields.AVATAR, new AvatarAdviserImpl(infoHelper, avatarHelper, revert));
    }

    private void addBioWatcher(FloatLabelEditText view) {
        final ToggleImageButton revert = replaceView((View) view.getParent(), true);
        fieldsMap.put(Fields.BIO, new EditTextAdviserImpl(view, revert));
    }

    private void addFieldWatcher(Fields field, FloatLabelEditText view) {
        final ToggleImageButton revert = replaceView(view, true);
        fieldsMap.put(field, new EditTextAdviserImpl(view, revert));
    }

    private void performStateRestoring() {
        for (Map.Entry<Fields, FieldAdviser> entry : fieldsMap.entrySet()) {
            // A field name absent from the saved bundle yields null, and FieldState.valueOf then
            // throws NullPointerException. An unknown state name throws IllegalArgumentException.
            FieldState state = FieldState.valueOf(restoredState.getString(entry.getKey().name()));
            entry.getValue().updateState(state);
        }

        restoredState = null;
    }

    private ToggleImageButton replaceView(View wrappedView, boolean rightMargin) {

        // The view must already have a parent, and its index is recorded so the wrapper can take
        // the same slot.
        final ViewGroup parent = (ViewGroup) wrappedView.getParent();
        final int index = parent.indexOfChild(wrappedView);

        // remove
        parent.removeView(wrappedView);

        // wrapper
        final FrameLayout wrapper = (FrameLayout) LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.layout_revert_wrapper, parent, false);

        // Only width and height are copied, and this happens before the width is set to
        // MATCH_PARENT, so the view keeps its original size inside the frame. The original params
        // must be LinearLayout params for the gravity to carry over.
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(wrappedView.getLayoutParams());
        final LinearLayout.LayoutParams oldLp = (LinearLayout.LayoutParams) wrappedView.getLayoutParams();
        lp.gravity = oldLp.gravity;

        // reads the helper's root locale constant, which loads that class
        final Locale rootLocale = Locale.ROOT;

        // Zeroes the trailing margin for the default locale's direction: the right margin in
        // left-to-right layouts, the left margin otherwise.
        if (TextUtils.getLayoutDirectionFromLocale(
                java.util.Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR) {
            ((ViewGroup.MarginLayoutParams) wrappedView.getLayoutParams()).rightMargin = 0;
        } else {
            ((ViewGroup.MarginLayoutParams) wrappedView.getLayoutParams()).leftMargin = 0;
        }

        wrappedView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        // The wrapper inherits the view's old params, including its slot, full width and remaining
        // margins. The view goes in at index 0 with the copied frame params, ahead of the inflated
        // children.
        parent.addView(wrapper, index, wrappedView.getLayoutParams());
        wrapper.addView(wrappedView, 0, lp);

        // At this point the view's params are the frame params, so the 56 dp end margin, run
        // through dipToPixels, applies inside the wrapper.
        if (rightMargin) {
            ((ViewGroup.MarginLayoutParams) wrappedView.getLayoutParams()).setMarginEnd(Utils.dipToPixels(wrappedView.getContext(), 56));
        }

        // wrapper access
        return (ToggleImageButton) wrapper.findViewById(R.id.button_revert);
    }
}
