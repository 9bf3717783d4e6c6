/*
 * Builds a contacts insert-or-edit intent from a badge and its attributes, leaving out each field
 * the hub settings mark hidden. The website goes into the DATA list as a ContentValues row. If the
 * attributes have an icon, Picasso loads it at 720x720 into a VCardPhotoTarget, which is handed
 * the same data list, activity and intent. If there is no icon, the intent is started directly.
 * bindVCardButton attaches a VCardMenuClickListener holding this controller to a menu item.
 */
package com.brivivel.android.app.fragments.profiles;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.MenuItem;

import app.dormeria.VCardMenuClickListener;
import app.dormeria.VCardPhotoTarget;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.util.ArrayList;

public class AttendeeVCardController {

    /**
     * Picasso keeps targets only weakly, so this strong reference keeps the pending photo load's
     * target reachable until it finishes. It also lets the next call cancel that load.
     */
    private Target targetStrongRef = null;

    /**
     * Only the hidden flag is checked, so a null or empty value is still added when the field is
     * not hidden.
     */
    private void putVCardExtraInIntent(Intent intent, String key, String value, boolean hidden) {
        if (!hidden) {
            intent.putExtra(key, value);
        }
    }

    public boolean saveToContacts(Badge badge, BadgeAttributes attributes,
                           HubSettings settings, final BaseAppActivity activity,
                           MenuItem item) {
        final Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);

        // The name is added on every call, with no hide setting.
        intent.putExtra(ContactsContract.Intents.Insert.NAME, badge.attrs().fullName());

        putVCardExtraInIntent(intent,
                ContactsContract.Intents.Insert.PHONE,
                attributes.phone(),
                settings.hideProfilePhone);

        putVCardExtraInIntent(intent,
                ContactsContract.Intents.Insert.EMAIL,
                attributes.email(),
                settings.hideProfileEmail);

        putVCardExtraInIntent(intent,
                ContactsContract.Intents.Insert.COMPANY,
                attributes.company(),
                settings.hideProfileCompany);

        putVCardExtraInIntent(intent,
                ContactsContract.Intents.Insert.JOB_TITLE,
                attributes.position(),
                settings.hideProfilePosition);

        putVCardExtraInIntent(intent,
                ContactsContract.Intents.Insert.POSTAL,
                attributes.address(),
                settings.hideProfileLocation);

        putVCardExtraInIntent(intent,
                ContactsContract.Intents.Insert.NOTES,
                attributes.bio(),
                settings.hideProfileBio);

        // The initial capacity of 4 is only a sizing hint. The list is attached before the website
        // row is added, and the same list object is passed to the photo target.
        final ArrayList<ContentValues> data = new ArrayList<>(4);
        intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data);

        // Unlike the other fields, the website is also skipped when it is empty. Both checks must
        // pass for the row to be added.
        if (!TextUtils.isEmpty(attributes.website()) && !settings.hideProfileWebsite) {
            ContentValues websiteForm = new ContentValues();
            websiteForm.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
            websiteForm.put(ContactsContract.CommonDataKinds.Website.URL, attributes.website());
            data.add(websiteForm);
        }

        // Cancels the load started by an earlier call before a new one begins, so two photo
        // targets for different intents are not pending at once.
        if (targetStrongRef != null) {
            PicassoProvider.get().cancelRequest(targetStrongRef);
        }

        // With an icon, nothing is launched here; the intent is handed to the photo target.
        // Without one, it is started at once, with R.string.cant_find_app_to_save_contact passed
        // as the message resource.
        if (!Utils.isEmpty(attributes.icon())) {
            targetStrongRef = new VCardPhotoTarget(this, data, activity, intent);
            RequestCreator creator = PicassoProvider.get().load(attributes.icon());
            creator.resize(720, 720);
            creator.noFade();
            creator.into(targetStrongRef);
        } else {
            IntentUtils.safeStartActivity(activity, intent, R.string.cant_find_app_to_save_contact);
        }

        // Returns true on every path, whether or not an activity was started.
        return true;
    }

    public void bindVCardButton(MenuItem addToContactBtn,
                         final Badge badge,
                         final HubSettings settings,
                         final BaseAppActivity activity) {
        // The attributes are read once, when the button is bound, so the listener keeps that
        // snapshot rather than rereading badge.attrs() on each click.
        final BadgeAttributes attributes = badge.attrs();

        VCardMenuClickListener listener = new VCardMenuClickListener(
                this, badge, attributes, settings, activity);

        addToContactBtn.setOnMenuItemClickListener(listener);
    }
}
