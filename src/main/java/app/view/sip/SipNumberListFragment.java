/*
 * Shows a dialog fragment that lists phone numbers and opens the dialler on the one tapped. show
 * puts the numbers and the request code in the fragment's arguments, and onCreateDialog reads the
 * numbers back from there, so a fragment rebuilt from its arguments still has them.
 */
package app.view.sip;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.zipow.videobox.view.IMAddrBookItem;

import java.util.ArrayList;
import java.util.List;

import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;

/** Lists a contact's phone numbers; the one picked is dialled. */
public class SipNumberListFragment extends ZMDialogFragment {
    public static void show(FragmentManager fragmentManager, IMAddrBookItem contact, int requestCode) {
        // Nothing is shown without a fragment manager or a contact, or when contact.F() is null or
        // empty.
        if (fragmentManager == null || contact == null || contact.F() == null || contact.F().isEmpty()) {
            return;
        }
        SipNumberListFragment fragment = new SipNumberListFragment();
        Bundle args = new Bundle();
        // A Bundle stores only an ArrayList of strings, so the numbers are copied into one.
        args.putStringArrayList("numbers", new ArrayList<>(contact.F()));
        args.putInt("requestCode", requestCode);
        fragment.setArguments(args);
        fragment.show(fragmentManager, SipNumberListFragment.class.getName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final List<String> numbers = getArguments() != null ? getArguments().getStringArrayList("numbers") : null;
        // Missing arguments leave numbers null, and an empty dialog is returned in place of a
        // failure.
        if (numbers == null) {
            return createEmptyDialog();
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
        builder.items = numbers.toArray(new CharSequence[0]);
        builder.mode = 2;
        // which is the index of the tapped row in numbers; the activity check skips dialling once
        // the fragment has no activity.
        builder.itemClickListener = (dialog, which) -> {
            if (getActivity() != null) {
                getActivity().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + numbers.get(which))));
            }
        };
        ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = dialog;
        return dialog;
    }
}
