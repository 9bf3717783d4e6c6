/*
 * Builds and starts Android intents for the app's outside actions: adding a profile to contacts,
 * showing places on a map or route, opening links, video, the store page, app settings and mail
 * apps, sharing, dialing and email. Most methods that start an activity route through
 * safeStartActivity, which catches ActivityNotFoundException and shows an alert built from the
 * string resource the caller passes. The class keeps no state beyond one constant, so every method
 * can be called in any order. openGooglePlayPage and launchMainActivity start activities directly
 * instead.
 */
package com.brivivel.android.app.utils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.brivivel.android.app.EndpointHelper;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.settings.HubSettings;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers only; the single field is a constant, so callers never need an instance.
 */
public class IntentUtils {

    /**
     * openGooglePlayPage appends the package name to this prefix when no store app handles the
     * market Uri, so the page opens in a browser.
     */
    public static final String GOOGLE_PLAY_PAGE_PREFIX = "https://play.google.com/store/apps/details?id=";

    /**
     * Returns an intent to add a contact into the contact list
     */
    public static Intent addToContactsIntent(HubSettings settings, BadgeAttributes attrs, Drawable avatar) {

        // The contact-insert screen reads the extras below; nothing is saved until the user
        // confirms there.
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);

        // The name is always put, even when empty; every other field below goes through
        // putExtraInIntent and is dropped when its hide flag in the settings is true.
        intent.putExtra(ContactsContract.Intents.Insert.NAME, attrs.fullName());
        putExtraInIntent(intent, ContactsContract.Intents.Insert.PHONE, attrs.phone(), settings.hideProfilePhone);
        putExtraInIntent(intent, ContactsContract.Intents.Insert.EMAIL, attrs.email(), settings.hideProfileEmail);
        putExtraInIntent(intent, ContactsContract.Intents.Insert.COMPANY, attrs.company(), settings.hideProfileCompany);
        putExtraInIntent(intent, ContactsContract.Intents.Insert.JOB_TITLE, attrs.position(), settings.hideProfilePosition);
        putExtraInIntent(intent, ContactsContract.Intents.Insert.POSTAL, attrs.address(), settings.hideProfileLocation);
        putExtraInIntent(intent, ContactsContract.Intents.Insert.NOTES, attrs.bio(), settings.hideProfileBio);

