/*
 * Receives the avatar bitmap Picasso loads for a contact being saved, appends it as a photo row to
 * the contact rows, then starts the save-contact intent. The intent is started on both load and
 * failure, with the photo row added only on success; both calls go through safeStartActivity with
 * the cant_find_app_to_save_contact string.
 */
package app.dormeria;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.ContactsContract;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.profiles.AttendeeVCardController;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.confa5qt0s.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class VCardPhotoTarget implements Target {

    public final ArrayList<ContentValues> contacts;
    public final BaseAppActivity activity;
    /**
     * The save-contact intent, started from both the load and the failure callbacks.
     */
    public final Intent intent;

    public VCardPhotoTarget(AttendeeVCardController controller, ArrayList<ContentValues> contacts,
            BaseAppActivity activity, Intent intent) {
        this.contacts = contacts;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

        // MIMETYPE marks this row as a contact photo; the Photo.PHOTO column then holds the image
        // bytes.
        ContentValues photoRow = new ContentValues();
        photoRow.put(ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 75 on the 0 to 100 scale keeps the stored photo smaller than lossless
        // output.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
        byte[] avatarBytes = baos.toByteArray();
        photoRow.put(ContactsContract.CommonDataKinds.Photo.PHOTO, avatarBytes);

        // The row is appended before the intent starts, so it is already in the list when the
        // activity is launched.
        contacts.add(photoRow);
        IntentUtils.safeStartActivity(activity, intent, R.string.cant_find_app_to_save_contact);

    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        IntentUtils.safeStartActivity(activity, intent, R.string.cant_find_app_to_save_contact);
    }

    /**
     * A placeholder needs no action because the intent waits for the load or failure callback.
     */
    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        // ignore
    }
}
