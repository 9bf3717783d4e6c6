/*
 * Lets the user enter a call-me phone number and choose its country. On a fresh start the country
 * comes from the "callme.select_country" preference or CountryCodeUtil, then is checked against
 * the user's dial-in list; on recreation it comes from saved state. The number is prefilled from
 * the "callme.phone_number" preference. The country picker is launched with request code 100, and
 * its choice comes back through onActivityResult. Save reduces the number to dialable characters,
 * stores it, and returns both values to the activity as RESULT_OK before closing.
 */
package app.audio.autoconnect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brivivel.zoom.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTAppProtos;
import com.zipow.videobox.ptapp.PTUserProfile;
import com.zipow.videobox.util.PreferenceUtil;
import com.zipow.videobox.util.ZMUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.audio.autoconnect.CountryCodeSelector.CountryCode;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.CollectionsUtil;
import us.zoom.androidlib.util.CountryCodeUtil;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.util.UIUtil;

public class PhoneNumberFragment extends ZMDialogFragment implements View.OnClickListener {
    public Button saveButton;
    public EditText numberEdit;
    public View countryButton;
    public TextView countryCodeText;
    /**
     * Stays null until a country is resolved; updateCountryText does nothing while it is null. It
     * is kept across recreation by onSaveInstanceState.
     */
    public CountryCode selectedCountry = null;

    public PhoneNumberFragment() {
        saveButton = null;
        numberEdit = null;
        countryButton = null;
    }

