/*
 * Shows a screen where the user picks one of five diagnostic categories and then starts a
 * diagnostic for the chosen one. onCreateView inflates the layout, stores every option row, label
 * and check icon in fields, and sends all clicks to onClick, so it must run before any other
 * method here touches those fields. Tapping a row calls showSelectedOption, which shows only that
 * row's icon, records a type code in selectedType and enables the diagnostic button, and then
 * announceSelection may set an accessibility description. The diagnostic button passes
 * selectedType to DiagnosticLauncher and, like the back button, hides the keyboard and closes the
 * fragment.
 */
package app.audio.autoconnect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivivel.zoom.R;
import com.zipow.videobox.SimpleActivity;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.AccessibilityUtil;
import us.zoom.androidlib.util.UIUtil;

/**
 * 诊断类型选择页面
 */
public class DiagnosticTypeFragment extends ZMDialogFragment
	implements View.OnClickListener, SimpleActivity.a {
	public Button backButton;
	public Button diagnosticButton;
	public ScrollView contentScroll;
	public View meetingOption;
	public TextView meetingLabel;
	public ImageView meetingIcon;
	public View phoneOption;
	public TextView phoneLabel;
	public ImageView phoneIcon;
	public View chatOption;
	public TextView chatLabel;
	public ImageView chatIcon;
	public View webinarOption;
	public TextView webinarLabel;
	public ImageView webinarIcon;
	public View othersOption;
	public TextView othersLabel;
	public ImageView othersIcon;

	// 选中的诊断类型，-1 表示未选择
	public int selectedType = -1;

	@Override
	public void b() {
		// Posting defers the scroll until the pending layout pass has run, so fullScroll measures
		// the final content height rather than a stale one.
		contentScroll.post(new Runnable() {
			public void run() {
				contentScroll.fullScroll(View.FOCUS_DOWN);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Type codes do not follow the branch order: meeting 0, chat 1, phone 2, webinar 3, others
		// 4.
		int id = v.getId();
		if (id == R.id.btnBack) {
			UIUtil.closeSoftKeyboard(getActivity(), getView());
			finishFragment(true);
		} else if (id == R.id.optMeeting) {//会议
			showSelectedOption(id, 0);
			announceSelection(v, meetingLabel.getText().toString());
		} else if (id == R.id.optPhone) {//电话
			showSelectedOption(id, 2);
			announceSelection(v, phoneLabel.getText().toString());
		} else if (id == R.id.optChat) {//消息
			showSelectedOption(id, 1);
			announceSelection(v, chatLabel.getText().toString());
		} else if (id == R.id.optWebinar) {//研讨会
			showSelectedOption(id, 3);
			announceSelection(v, webinarLabel.getText().toString());
		} else if (id == R.id.optOthers) {//其他
			showSelectedOption(id, 4);
			announceSelection(v, othersLabel.getText().toString());
		} else if (id == R.id.btnDiagnoistic) {//诊断
			// The launcher is called before the fragment closes and receives whatever code the
			// last showSelectedOption call stored.
			DiagnosticLauncher.launch(this, this.selectedType);
			UIUtil.closeSoftKeyboard(getActivity(), getView());
			finishFragment(true);
		}
	}

	/**
	 * 构建的视图
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null parent, layout_* attributes on the layout's root are not applied; the
		// fragment machinery attaches the returned view itself.
		View view = inflater.inflate(R.layout.zm_sip_diagnostics_type, null);

		backButton = (Button) view.findViewById(R.id.btnBack);
		contentScroll = (ScrollView) view.findViewById(R.id.sv_content);
		meetingOption = view.findViewById(R.id.optMeeting);
		meetingLabel = (TextView) view.findViewById(R.id.tvMeeting);
		meetingIcon = (ImageView) view.findViewById(R.id.imgMeeting);
		phoneOption = view.findViewById(R.id.optPhone);
		phoneLabel = (TextView) view.findViewById(R.id.tvPhone);
		phoneIcon = (ImageView) view.findViewById(R.id.imgPhone);
		chatOption = view.findViewById(R.id.optChat);
		chatLabel = (TextView) view.findViewById(R.id.tvChat);
		chatIcon = (ImageView) view.findViewById(R.id.imgChat);
		webinarOption = view.findViewById(R.id.optWebinar);
		webinarLabel = (TextView) view.findViewById(R.id.tvWebinar);
		webinarIcon = (ImageView) view.findViewById(R.id.imgWebinar);
		othersOption = view.findViewById(R.id.optOthers);
		othersLabel = (TextView) view.findViewById(R.id.tvOthers);
		othersIcon = (ImageView) view.findViewById(R.id.imgOthers);
		diagnosticButton = (Button) view.findViewById(R.id.btnDiagnoistic);

		// Every clickable view shares this listener and onClick separates them by id, so a new
		// option needs both a registration here and a branch there.
		backButton.setOnClickListener(this);
		meetingOption.setOnClickListener(this);
		phoneOption.setOnClickListener(this);
		chatOption.setOnClickListener(this);
		webinarOption.setOnClickListener(this);
		othersOption.setOnClickListener(this);
		diagnosticButton.setOnClickListener(this);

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

	public final void announceSelection(View view, String label) {
		// The description is built and set only when this check on the context returns true. For
		// example, a label of "Chat" gives "Chat " followed by the selected-item string.
		if (AccessibilityUtil.e(getContext())) {
			String scanDesc = new StringBuilder().append(label).append(" ")
					.append(
							getString(R.string.zm_accessibility_icon_item_selected_19247))
					.toString();
			AccessibilityUtil.b(view, scanDesc, true);
		}
	}

	public final void showSelectedOption(int id, int type) {
		// Every icon is compared against the same id, so exactly one icon becomes visible for one
		// of the five option ids and all are hidden for any other id.
		meetingIcon.setVisibility(id == R.id.optMeeting ? View.VISIBLE
				: View.GONE);
		phoneIcon.setVisibility(id == R.id.optPhone ? View.VISIBLE : View.GONE);
		chatIcon.setVisibility(id == R.id.optChat ? View.VISIBLE : View.GONE);
		webinarIcon.setVisibility(id == R.id.optWebinar ? View.VISIBLE
				: View.GONE);
		othersIcon.setVisibility(id == R.id.optOthers ? View.VISIBLE
				: View.GONE);

		this.selectedType = type;
		// Enabled only for a non-negative code; onClick always passes 0 to 4, which enables it.
		diagnosticButton.setEnabled(type >= 0);
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public void c() {
	}

	@Override
	public boolean onSearchRequested() {
		return false;
	}

	@Override
	public boolean z() {
		return false;
	}
}
