/*
 * Sends invites through the platform's SENDTO intents: a text message with the invite text to one
 * number, or an email with it to one address, each launched only when some app can handle it.
 * ContactDialog lists an address book entry's phone numbers followed by its emails. It sends the
 * tapped one down the matching path.
 */
package app.audio.autoconnect;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brivivel.zoom.R;

import app.account.ui.addressbook.AddressBookEntry;
import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;

/** Invites a phone contact to the app: by text message to a number or by email to an address. */
public class InviteDialogs {
    static final String INVITE_TEXT = "Join me on Zoom.";

    public static void showPhone(FragmentActivity activity, FragmentManager fragmentManager, String number) {
        // Uri.encode percent-encodes the number, so characters such as '+' or spaces survive
        // inside the smsto URI.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(number)));
        intent.putExtra("sms_body", INVITE_TEXT);
        start(activity, intent);
    }

    public static void showEmail(FragmentActivity activity, FragmentManager fragmentManager, String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Uri.encode(email)));
        intent.putExtra(Intent.EXTRA_TEXT, INVITE_TEXT);
        start(activity, intent);
    }

    static void start(Context context, Intent intent) {
        // startActivity would throw ActivityNotFoundException when no app handles the intent, so
        // in that case the invite is skipped instead.
        if (context != null && intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /** Lets the user pick one of the contact's numbers and emails ("addrBookItem" argument) to invite. */
    public static class ContactDialog extends ZMDialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = getArguments();
            AddressBookEntry entry = args == null ? null : (AddressBookEntry) args.getSerializable("addrBookItem");
            // A missing argument or entry yields zero rows and the generic invite title.
            int phones = entry == null ? 0 : entry.getPhoneNumberCount();
            int emails = entry == null ? 0 : entry.getEmailCount();
            // Phones take indexes 0 to phones-1 and emails follow, so with 2 numbers and 1 email
            // the items are number, number, email, and index 2 is the email.
            CharSequence[] items = new CharSequence[phones + emails];
            for (int i = 0; i < phones; i++) {
                items[i] = entry.getPhoneNumber(i);
            }
            for (int i = 0; i < emails; i++) {
                items[phones + i] = entry.getEmail(i);
            }
            AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
            builder.title = entry == null || entry.name == null ? getString(R.string.zm_title_invite) : entry.name;
            builder.items = items;
            builder.itemClickListener = (dialog, which) -> {
                FragmentActivity activity = getActivity();
                // The activity is fetched at tap time, since the fragment may have been detached
                // by then.
                if (activity == null) {
                    return;
                }
                if (which < phones) {
                    showPhone(activity, getFragmentManager(), items[which].toString());
                } else {
                    showEmail(activity, getFragmentManager(), items[which].toString());
                }
            };
            builder.negativeText = getString(R.string.zm_btn_cancel);
            ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
            builder.alertDialog = dialog;
            return dialog;
        }
    }
}