    @Override
    public void dismiss() {
        UIUtil.closeSoftKeyboard(getActivity(), getView());
        finishFragment(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, and 100 matches the request code given to
        // CountryCodeSelector.launch. A result with no countryCode extra leaves the selection
        // unchanged.
        if (requestCode == 100 && resultCode == -1 && data != null) {
            CountryCode country = (CountryCode)data.getSerializableExtra("countryCode");
            if (country != null) {
                this.selectedCountry = country;
                updateCountryText();
            }
        }
    }

    public final void updateCountryText() {
        if (selectedCountry == null) {
            return;
        }
        String countryName = ZMUtils.getCountryName(this.selectedCountry.isoCountryCode);
        // The code is stored without '+', so for code 44 the label reads "Name(+44)".
        this.countryCodeText.setText(countryName + "(+" + selectedCountry.countryCode + ")");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSave) {
            Activity activity = getActivity();
            if (activity != null) {
                // The keyboard is closed only when attached to an activity. When detached, the
                // number is still written to preferences but no result is returned.
                UIUtil.closeSoftKeyboard(getActivity(), getView());
            }
            if (this.selectedCountry != null) {
                this.selectedCountry.logEvent("callme.select_country");
            }
            String text = this.numberEdit.getText().toString();
            StringBuilder phoneNumber = new StringBuilder();
            // Keeps digits, keeps '+' only as the first kept character, skips everything else, and
            // stops at the first ',' or ';'. Example: "+1 (23) 45,6" becomes "+12345", and "1+2"
            // becomes "12".
            for (int i = 0; i < text.length(); i++) {
                char ch = text.charAt(i);
                if (ch >= '0' && ch <= '9') {
                    phoneNumber.append(ch);
                } else if (ch == '+' && phoneNumber.length() == 0) {
                    phoneNumber.append(ch);
                } else if (ch == ',' || ch == ';') {
                    break;
                }
            }
            PreferenceUtil.saveStringValue("callme.phone_number", phoneNumber.toString());
            if (activity == null) {
                return;
            }
            Intent result = new Intent();
            // The country put here may be null if none was resolved.
            result.putExtra("callme.select_country", this.selectedCountry);
            result.putExtra("callme.phone_number", phoneNumber.toString());
            activity.setResult(Activity.RESULT_OK, result);
            dismiss();
        } else if (id == R.id.btnBack) {
            dismiss();
        } else if (id == R.id.btnSelectCountryCode) {
            PTUserProfile curUserProfile = PTApp.getInstance().getCurrentUserProfile();
            if (curUserProfile != null) {
                PTAppProtos.CountryCodelistProto countryEntries = curUserProfile.getCallinCountryCodes();
                if (countryEntries != null) {
                    List<PTAppProtos.CountryCodePT> codelist = countryEntries.getCallinCountryCodesList();
                    // The picker opens only if there is a profile, a list, and CollectionsUtil.c
                    // returns false for that list; otherwise the click does nothing.
                    if (!CollectionsUtil.c((List)codelist)) {
                        ArrayList<CountryCode> dialinList = new ArrayList();
                        Iterator iterator = codelist.iterator();

                        while (iterator.hasNext()) {
                            PTAppProtos.CountryCodePT countryCodePT = (PTAppProtos.CountryCodePT) iterator.next();
                            String code = countryCodePT.getCode();
                            // Removing the leading '+' keeps codes in the same form that
                            // updateCountryText prefixes with "(+".
                            if (code.startsWith("+")) {
                                code = code.substring(1);
                            }

                            dialinList.add(new CountryCode(code, countryCodePT.getId(), countryCodePT.getName(), countryCodePT.getNumber(), countryCodePT.getDisplaynumber(), countryCodePT.getCalltype()));
                        }

                        CountryCodeSelector.launch(this, dialinList, false, 100);
                    }
                }
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_fragment_select_call_out_number, container, false);
        saveButton = (Button) view.findViewById(R.id.btnSave);
        numberEdit = (EditText) view.findViewById(R.id.edtNumber);
        countryButton = view.findViewById(R.id.btnSelectCountryCode);
        countryCodeText = (TextView) view.findViewById(R.id.txtCountryCode);
        saveButton.setOnClickListener(this);
        countryButton.setOnClickListener(this);
        view.findViewById(R.id.btnBack).setOnClickListener(this);
        // A fresh creation resolves a country; a recreation restores the saved one instead.
        if (savedInstanceState == null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                selectCountry: {
                    this.selectedCountry = CountryCode.readFromPreference("callme.select_country");
                    // Falls back when there is no stored country or its ISO code makes
                    // StringUtil.m return true. If CountryCodeUtil.a returns null, the labeled
                    // block exits and selectedCountry keeps the value read from preferences,
                    // possibly null.
                    if (this.selectedCountry == null || StringUtil.m(this.selectedCountry.isoCountryCode)) {
                        String countryCode = CountryCodeUtil.a(activity);
                        if (countryCode == null) {
                            break selectCountry;
                        }

                        String code = CountryCodeUtil.b(countryCode);
                        // The display name uses a Locale built from the lower-cased country string
                        // and is shown in the device's language.
                        String name = (new Locale("", countryCode.toLowerCase(Locale.US))).getDisplayCountry();
                        this.selectedCountry = new CountryCode(code, countryCode, name);
                    }

                    // The resolved country is then matched by ISO code, ignoring case, against the
                    // user's dial-in list.
                    PTUserProfile curUserProfile = PTApp.getInstance().getCurrentUserProfile();
                    if (curUserProfile != null) {
                        PTAppProtos.CountryCodelistProto countryEntries = curUserProfile.getCallinCountryCodes();
                        if (countryEntries != null) {
                            List<PTAppProtos.CountryCodePT> codelist = countryEntries.getCallinCountryCodesList();
                            if (!CollectionsUtil.c(codelist)) {
                                boolean found = false;
                                Iterator iterator = codelist.iterator();

                                while(iterator.hasNext()) {
                                    PTAppProtos.CountryCodePT countryCodePT = (PTAppProtos.CountryCodePT)iterator.next();
                                    if (this.selectedCountry.isoCountryCode.equalsIgnoreCase(countryCodePT.getId())) {
                                        found = true;
                                        break;
                                    }
                                }

                                // Fall back to the first dial-in country when the selected one is not offered
                                if (!found) {
                                    // Unlike the click handler, this path checks the code for null
                                    // before stripping '+'.
                                    PTAppProtos.CountryCodePT countryCodePT = codelist.get(0);
                                    String code = countryCodePT.getCode();
                                    if (code != null && code.startsWith("+")) {
                                        code = code.substring(1);
                                    }

                                    this.selectedCountry = new CountryCode(code, countryCodePT.getId(), countryCodePT.getName(), countryCodePT.getNumber(), countryCodePT.getDisplaynumber(), countryCodePT.getCalltype());
                                }
                            }
                        }
                    }
                }
            }
        } else {
            this.selectedCountry = (CountryCode)savedInstanceState.get("mSelectedCountryCode");
        }

        // The number is prefilled from preferences on every creation, with the cursor after the
        // last character.
        String phoneNumber = PreferenceUtil.readStringValue("callme.phone_number", "");
        if (!StringUtil.m(phoneNumber)) {
            this.numberEdit.setText(phoneNumber);
            this.numberEdit.setSelection(this.numberEdit.getText().length());
        }

        this.updateCountryText();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the country label from selectedCountry on every resume.
        updateCountryText();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreateView reads back on recreation.
        outState.putSerializable("mSelectedCountryCode", this.selectedCountry);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
