/*
 * Shows the meeting's call-in numbers as a searchable list and hands the one the user taps back to
 * the caller. CountryCodeAdapter builds its rows from the current conference's meeting info,
 * sorted by country name. The fragment filters the rows as the user types, with a 300 ms debounce
 * through the shared handler and searchRunnable. The search UI has two states: a title bar with a
 * dummy field, and a real search bar with a dimmed list overlay; b() switches to the search bar
 * and c() switches back. On a tap, the chosen CountryCode becomes the activity result under
 * "phoneNumber" when the fragment is not shown as a dialog, and the fragment then closes.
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

import androidx.annotation.NonNull;

import com.brivivel.zoom.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.ptapp.MeetingInfoProtos;

import java.io.Serializable;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.CompatUtils;
import us.zoom.androidlib.util.SortUtil;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.util.UIUtil;
import us.zoom.androidlib.widget.QuickSearchListView;

import app.account.ui.AppContext2;

/**
 * 功能描述: Call in number选择页面
 */
public class CallInNumberFragment extends ZMDialogFragment
    implements SimpleActivity.a, View.OnClickListener, TextView.OnEditorActionListener {


  public static final int ZERO = 0;

  public View cancelButton;
  public EditText searchField;
  public EditText searchDummy;
  public View searchBar;
  public QuickSearchListView phoneNumberList;
  public View clearButton;

  /**
   * Overlay in the color R.color.zm_dimmed_forground, put on listContainer while searching without
   * matches; it is created in onCreateView, so it is null before the view exists.
   */
  public Drawable dimmedForeground = null;
  public Handler handler = new Handler();
  public CountryCodeAdapter countryAdapter;
  public View titleBar;
  public FrameLayout listContainer;

  /**
   * 国家Code对象
   */
  public static class CountryCode implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A null constructor argument leaves that field at its empty-string default, so these four
     * strings are never null after construction; Serializable lets an instance travel as an Intent
     * extra.
     */
    public String countryName = "";
    public String phoneNumber = "";
    public String countryCode = "";
    public String countryId = "";
    private String sortKey;

    public CountryCode(String countryName, String phoneNumber, String countryCode, String countryId) {
      if (countryName != null) {
        this.countryName = countryName;
      }
      if (phoneNumber != null) {
        this.phoneNumber = phoneNumber;
      }
      if (countryCode != null) {
        this.countryCode = countryCode;
      }
      if (countryId != null) {
        this.countryId = countryId;
      }
      // The sort key is computed once, from the raw countryName argument and the Locale from
      // CompatUtils.a(), and the adapter's a(Object) reads it back through getSortKey.
      sortKey = SortUtil.b(countryName, CompatUtils.a());
    }

    public static String getSortKey(CountryCode cc) {
      return cc.sortKey;
    }

  }

  /**
   *
   * 适配器：负责绑定国家数据 -> listview
   *
   */
  public static class CountryCodeAdapter extends QuickSearchListView.a {
    public Context context;
    public String filterText;
    /**
     * loadCountryCodes only appends to this list, so a reload must clear it first, as onResume
     * does.
     */
    public List<CountryCode> allCountries = new ArrayList<>();
    public List<CountryCode> filteredCountries = new ArrayList<>();

    public CountryCodeAdapter(Context context) {
      this.context = context;
      loadCountryCodes();
    }

    @NonNull
    @Override
    public String a(Object item) {
      CountryCode cc = (CountryCode) item;
      return CountryCode.getSortKey(cc);
    }

    /**
     * Walks from ConfMgr's conference context to the meeting item's call-in country codes; a null
     * at any step returns with no change, and null entries are skipped. New rows are appended,
     * then the whole list is sorted with CountryCodeComparator.
     */
    public final void loadCountryCodes() {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      if (confContext == null) {
        return;
      }
      MeetingInfoProtos.MeetingInfoProto meeting = confContext.getMeetingItem();
      if (meeting == null) {
        return;
      }
      List<MeetingInfoProtos.CountryCode> codeList = meeting.getCallinCountryCodesList();
      if (codeList == null) {
        return;
      }
      for (MeetingInfoProtos.CountryCode code : codeList) {
        if (code == null) {
          continue;
        }
        CountryCode item = new CountryCode(code.getName(), code.getNumber(), code.getCode(), code.getId());
        allCountries.add(item);
      }
      Collections.sort(allCountries, new CountryCodeComparator(CompatUtils.a()));
    }

    /**
     * Rebuilds filteredCountries from allCountries and notifies the list. Names match
     * case-insensitively in the current locale, while codes are checked against the lowercased
     * text as typed; for example "an" matches "Germany" and "44" matches any code containing 44.
     * If StringUtil.m(filterText) is true, the filtered list stays empty and getCount and getItem
     * read allCountries instead.
     */
    public void applyFilter(String filterText) {
      this.filterText = filterText;
      filteredCountries.clear();
      if (!StringUtil.m(this.filterText)) {
        Locale locale = CompatUtils.a();
        String pattern = filterText.toLowerCase(locale);
        for (CountryCode cc : allCountries) {
          String countryName = cc.countryName;
          String countryCode = cc.countryCode;
          if ((countryName != null && countryName.toLowerCase(locale).contains(pattern))
              || (countryCode != null && countryCode.contains(pattern))) {
            filteredCountries.add(cc);
          }
        }
      }
      notifyDataSetChanged();
    }

    @Override
    public int getCount() {
      if (!StringUtil.m(filterText)) {
        return filteredCountries.size();
      } else {
        return allCountries.size();
      }
    }

    @Override
    public Object getItem(int position) {
      if (position < 0 || position >= getCount()) {
        return null;
      }
      if (!StringUtil.m(filterText)) {
        return filteredCountries.get(position);
      } else {
        return allCountries.get(position);
      }
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      View view = convertView;
      // A recycled row is reused only if it carries the "dropdown" tag set at inflation; any other
      // view is replaced by a fresh row.
      if (view == null || !"dropdown".equals(view.getTag())) {
        view = View.inflate(context, R.layout.zm_select_callin_number_item, null);
        view.setTag("dropdown");
      }
      TextView txtCountryName = view.findViewById(R.id.txtCountryName);
      TextView txtNumber = view.findViewById(R.id.txtNumber);
      ImageView imgFlag = view.findViewById(R.id.imgCountryFlag);

      CountryCode country = (CountryCode) getItem(position);
      txtCountryName.setText(country.countryName);
      txtNumber.setText(country.phoneNumber);
      // The flag drawable is looked up by name in the app package, so country id "US" looks up
      // zm_flag_us. getIdentifier returns 0 when no such drawable exists, and the flag is then set
      // INVISIBLE so it still keeps its space in the row.
      int flagResId = view.getResources().getIdentifier(
          "zm_flag_" + (country.countryId != null ? country.countryId.toLowerCase(Locale.US) : null),
          "drawable", AppContext2.getInstance().getPackageName());
      if (flagResId != 0) {
        imgFlag.setVisibility(View.VISIBLE);
        imgFlag.setImageResource(flagResId);
      } else {
        imgFlag.setVisibility(View.INVISIBLE);
      }

      return view;
    }
  }

  /**
   * Orders CountryCode items by country name with a PRIMARY-strength Collator for the given
   * locale, so case does not count, and breaks ties by phone number; "Chad" and "CHAD" tie on name
   * and are ordered by their numbers.
   */
  public static class CountryCodeComparator implements Comparator {
    public Collator collator;

    public CountryCodeComparator(Locale locale) {
      collator = Collator.getInstance(locale);
      collator.setStrength(Collator.PRIMARY);
    }

    @Override
    public int compare(Object lhs, Object rhs) {
      CountryCode lcc = (CountryCode) lhs;
      CountryCode rcc = (CountryCode) rhs;

      if (lcc == rcc) {
        return 0;
      } else {
        int r = collator.compare(lcc.countryName, rcc.countryName);
        if (r == 0) {
          r = collator.compare(lcc.phoneNumber, rcc.phoneNumber);
        }
        return r;
      }
    }

  }

  /**
   * Closes the soft keyboard only while attached to an activity, then finishes the fragment in
   * either case.
   */
  @Override
  public void dismiss() {
    final ZMActivity zmActivity = (ZMActivity)getActivity();
    if(zmActivity != null) {
      UIUtil.closeSoftKeyboard(getActivity(), searchField);
    }
    finishFragment(true);
  }

  @Override
  public void onClick(View v) {
    // Setting the text to empty also fires the TextWatcher and schedules a debounced search;
    // applyFilter(null) is called directly so the full list comes back without the 300 ms wait.
    if(v == cancelButton) {
      dismiss();
    } else if(v == clearButton) {
      UIUtil.closeSoftKeyboard(getActivity(), searchField);
      searchField.setText("");
      countryAdapter.applyFilter(null);
    }
  }

  /**
   * Applies the current text as the filter, then picks the overlay: the list is undimmed if the
   * query has matches or the title bar is visible, and dimmed otherwise. Example: in search mode
   * (title bar GONE) with an empty query, hasResult is false, so the list stays dimmed; once the
   * text has one match, the overlay is removed.
   */
  public Runnable searchRunnable = new Runnable() {
    @Override
    public void run() {
      String curSearch = searchField.getText().toString();
      countryAdapter.applyFilter(curSearch);

      boolean hasResult;
      if(curSearch.length() > 0) {
        hasResult = countryAdapter.getCount() > 0;
      } else {
        hasResult = false;
      }

      if(hasResult || titleBar.getVisibility() == View.VISIBLE) {
        // hide dimmed foreground
        listContainer.setForeground(null);
      } else {
        // show dimmed foreground
        listContainer.setForeground(dimmedForeground);
      }
    }
  };


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.zm_select_callin_number, null);

    cancelButton = root.findViewById(R.id.btnCancel);
    searchField = root.findViewById(R.id.edtSearch);
    searchDummy = root.findViewById(R.id.edtSearchDummy);
    searchBar = root.findViewById(R.id.panelSearchBar);
    phoneNumberList = root.findViewById(R.id.phoneNumberListView);
    clearButton = root.findViewById(R.id.btnClearSearchView);
    titleBar = root.findViewById(R.id.panelTitleBar);
    listContainer = root.findViewById(R.id.listContainer);
    cancelButton.setOnClickListener(this);
    clearButton.setOnClickListener(this);

    countryAdapter = new CountryCodeAdapter(getActivity());
    phoneNumberList.setAdapter(countryAdapter);
    phoneNumberList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only a CountryCode value is acted on; any other value returned by phoneNumberList.c
        // leaves the tap ignored.
        Object selected = phoneNumberList.c(position);
        if(selected instanceof CountryCode) {
          CountryCode cc = (CountryCode)selected;
          // As a dialog no result is set; otherwise the CountryCode is returned under
          // "phoneNumber" with RESULT_OK. dismiss() runs in both cases, except when the activity
          // is null in the non-dialog case.
          if (!getShowsDialog()) {
            Activity activity = (ZMActivity) getActivity();
            if (activity == null) {
              return;
            }
            Intent intent = new Intent();
            intent.putExtra("phoneNumber", cc);
            activity.setResult(Activity.RESULT_OK, intent);
          }
          dismiss();
        }
      }
    });

    searchField.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Removing the pending run before posting keeps only one search queued, so a burst of
        // keystrokes filters once, 300 ms after the last one.
        handler.removeCallbacks(searchRunnable);
        handler.postDelayed(searchRunnable, 300);
        updateClearButton();
      }
    });
    searchField.setOnEditorActionListener(this);

    Resources res = getResources();
    dimmedForeground = new ColorDrawable(res.getColor(R.color.zm_dimmed_forground));

    return root;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // An editor action from the search field only hides the keyboard and is consumed; actions from
    // any other view return false.
    if (v.getId() == R.id.edtSearch) {
      UIUtil.closeSoftKeyboard(getActivity(), searchField);
      return true;
    }
    return false;
  }

  @Override
  public boolean onBackPressed() {
    return false;
  }

  @Override
  public boolean z() {
    return false;
  }

  public final void updateClearButton() {
    clearButton.setVisibility((searchField.getText().length() > 0) ? View.VISIBLE : View.GONE);
  }

  @Override
  public boolean onSearchRequested() {
    searchField.requestFocus();
    UIUtil.openSoftKeyboard(getActivity(), searchField);
    return true;
  }

  /**
   * Acts only while the view exists and the dummy field has focus: it hides the dummy field and
   * title bar, shows the real search bar, dims the list and moves focus to searchField.
   */
  @Override
  public void b() {
    if(getView() == null)
      return;

    if(searchDummy.hasFocus()) {
      searchDummy.setVisibility(View.GONE);
      titleBar.setVisibility(View.GONE);
      searchBar.setVisibility(View.VISIBLE);
      listContainer.setForeground(dimmedForeground);
      searchField.requestFocus();
    }
  }

  /**
   * Restores the dummy field and title bar, hides the search bar as INVISIBLE and removes the
   * overlay; the layout request is posted so it runs on a later pass of the message loop, after
   * these changes.
   */
  @Override
  public void c() {
    if(searchField == null)
      return;

    searchDummy.setVisibility(View.VISIBLE);
    searchBar.setVisibility(View.INVISIBLE);
    listContainer.setForeground(null);
    titleBar.setVisibility(View.VISIBLE);
    phoneNumberList.post(new Runnable() {
      @Override
      public void run() {
        phoneNumberList.requestLayout();
      }
    });
  }

  /**
   * Reloads the country codes on every resume; the clear comes first because loadCountryCodes only
   * appends, and without it each resume would duplicate every row.
   */
  @Override
  public void onResume() {
    super.onResume();
    updateClearButton();

    countryAdapter.allCountries.clear();
    countryAdapter.loadCountryCodes();
    countryAdapter.notifyDataSetChanged();

    phoneNumberList.f();
  }

}
