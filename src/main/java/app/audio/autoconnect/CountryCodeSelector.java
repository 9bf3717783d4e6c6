/*
 * Shows the call-in countries as a tappable list and reports the tapped one straight to the
 * caller's onActivityResult, with no activity round trip. CountryCode carries one country's codes,
 * name and call-in numbers, and is serializable so it can ride in an Intent extra. It can also
 * save its dialling code, ISO code and name as one preference string and read them back.
 */
package app.audio.autoconnect;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zipow.videobox.util.PreferenceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.widget.ZMAlertDialog;

/**
 * Lets the user pick one of the call-in countries; the pick comes back to the fragment's
 * onActivityResult as RESULT_OK with the country in the "countryCode" extra.
 */
public class CountryCodeSelector {
    public static void launch(final Fragment fragment, final ArrayList<CountryCode> countries, boolean showPhoneNumber, final int requestCode) {
        // With no fragment, no attached activity or an empty list there is nothing to show, so no
        // result is delivered.
        if (fragment == null || fragment.getActivity() == null || countries == null || countries.isEmpty()) {
            return;
        }
        CharSequence[] labels = new CharSequence[countries.size()];
        for (int i = 0; i < labels.length; i++) {
            CountryCode country = countries.get(i);
            String label = country.countryName + " (+" + country.countryCode + ")";
            // Each row reads the name and "(+code)", so a country "France" with code "33" gives
            // "France (+33)"; the display number is appended after a space only when
            // showPhoneNumber is set and StringUtil.m does not flag it.
            labels[i] = showPhoneNumber && !StringUtil.m(country.displayNumber) ? label + " " + country.displayNumber : label;
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(fragment.getActivity());
        builder.items = labels;
        builder.mode = 2;
        builder.itemClickListener = (dialog, which) -> {
            Intent data = new Intent();
            // which indexes the same list the labels were built from, so the tapped row maps to
            // its country.
            data.putExtra("countryCode", countries.get(which));
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
        };
        ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = dialog;
        dialog.show();
    }

    /** A country to be called from: its dialling code (no '+'), ISO code, name and call-in number. */
    public static class CountryCode implements Serializable {
        private static final long serialVersionUID = 1L;
        private static final String SEPARATOR = "\n";

        public String countryCode = "";
        public String isoCountryCode = "";
        public String countryName = "";
        public String number = "";
        public String displayNumber = "";
        public int callType;

        public CountryCode(String countryCode, String isoCountryCode, String countryName) {
            // Null inputs become empty strings, so the labels and the saved string never contain
            // "null".
            this.countryCode = countryCode != null ? countryCode : "";
            this.isoCountryCode = isoCountryCode != null ? isoCountryCode : "";
            this.countryName = countryName != null ? countryName : "";
        }

        public CountryCode(String countryCode, String isoCountryCode, String countryName, String number, String displayNumber, int callType) {
            this(countryCode, isoCountryCode, countryName);
            this.number = number != null ? number : "";
            this.displayNumber = displayNumber != null ? displayNumber : "";
            this.callType = callType;
        }

        /** Saves the country under the preference key. */
        public void logEvent(String key) {
            // number, displayNumber and callType are not saved, so a country read back has them
            // empty and 0.
            PreferenceUtil.saveStringValue(key, countryCode + SEPARATOR + isoCountryCode + SEPARATOR + countryName);
        }

        /** The country saved under the key, or null. */
        public static CountryCode readFromPreference(String key) {
            String saved = PreferenceUtil.readStringValue(key, null);
            if (StringUtil.m(saved)) {
                return null;
            }
            // The limit of -1 keeps trailing empty fields: "1\nUS\n" splits into three parts with
            // an empty name, where a plain split would give two parts and return null.
            String[] parts = saved.split(SEPARATOR, -1);
            return parts.length < 3 ? null : new CountryCode(parts[0], parts[1], parts[2]);
        }
    }
}
