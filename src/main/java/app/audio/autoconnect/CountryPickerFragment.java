/*
 * Shows a searchable country list, sorted by name, either as a dialog or full screen; concrete
 * subclasses supply the countries through loadCountries. The views and a CountryAdapter are built
 * in onCreateView. The adapter asks the fragment for a map of countries, keeps the non-null values
 * and sorts them with a locale-aware collator. Typing in the search field schedules a delayed
 * filter pass that narrows the adapter's list and dims the list while searching. Picking a row
 * either returns the Country as an activity result or just closes the dialog.
 */
package app.audio.autoconnect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.zoom.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.util.ZMUtils;

import java.io.Serializable;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.account.ui.AppContext2;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.CompatUtils;
import us.zoom.androidlib.util.SortUtil;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.util.UIUtil;
import us.zoom.androidlib.widget.QuickSearchListView;

/**
 * Every view field is null until onCreateView assigns it. The adapter is also created there and
 * refilled on each resume.
 */
public abstract class CountryPickerFragment extends ZMDialogFragment implements SimpleActivity.a,
        View.OnClickListener, TextView.OnEditorActionListener {

    public View titleBar;
    public EditText searchEdit;
    public FrameLayout listContainer;
    public QuickSearchListView phoneList;
    public View searchBarPanel;
    public View cancelButton;
    public View clearButton;
    /**
     * Overlay that dims the list while the search bar is open; it stays null until onCreateView
     * builds it from a color resource.
     */
    public Drawable dimmedForeground = null;
    public EditText dummySearchEdit;
    /**
     * Bound to the looper of the thread that creates the fragment, so delayed filter passes run on
     * that thread.
     */
    public Handler handler = new Handler();
    /**
     * Runs one filter pass with the current search text. The list is dimmed when the text is empty
     * or nothing matches, but only while the title bar is hidden; otherwise the overlay is
     * removed.
     */
    public Runnable filterRunnable = new Runnable() {

        @Override
        public void run() {
            String filterText = searchEdit.getText().toString();
            adapter.applyFilter(filterText);

            // Example: with the title bar hidden, text "zz" and no match, getCount is 0 and the
            // overlay stays; text "fr" with matches removes it.
            if ((filterText.length() <= 0 || adapter.getCount() <= 0) && titleBar.getVisibility() != View.VISIBLE) {
                // no result
                listContainer.setForeground(dimmedForeground);
            } else {
                listContainer.setForeground(null);
            }
        }
    };
    public CountryAdapter adapter;
    /**
     * Subclasses fill the given empty map; keys are ignored and null values skipped. Called from
     * the adapter constructor during onCreateView and again on every resume.
     */
    public abstract void loadCountries(Map<String, Country> callinCountries);

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean z() {
        return false;
    }

    // Shows the search bar again once the dummy search field holds the focus
    @Override
    public void b() {
        View view = getView();
        if (view == null) {
            return;
        }
        if (dummySearchEdit.hasFocus()) {
            dummySearchEdit.setVisibility(View.GONE);
            titleBar.setVisibility(View.GONE);
            searchBarPanel.setVisibility(View.VISIBLE);
            // The dimming set here lasts until a filter pass runs with non-empty text that has
            // matches.
            listContainer.setForeground(dimmedForeground);
            searchEdit.requestFocus();
        }
    }

    // Shows the dummy search field and the title bar instead of the search bar
    @Override
    public void c() {
        // Guards calls made before onCreateView has assigned the views.
        if (searchEdit == null) {
            return;
        }
        dummySearchEdit.setVisibility(View.VISIBLE);
        searchBarPanel.setVisibility(View.INVISIBLE);
        listContainer.setForeground(null);
        titleBar.setVisibility(View.VISIBLE);

        // Layout is requested from a posted runnable, so it runs after the visibility changes
        // above have been handled.
        phoneList.post(new Runnable() {
            @Override
            public void run() {
                phoneList.requestLayout();
            }
        });
    }

    @Override
    public void dismiss() {
        // The keyboard is closed only while an activity is attached; the fragment is finished
        // either way.
        ZMActivity activity = (ZMActivity) getActivity();
        if (activity != null) {
            UIUtil.closeSoftKeyboard(getActivity(), searchEdit);
        }
        finishFragment(true);
    }

    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            dismiss();
        } else if (v == clearButton) {
            UIUtil.closeSoftKeyboard(getActivity(), searchEdit);
            // setText also fires the TextWatcher, which schedules another pass 300 ms later.
            // applyFilter(null) shows the full list at once instead of waiting for it.
            searchEdit.setText("");
            adapter.applyFilter(null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.zm_select_callin_country, null);
        cancelButton = v.findViewById(R.id.btnCancel);
        searchEdit = (EditText) v.findViewById(R.id.edtSearch);
        dummySearchEdit = (EditText) v.findViewById(R.id.edtSearchDummy);
        searchBarPanel = v.findViewById(R.id.panelSearchBar);
        phoneList = (QuickSearchListView) v.findViewById(R.id.phoneNumberListView);
        clearButton = v.findViewById(R.id.btnClearSearchView);
        titleBar = v.findViewById(R.id.panelTitleBar);
        listContainer = (FrameLayout) v.findViewById(R.id.listContainer);

        cancelButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // Constructing the adapter already calls loadCountries on this fragment, so subclasses
        // must be able to supply countries at this point.
        adapter = new CountryAdapter(getActivity(), this);
        phoneList.setAdapter(adapter);
        phoneList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object obj = phoneList.c(position);
                if (obj instanceof Country) {
                    onCountrySelected((Country)obj);
                }
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Debounce: each keystroke cancels the pending pass and schedules a new one.
                // Typing "ger" quickly therefore filters once, 300 ms after the last letter.
                handler.removeCallbacks(filterRunnable);
                handler.postDelayed(filterRunnable, 300);
                updateClearButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        searchEdit.setOnEditorActionListener(this);

        Resources resources = getResources();
        dimmedForeground = new ColorDrawable(resources.getColor(R.color.zm_dimmed_forground));
        return v;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search field consumes editor actions: it closes the keyboard and returns true.
        // Other views fall through to false.
        switch (v.getId()) {
            case R.id.edtSearch:
                UIUtil.closeSoftKeyboard(getActivity(), searchEdit);
                return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateClearButton();
        // populateCountries appends, so the list is cleared first. Without this, the first resume
        // after creation would show each country twice.
        adapter.allCountries.clear();
        adapter.populateCountries();
        adapter.notifyDataSetChanged();
        phoneList.f();
    }

    @Override
    public boolean onSearchRequested() {
        searchEdit.requestFocus();
        // Returning true reports the search request as handled.
        UIUtil.openSoftKeyboard(getActivity(), searchEdit);
        return true;
    }

    public void onCountrySelected(Country country) {
        // Only the full-screen form returns a result, with the Country carried as a Serializable
        // under "phoneNumber". In dialog form the pick just closes the dialog. If the activity is
        // gone, the method returns without dismissing.
        if (!getShowsDialog()) {
            ZMActivity activity = (ZMActivity) getActivity();
            if (activity == null) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("phoneNumber", country);
            activity.setResult(Activity.RESULT_OK, intent);
        }
        dismiss();
    }

    public final void updateClearButton() {
        clearButton.setVisibility(searchEdit.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Holds the full sorted list and a filtered copy; filterText decides which one getCount,
     * getItem and getView read.
     */
    public static class CountryAdapter extends QuickSearchListView.a {
        public Context context;
        public List<Country> allCountries = new ArrayList<Country>();
        public List<Country> filteredCountries = new ArrayList<Country>();
        public CountryPickerFragment host;
        public String filterText;

        public CountryAdapter(Context context, CountryPickerFragment host) {
            this.context = context;
            this.host = host;
            populateCountries();
        }

        /**
         *
         * @param obj Always a {@link Country} obj.
         */
        @Override
        public String a(Object obj) {
            // Returns the key precomputed in the Country constructor; a non-Country argument fails
            // the cast.
            return Country.getSortKey((Country) obj);
        }

        public final void populateCountries() {
            // A fresh map on each call, so the subclass always starts empty. HashMap order is
            // unspecified, which is why the list is sorted afterwards.
            Map<String, Country> callinCountries = new HashMap<String, Country>();
            host.loadCountries(callinCountries);
            Iterator<Map.Entry<String, Country>> entries = callinCountries.entrySet().iterator();

            while (entries.hasNext()) {
                Map.Entry<String, Country> entry = entries.next();
                Country country = entry.getValue();

                if (country == null) {
                    continue;
                }

                allCountries.add(country);
            }

            Collections.sort(allCountries, new CountryComparator(CompatUtils.a()));
        }

        public void applyFilter(String keyword) {
            filterText = keyword;
            // Rebuilt from scratch on each call. When StringUtil.m holds for the keyword the list
            // stays empty and getCount falls back to the full list.
            filteredCountries.clear();
            if (!StringUtil.m(filterText)) {
                Locale sysLocale = CompatUtils.a();
                // Names are matched ignoring case in that locale; codes are compared with the
                // lowercased keyword as is. Example: "Fr" becomes "fr" and matches "France"; "44"
                // matches any code containing "44".
                String scCountryName = filterText.toLowerCase(sysLocale);
                for (Country country : allCountries) {
                    if (country.countryName.toLowerCase(sysLocale).contains(scCountryName)
                            || country.countryCode.contains(scCountryName)) {
                        filteredCountries.add(country);
                    }
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Uses the same test on filterText as applyFilter, so a null filter shows every
            // country.
            if (!StringUtil.m(filterText)) {
                return filteredCountries.size();
            }
            return allCountries.size();
        }

        @Override
        public Object getItem(int position) {
            // Out-of-range positions give null, which callers treat as a non-Country row.
            if (position < 0 || position >= getCount()) {
                return null;
            }

            if (!StringUtil.m(filterText)) {
                return filteredCountries.get(position);
            }
            return allCountries.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            // Only rows this method tagged "dropdown" are reused; any other recycled view is
            // replaced by a newly inflated row.
            if (convertView == null || !"dropdown".equals(convertView.getTag())) {
                view = View.inflate(context, R.layout.zm_select_callin_country_item, null);
                view.setTag("dropdown");
            } else {
                view = convertView;
            }

            TextView textView = (TextView) view.findViewById(R.id.txtCountryName);
            ImageView imgCountryFlag = (ImageView) view.findViewById(R.id.imgCountryFlag);
            Object obj = getItem(position);
            if (obj instanceof Country) {
                Country country = (Country) obj;
                // Codes the helper flags as special take their displayed name from the helper
                // instead of countryName.
                if (ZMUtils.isSpecialCountryIdOrCode(country.countryCode)) {
                    textView.setText(ZMUtils.getCountryName(country.countryCode));
                } else {
                    textView.setText(country.countryName);
                }
                // Locale.US keeps the resource name independent of the device locale; under a
                // Turkish locale, "IN" would otherwise lowercase to a dotless i. Example: id "DE"
                // ends the name in "de".
                String flagResName = "zm_flag_" + country.countryId.toLowerCase(Locale.US);
                int flagResId;
                flagResId = view.getResources().getIdentifier(flagResName, "drawable",
                        AppContext2.getInstance().getPackageName());

                // getIdentifier returns 0 when no drawable of that name exists; INVISIBLE then
                // hides the flag while the row keeps its layout.
                if (flagResId != 0) {
                    imgCountryFlag.setVisibility(View.VISIBLE);
                    imgCountryFlag.setImageResource(flagResId);
                } else {
                    imgCountryFlag.setVisibility(View.INVISIBLE);
                }
            }
            return view;
        }
    }

    public static class CountryComparator implements Comparator {
        public Collator collator;

        public CountryComparator(Locale locale) {
            collator = Collator.getInstance(locale);
            // PRIMARY strength ignores case and accent differences, so "Åland" and "aland" compare
            // equal and keep their input order in the stable Collections.sort.
            collator.setStrength(Collator.PRIMARY);
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            Country lCountry = (Country) lhs;
            Country rCountry = (Country) rhs;
            if (lCountry == rCountry) {
                return 0;
            }

            return collator.compare(lCountry.countryName, rCountry.countryName);
        }
    }

    /**
     * Serializable because onCountrySelected passes it inside an Intent extra.
     */
    public static class Country implements Serializable {
        private static final long serialVersionUID = 1L;

        public String countryName = "";
        public String countryCode = "";
        public String countryId = "";
        private String sortKey;

        public Country(String countryName, String countryCode, String countryId) {
            // Null arguments leave the empty-string defaults in place, so the fields are never
            // null.
            if (countryName != null) {
                this.countryName = countryName;
            }
            if (countryCode != null) {
                this.countryCode = countryCode;
            }
            if (countryId != null) {
                this.countryId = countryId;
                // A non-null id replaces the given name with the region's display name in the
                // default locale, e.g. "FR" gives "France" under an English locale, unless
                // StringUtil.m holds for that name.
                Locale locale = new Locale("", countryId);
                String name = locale.getDisplayCountry();
                if (!StringUtil.m(name)) {
                    this.countryName = name;
                }
            }
            // Computed once from the final name, so later changes to countryName leave the sort
            // key unchanged.
            sortKey = SortUtil.b(this.countryName, CompatUtils.a());
        }

        public static String getSortKey(Country country) {
            return country.sortKey;
        }
    }
}