        // Capacity 4 is only an initial size; at most two rows are added below, one for the
        // website and one for the photo.
        ArrayList<ContentValues> data = new ArrayList<>(4);
        intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data);

        // put a website param into contact if it is exists and corresponding settings is set
        if (!TextUtils.isEmpty(attrs.website()) && !settings.hideProfileWebsite) {
            ContentValues websiteValues = new ContentValues();
            websiteValues.put(ContactsContract.RawContacts.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
            websiteValues.put(ContactsContract.CommonDataKinds.Website.DATA1, attrs.website());
            data.add(websiteValues);
        }

        // put an avatar into contact if it exists
        if (avatar != null) {
            // The bitmap takes the drawable's intrinsic size, so the stored photo keeps the
            // avatar's own dimensions.
            Bitmap avatarBitmap = Bitmap.createBitmap(avatar.getIntrinsicWidth(),
                    avatar.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(avatarBitmap);
            // The bounds must cover the whole canvas before drawing, otherwise the drawable paints
            // into whatever bounds it had before and may leave part of the bitmap empty.
            avatar.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            avatar.draw(canvas);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // JPEG at quality 80; the resulting bytes become the PHOTO column of a photo-typed
            // data row.
            avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            ContentValues thumbnailValues = new ContentValues();
            thumbnailValues.put(ContactsContract.RawContacts.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
            thumbnailValues.put(ContactsContract.CommonDataKinds.Photo.PHOTO, baos.toByteArray());
            data.add(thumbnailValues);
        }

        return intent;
    }

    /**
     * Add an email address to a clipboard and show toast. If an email is empty - add a support email
     */
    public static void copyEmailToSupport(@NonNull Context context, @Nullable String email) {
        String emailToSend = getSupportEmail(email);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The same string serves as both the clip label and the copied text.
        ClipData clip = ClipData.newPlainText(emailToSend, emailToSend);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, R.string.email_address_copied, Toast.LENGTH_SHORT).show();
    }

    /**
     * Wraps targetIntent in a system chooser titled by titleRes, then swaps the entries for launch
     * intents of the resolved packages. For example, with three resolved activities, the first
     * package's launch intent becomes EXTRA_INTENT and the other two fill a two-element
     * EXTRA_INITIAL_INTENTS array. When nothing resolves, the plain chooser around targetIntent is
     * returned.
     */
    private static Intent createChooser(Context context, Intent targetIntent, @StringRes int titleRes) {

        Intent chooserIntent = Intent.createChooser(targetIntent, context.getString(titleRes));
        PackageManager manager = context.getPackageManager();

        List<ResolveInfo> resolveList = manager.queryIntentActivities(targetIntent, 0);
        if (!resolveList.isEmpty()) {
            ResolveInfo resolveInfo = resolveList.get(0);
            Intent firstIntent = manager.getLaunchIntentForPackage(resolveInfo.activityInfo.packageName);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, firstIntent);
            // The list is non-empty here, so size minus one is never negative; a single match
            // gives an empty array.
            Intent[] extraIntents = new Intent[resolveList.size() - 1];

            for (int i = 0; i < extraIntents.length; i++) {
                resolveInfo = resolveList.get(i + 1);
                extraIntents[i] = manager.getLaunchIntentForPackage(resolveInfo.activityInfo.packageName);
            }
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
        }

        return chooserIntent;
    }

    @NonNull
    public static Intent createOpenEventIntent(@NonNull Context context,
                                               @NonNull String hubId,
                                               @NonNull String eventId) {
        // The custom action and the hub and event ids, attached through BaseAppActivity.putArgs,
        // are what MainActivity receives when this intent starts it.
        final Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("open_event");
        BaseAppActivity.putArgs(intent, hubId, eventId);
        return intent;
    }

    public static void findLocationOnMap(@NonNull Context context, @NonNull String location) {
        // Coordinates 0,0 with a q parameter ask the map app to search for the text; Uri.encode
        // turns a space into %20, so "Main St" becomes "Main%20St".
        Uri uri = Uri.parse("geo:0,0?q=" + Uri.encode(location));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
        safeStartActivity(context, mapIntent, R.string.cant_find_app_to_locate);
    }

    /**
     * Creates intent to show a location of the place using coordinates
     *
     * @param latitude    latitude of the place
     * @param longitude   longitude of the place
     * @param locationRaw the place that should be shown as a pin
     */
    public static Intent getGeoIntent(double latitude, double longitude, @Nullable String locationRaw) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // With latitude 52.5 and longitude 13.4 the base becomes "geo:52.5,13.4", using Java's
        // default text form of a double.
        StringBuilder gmmIntentUri = new StringBuilder("geo:");
        gmmIntentUri.append(latitude);
        gmmIntentUri.append(',');
        gmmIntentUri.append(longitude);

        // if we got unencoded address
        if (!TextUtils.isEmpty(locationRaw)) {
            gmmIntentUri.append("?q=");
            gmmIntentUri.append(Uri.encode(locationRaw));
        }

        intent.setData(Uri.parse(gmmIntentUri.toString()));
        return intent;
    }

    /**
     * Creates intent to route to the location using google map. Google map is used since it allows to
     * use address or name of the place as an inputs to route to
     *
     * @param locationRaw the name or address of the place that should be route
     * @return an intent that can be used in order to route to required location
     */
    @NonNull
    public static Intent getGoogleNavigationIntent(@NonNull String locationRaw) {

        final Intent intent = new Intent(Intent.ACTION_VIEW);

        // The google.navigation scheme takes the encoded address or name as q, so routing needs no
        // coordinates.
        final String uri = new StringBuilder("google.navigation:q=")
                .append(Uri.encode(locationRaw))
                .toString();

        intent.setData(Uri.parse(uri));

        return intent;
    }

    /**
     * Returns the given email, or the default support email if the given one is empty
     */
    @NonNull
    public static String getSupportEmail(@Nullable String email) {
        String emailToSend = email;
        // Both null and "" fall back to the built-in support address, so the result is never
        // empty.
        if (TextUtils.isEmpty(emailToSend)) {
            emailToSend = "support@helpdesk.example";
        }
        return emailToSend;
    }

    public static void launchMainActivity(Context context) {
        // Starts this app's own launcher entry; no ActivityNotFoundException handling surrounds
        // this call.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        context.startActivity(intent);
    }

    public static void openApplicationSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a "package:" Uri with this app's package name, which selects the details screen
        // for this app.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);

        safeStartActivity(context, intent, R.string.cant_open_application_settings);
    }

    public static void openBrowser(@NonNull Context context, @Nullable String link) {
        // An empty or null link shows an alert and returns before any intent is built.
        if (TextUtils.isEmpty(link)) {
            Utils.showAlert(context, context.getString(R.string.link_is_empty));
            return;
        }

        String normalizedUrl = link;
        if (!link.startsWith("http")) {
            normalizedUrl = "http://" + link;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(normalizedUrl));
        safeStartActivity(context, intent, R.string.can_not_open_this_link);
    }

    /**
     * Shows this app's page in the Google Play store.
     */
    public static void openGooglePlayPage(Context context) {
        // The store id comes from EndpointHelper rather than context.getPackageName, so the page
        // shown follows that helper's value.
        String packageName = EndpointHelper.getPackageName(context);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        boolean isSuccess = false;

        // try to start Google Play app intent
        for (ResolveInfo info : list) {
            if (info.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                ActivityInfo activityInfo = info.activityInfo;
                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                // These flags start the store in its own task, bring it to the front and clear
                // activities above it, so a repeated call does not stack store screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Pinning the component stops the system from asking which app should handle the
                // Uri.
                intent.setComponent(componentName);
                context.startActivity(intent);
                isSuccess = true;
                break;
            }
        }

        // if didn't success open link into browser
        if (!isSuccess) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(GOOGLE_PLAY_PAGE_PREFIX + packageName)));
        }
    }

    public static void openMailClient(Context context) {
        // A selector for the main entry of any email-category app; createChooser then lists launch
        // intents of the matching packages.
        Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL);
        intent = createChooser(context, intent, R.string.open_mail);
        safeStartActivity(context, intent, R.string.there_are_no_email_client_installed);
    }

    public static void openVideo(Context context, String videoUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(videoUrl);
        intent.setData(uri);
        safeStartActivity(context, intent, R.string.unable_to_open_video);
    }

    /**
     * A true ignore flag leaves the extra out entirely rather than putting an empty value.
     */
    private static void putExtraInIntent(Intent intent, String extraName, String value, boolean ignore) {
        if (!ignore) {
            intent.putExtra(extraName, value);
        }
    }

    /**
     * Only ActivityNotFoundException is caught; any other exception from startActivity still
     * propagates to the caller.
     */
    public static void safeStartActivity(Context context, Intent intent, int errorMessage) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Utils.showAlert(context, context.getString(errorMessage));
        }
    }

    public static void sendEmail(Context context, String target) {
        // Delegates with a null subject, so the mailto Uri carries the address alone.
        sendEmail(context, target, null);
    }

    public static void sendEmailToSupport(Context context, String target, @Nullable String template) {
        // The recipient is the template when it is non-empty, otherwise the default support
        // address from getSupportEmail.
        sendEmail(context, getSupportEmail(template));
    }

    public static void shareImage(@NonNull Context ctx, @NonNull Uri imageUri, @StringRes int shareTitleId) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        // Any image type is accepted; receivers read the picture from the EXTRA_STREAM Uri.
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        safeStartActivity(ctx, Intent.createChooser(intent, ctx.getString(shareTitleId)),
                R.string.cant_find_app_to_share);
    }

    public static void shareText(@NonNull Context ctx, @NonNull String text) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        safeStartActivity(ctx, Intent.createChooser(intent, ctx.getString(R.string.share)),
                R.string.cant_find_app_to_share);
    }

    public static void showDialer(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is appended unencoded, and ACTION_DIAL only fills in the dialer, so the user
        // must still place the call.
        intent.setData(Uri.parse("tel:" + number));
        safeStartActivity(context, intent, R.string.cant_find_app_to_call);
    }

    public static void sendEmail(Context context, String target, @Nullable String subject) {
        // Required Data or the intent is fired rather empty
        Uri emailUri = Uri.parse("mailto:" + target);
        Uri.Builder builder = emailUri.buildUpon();

        if (!TextUtils.isEmpty(subject)) {
            // The opaque part is replaced with the address plus an encoded subject, so a subject
            // of "Hi there" yields "mailto:" + target + "?subject=Hi%20there".
            builder.encodedOpaquePart(target + "?subject=" + Uri.encode(subject));
        }
        emailUri = builder.build();

        // Create EMAIL intent with the uri above
        Intent sendEmail = new Intent(Intent.ACTION_SENDTO, emailUri);
        // The address is also put as EXTRA_EMAIL for mail apps that read recipients from extras
        // instead of the Uri.
        sendEmail.putExtra(Intent.EXTRA_EMAIL, new String[]{target});

        // Wrapping in a chooser lets the user pick a mail app every time rather than a remembered
        // default.
        sendEmail = Intent.createChooser(sendEmail, context.getString(R.string.send_email));
        safeStartActivity(context, sendEmail, R.string.there_are_no_email_client_installed);
    }
}
