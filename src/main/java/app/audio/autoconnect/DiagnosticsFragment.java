/*
 * Collects a diagnostic report: the user picks one problem category, optionally writes a brief of
 * up to 500 characters, keeps a crash date no later than now, chooses whether to attach logs and
 * whether to give a ticket ID, then sends it through PTApp.getInstance().uploadFeedback. show
 * passes a non-negative feature code in the arguments, and onCreateView uses it to decide which
 * category rows stay visible. Each category row is wired by addOption, whose click handler stores
 * the row's value in selectedType through selectOption. canSubmit is re-evaluated on each category
 * pick and each brief edit to enable or disable the send button, and onClick dispatches the other
 * buttons by view id.
 */
package app.audio.autoconnect;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.brivivel.zoom.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.ptapp.PTApp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.widget.DatePickerDialog;
import app.widget.PendingDialog;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.AccessibilityUtil;
import us.zoom.androidlib.util.UIUtil;
import us.zoom.androidlib.widget.ZMCheckedTextView;

public class DiagnosticsFragment extends ZMDialogFragment implements View.OnClickListener,
		SimpleActivity.a {

	@Override
	public void b() {
	    // Posting runs the scroll later on the view's message queue, after the current work, so
	    // fullScroll measures content laid out after any pending change.
	    contentScroll.post(new Runnable() {
	        @Override
	        public void run() {
	        	contentScroll.fullScroll(ScrollView.FOCUS_DOWN);
	        }
	    });
	}

    /**
     * Holds the check-mark view of each option row registered by addOption; a click hides all of
     * them before showing the clicked one, so clicks leave at most one mark visible.
     */
    public ArrayList<View> optionViews = new ArrayList<>();

    /**
     * Feature code from the arguments; -1 until onCreateView reads it, and only the values 0 to 4
     * narrow the visible option rows.
     */
    public int feature = -1;

    /**
     * Value of the chosen option row, or -1 while nothing is chosen, which keeps canSubmit false.
     */
    public int selectedType = -1;

	/**
	 * Captured from crashTimeText in onCreateView so updateCrashTime can restore it after showing
	 * red for a future time.
	 */
	public int defaultTextColor = 0;
	public View logBriefLayout;
	public EditText briefEdit;
	public TextView maxReachedText;
	public View crashTimeButton;
	public TextView crashTimeText;
	private SimpleDateFormat crashTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
	/**
	 * Starts at the moment the fragment is created; the same instance gives the date picker its
	 * initial day and supplies the time sent with the report.
	 */
	public Calendar crashTime = Calendar.getInstance();
	public View sendLogOption;
	public ZMCheckedTextView sendLogCheck;
	public View ticketIdOption;
	public ZMCheckedTextView ticketIdCheck;
	public View ticketIdPanel;
	public EditText ticketIdEdit;
	public Button sendButton;
	public DatePickerDialog crashTimeDialog;
	public PendingDialog pendingDialog;

	public Button backButton;
	public ScrollView contentScroll;

	/**
	 * Ignores a null host fragment or a negative feature, so a screen started here carries a
	 * feature of at least 0 in its arguments.
	 */
	public static void show(Fragment fragment, int feature) {
		if (fragment == null) {
			return;
		}
		if (feature < 0) {
			return;
		}
		Bundle args = new Bundle();
		args.putInt("feature", feature);
		SimpleActivity.w(fragment, DiagnosticsFragment.class.getName(),
				args, 0, true);
	}

    /**
     * Hides every view in the given list; used both for the check marks and for whole option rows.
     */
    public final void hideOptions(ArrayList<View> optionViews) {
        for (View view : optionViews) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up an option row inside parent, registers its check mark in optionViews and returns
     * the row so the caller can set its visibility. The click handler hides all marks, shows this
     * one and passes optionValue to selectOption; when AccessibilityUtil.e returns true it also
     * passes the row's title plus the selected-item string to AccessibilityUtil.b.
     */
    public final View addOption(final View parent, int optionId, int titleTextViewId,
    		final int imgCheckId, final int optionValue) {
        final View optionView = parent.findViewById(optionId);
        final TextView title = optionView.findViewById(titleTextViewId);
        final View imgCheck = optionView.findViewById(imgCheckId);
        optionViews.add(imgCheck);
        optionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideOptions(optionViews);
                imgCheck.setVisibility(View.VISIBLE);
                selectOption(optionValue);
                if (AccessibilityUtil.e(getContext())) {
                	StringBuilder sb = new StringBuilder();
                	sb.append(title.getText().toString());
                	sb.append(" ");
                	sb.append(getString(R.string.zm_accessibility_icon_item_selected_19247));
                	AccessibilityUtil.b(optionView, sb.toString(), true);
        		}
            }
        });
        return optionView;
    }

    /**
     * Records the choice and refreshes the dependent views: the brief area appears once a value of
     * 0 or more is chosen, and the value 0 switches the hint to the required wording, matching the
     * empty-brief rule in canSubmit.
     */
    public final void selectOption(int value) {
        selectedType = value;
        logBriefLayout.setVisibility((selectedType >= 0) ? View.VISIBLE : View.GONE);
        briefEdit.setHint((selectedType == 0) ? R.string.zm_sip_send_log_brief_hint_required_101987 : R.string.zm_sip_send_log_brief_hint_101987);
		sendButton.setEnabled(canSubmit());
    }

	/**
	 * Paints the crash time red when it lies after the current clock, the same condition under
	 * which canSubmit refuses, otherwise the saved default color, then shows date and time with
	 * noon and midnight written as clock times.
	 */
	public final void updateCrashTime() {
		long millisTime = crashTime.getTimeInMillis();
		if (millisTime > System.currentTimeMillis()) {
			crashTimeText.setTextColor(0xFFFF0000);
		} else {
			crashTimeText.setTextColor(defaultTextColor);
		}
		crashTimeText.setText(DateUtils.formatDateTime(getContext(), millisTime,
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
				| DateUtils.FORMAT_NO_NOON | DateUtils.FORMAT_NO_MIDNIGHT));
	}

	/**
	 * Send is allowed only when an option is chosen, a brief exists if the choice is 0, and
	 * crashTime is not in the future. Example: selectedType 0 with an empty brief returns false;
	 * typing one character makes it true as long as the time is past.
	 */
	public final boolean canSubmit() {
		if (selectedType < 0) {
			return false;
		}
		if (selectedType == 0 && TextUtils.isEmpty(briefEdit.getText())) {
			return false;
		}
		long millisTime = crashTime.getTimeInMillis();
		if (millisTime > System.currentTimeMillis()) {
			return false;
		}

		return true;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btnBack) {
			UIUtil.closeSoftKeyboard(getActivity(), getView());
			finishFragment(true);
		} else if (id == R.id.btnCrashTime) {
			// Opens at most one picker at a time, and none while pendingDialog is set; the dismiss
			// listener is given this fragment.
			if (crashTimeDialog == null && pendingDialog == null) {
				crashTimeDialog = new DatePickerDialog(getActivity(), new DatePickerListener2(this),
					crashTime.get(Calendar.YEAR), crashTime.get(Calendar.MONTH),
					crashTime.get(Calendar.DAY_OF_MONTH));
				crashTimeDialog.setOnDismissListener(new DatePickerDismissListener(this));
				// Capping the picker at today keeps a future day out of reach; the positivity
				// check skips the cap if the clock reads 0 or earlier.
				long currentTimeMillis = System.currentTimeMillis();
				DatePicker datePicker = crashTimeDialog.datePicker;
				if (datePicker != null && currentTimeMillis > 0L) {
					datePicker.setMaxDate(currentTimeMillis);
				}
				crashTimeDialog.show();
			}
		} else if (id == R.id.optionSendLog) {
			// Toggles log attachment; the state is read only when the report is sent.
			sendLogCheck.setChecked(!sendLogCheck.isChecked());
		} else if (id == R.id.optionHaveTicketID) {
			// Unchecking hides the ID panel and closes the keyboard; checking shows it and scrolls
			// down so the newly shown field comes into view.
			if (ticketIdCheck.isChecked()) {
				ticketIdCheck.setChecked(false);
				ticketIdPanel.setVisibility(View.GONE);
				UIUtil.closeSoftKeyboardInActivity((ZMActivity) getActivity());
			} else {
				ticketIdCheck.setChecked(true);
				ticketIdPanel.setVisibility(View.VISIBLE);
				contentScroll.fullScroll(ScrollView.FOCUS_DOWN);
			}
		} else if (id == R.id.btnDiagnoistic) {
			// Sends every collected value, then shows a centered confirmation toast, closes the
			// keyboard and finishes the fragment; the toast follows the call directly, with no
			// result checked.
			PTApp.getInstance().uploadFeedback(feature, selectedType, crashTime.getTimeInMillis(),
					briefEdit.getText().toString(), ticketIdEdit.getText().toString(),
					sendLogCheck.isChecked());
			Toast toast = Toast.makeText(getContext(), 
					R.string.zm_sip_send_log_success_new_88945, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			UIUtil.closeSoftKeyboard(getActivity(), getView());
			finishFragment(true);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.zm_sip_diagnostics, null);

		// The feature must be read before the option rows are built, because the switch below
		// depends on it.
		Bundle bundle = this.getArguments();
		if (bundle != null) {
			feature = bundle.getInt("feature");
		}

		backButton = view.findViewById(R.id.btnBack);

		contentScroll = view.findViewById(R.id.sv_content);

		ArrayList<View> allOptionViews = new ArrayList<View>();
		// Clearing drops check marks kept from an earlier view if the view is created again on
		// this same instance.
		optionViews.clear();

        // Each row gets a fixed option value, 30 to 40 in turn, that later becomes selectedType
        // and is sent with the report.
        View optAudioQuality = addOption(view, R.id.optAudioQuality, R.id.tvAudioQuality, R.id.imgAudioQuality, 30);
        allOptionViews.add(optAudioQuality);

        View optVideoQuality = addOption(view, R.id.optVideoQuality, R.id.tvVideoQuality, R.id.imgVideoQuality, 31);
        allOptionViews.add(optVideoQuality);

        View optScreenSharing = addOption(view, R.id.optScreenSharing, R.id.tvScreenSharing, R.id.imgScreenSharing, 32);
        allOptionViews.add(optScreenSharing);

        View optRecord = addOption(view, R.id.optRecord, R.id.tvRecord, R.id.imgRecord, 33);
        allOptionViews.add(optRecord);

        View optRegister= addOption(view, R.id.optRegister, R.id.tvRegister, R.id.imgRegister, 34);
        allOptionViews.add(optRegister);

        View optCalling= addOption(view, R.id.optCalling, R.id.tvCalling, R.id.imgCalling, 35);
        allOptionViews.add(optCalling);

        View optMessage= addOption(view, R.id.optMessage, R.id.tvMessage, R.id.imgMessage, 36);
        allOptionViews.add(optMessage);

        View optContacts= addOption(view, R.id.optContacts, R.id.tvContacts, R.id.imgContacts, 37);
        allOptionViews.add(optContacts);

        View optFileTransfer= addOption(view, R.id.optFileTransfer, R.id.tvFileTransfer, R.id.imgFileTransfer, 38);
        allOptionViews.add(optFileTransfer);

        View optNoFunction = addOption(view, R.id.optNoFunction, R.id.tvNoFunction, R.id.imgNoFunction, 39);
        allOptionViews.add(optNoFunction);

        View optOthers= addOption(view, R.id.optOthers, R.id.tvOthers, R.id.imgOthers, 40);
        allOptionViews.add(optOthers);

        // Features 0 to 4 hide all rows and re-show a subset that always includes optOthers; any
        // other feature leaves all eleven rows visible.
        switch (feature) {
        case 0:
        	hideOptions(allOptionViews);
        	optAudioQuality.setVisibility(View.VISIBLE);
        	optVideoQuality.setVisibility(View.VISIBLE);
        	optScreenSharing.setVisibility(View.VISIBLE);
        	optRecord.setVisibility(View.VISIBLE);
        	optCalling.setVisibility(View.VISIBLE);
        	optOthers.setVisibility(View.VISIBLE);
        	break;

        case 1:
        	hideOptions(allOptionViews);
        	optMessage.setVisibility(View.VISIBLE);
        	optContacts.setVisibility(View.VISIBLE);
        	optFileTransfer.setVisibility(View.VISIBLE);
        	optOthers.setVisibility(View.VISIBLE);
            break;

        case 2:
        	hideOptions(allOptionViews);
        	optAudioQuality.setVisibility(View.VISIBLE);
        	optRegister.setVisibility(View.VISIBLE);
        	optCalling.setVisibility(View.VISIBLE);
        	optOthers.setVisibility(View.VISIBLE);
        	break;

        case 3:
        	hideOptions(allOptionViews);
        	optAudioQuality.setVisibility(View.VISIBLE);
        	optVideoQuality.setVisibility(View.VISIBLE);
        	optScreenSharing.setVisibility(View.VISIBLE);
        	optRecord.setVisibility(View.VISIBLE);
        	optRegister.setVisibility(View.VISIBLE);
        	optOthers.setVisibility(View.VISIBLE);
        	break;

        case 4:
        	hideOptions(allOptionViews);
        	optOthers.setVisibility(View.VISIBLE);
        	break;
        }

		logBriefLayout = view.findViewById(R.id.layoutLogBrief);
		briefEdit = view.findViewById(R.id.et_brief);
		// The hint is read each time a node is built, so the exposed text follows whichever hint
		// selectOption last set.
		briefEdit.setAccessibilityDelegate(new View.AccessibilityDelegate() {
			@Override
			public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
				super.onInitializeAccessibilityNodeInfo(host, info);
				CharSequence hint = briefEdit.getHint();
				if (hint != null) {
					// remove "..." from the hint before it is exposed to accessibility services
					String text = hint.toString().replaceAll("\\.\\.\\.", "");
					info.setText(text);
				}
			}
		});
		maxReachedText = view.findViewById(R.id.tv_reach_maximum);
		// The 500 here must stay equal to the LengthFilter and the threshold in afterTextChanged.
		maxReachedText.setText(getString(R.string.zm_sip_send_log_brief_limit_101987, 500));
		crashTimeButton = view.findViewById(R.id.btnCrashTime);
		crashTimeText = view.findViewById(R.id.txtCrashTime);
		sendLogOption = view.findViewById(R.id.optionSendLog);
		sendLogCheck = view.findViewById(R.id.chkSendLog);
		// Logs are attached by default.
		sendLogCheck.setChecked(true);
		ticketIdOption = view.findViewById(R.id.optionHaveTicketID);
		ticketIdCheck = view.findViewById(R.id.chkHaveTicketID);
		ticketIdPanel = view.findViewById(R.id.optionTicketID);
		ticketIdEdit = view.findViewById(R.id.edtTicketId);
		ticketIdPanel.setVisibility(View.GONE);
		sendButton = view.findViewById(R.id.btnDiagnoistic);

		// Taken before updateCrashTime can recolor the text, so it holds the layout's own color.
		defaultTextColor = crashTimeText.getTextColors().getDefaultColor();
		sendButton.setOnClickListener(this);
		crashTimeButton.setOnClickListener(this);
		sendLogOption.setOnClickListener(this);
		ticketIdOption.setOnClickListener(this);
		backButton.setOnClickListener(this);
		// Since input cannot exceed 500 characters, the length check below shows the limit message
		// exactly when the brief is full.
		briefEdit.setFilters(new InputFilter[]{
				new InputFilter.LengthFilter(500)
		});
		briefEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				maxReachedText.setVisibility((briefEdit.getText().length() >= 500) ? View.VISIBLE : View.GONE);
				// Re-checks submission on each edit, so clearing a required brief disables send
				// again.
				sendButton.setEnabled(canSubmit());
			}
		});
		// Sets the initial crash time text and color; the send button keeps the layout's enabled
		// state until an option is chosen or the brief changes.
		updateCrashTime();
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public boolean onSearchRequested() {
		return false;
	}

	@Override
	public boolean z() {
		return false;
	}

	@Override
	public void c() {}

}
