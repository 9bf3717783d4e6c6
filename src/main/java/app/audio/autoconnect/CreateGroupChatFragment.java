/*
 * Screen for entering a group chat subject before choosing its members. onCreateView binds the
 * cancel, subject, counter and next views and makes the window resize for the soft keyboard. It
 * refreshes the counter and the next button through updateViewState after each text change. Next
 * launches the contact picker with request code 100 and the subject in its extras. When the picker
 * returns OK with data and the fragment is not shown as a dialog, the subject is added to the
 * returned intent, which becomes the activity's result before the activity finishes.
 */
package app.audio.autoconnect;

import android.view.WindowManager;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivel.zoom.R;
import com.zipow.videobox.ptapp.PTApp;

import app.account.ui.ContactPickerLauncher;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.util.UIUtil;

public class CreateGroupChatFragment extends ZMDialogFragment implements View.OnClickListener {
   public static final int DEFAULT_FLAGS = 0;
   public View cancelButton;
   public EditText subjectInput;
   public TextView charCountView;
   public View nextButton;

   @Override
   public void dismiss() {
      // The keyboard tied to the subject field is closed before the fragment is finished, so it is
      // hidden as the screen goes away.
      UIUtil.closeSoftKeyboard(this.getActivity(), this.subjectInput);
      this.finishFragment(true);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only the activity-hosted case forwards the result, and data must be non-null because the
      // subject is written into it before it is set as the activity's result.
      if (requestCode == 100 && resultCode == -1 && data != null && !this.getShowsDialog()) {
         data.putExtra("group.subject", this.getSubjectText());
         Activity activity = (ZMActivity)this.getActivity();
         if (activity != null) {
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
            activity.overridePendingTransition(R.anim.zm_slide_in_right, R.anim.zm_slide_out_left);
         }
      }

   }

   @Override
   public void onClick(View v) {
      if (v == this.cancelButton) {
         this.dismiss();
      } else if (v == this.nextButton) {
         String subject = this.getSubjectText();
         if (StringUtil.m(subject)) {
            if (this.subjectInput != null) {
               this.subjectInput.requestFocus();
            }
         } else {
            Bundle extraInitParams = new Bundle();
            extraInitParams.putString("group.subject", subject);
            // The last argument is PTApp's maximum group size minus one, so a limit of 50 passes
            // 49; request code 100 is the value onActivityResult checks for.
            ContactPickerLauncher.launchPicker(
                this,
                subject,
                null,
                this.getString(R.string.zm_btn_create),
                this.getString(R.string.zm_msg_select_buddies_to_join_group_instructions_59554),
                false,
                extraInitParams,
                false,
                100,
                false,
                null,
                false,
                PTApp.getInstance().getMaxChatGroupBuddyNumber() - 1);

            Activity activity = this.getActivity();
            if (activity != null) {
               activity.overridePendingTransition(R.anim.zm_slide_in_right, R.anim.zm_slide_out_left);
            }
         }
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View rootView = inflater.inflate(R.layout.zm_mm_new_group_chat, null);
      this.cancelButton = rootView.findViewById(R.id.btnCancel);
      this.subjectInput = (EditText)rootView.findViewById(R.id.edtSubject);
      this.charCountView = (TextView)rootView.findViewById(R.id.txtCharatersLeft);
      this.nextButton = rootView.findViewById(R.id.btnNext);
      this.cancelButton.setOnClickListener(this);
      this.nextButton.setOnClickListener(this);
      Activity activity = this.getActivity();
      if (activity != null) {
         Window window = activity.getWindow();
         if (window != null) {
            // SOFT_INPUT_ADJUST_RESIZE
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
         }
      }

      // Runs once before the watcher is attached, so the counter and the next button match the
      // field's initial text.
      this.updateViewState();
      this.subjectInput.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            CreateGroupChatFragment.this.updateViewState();
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
      return rootView;
   }

   public final void updateViewState() {
      String subject = this.getSubjectText();
      Resources res = this.getResources();
      int maxLen = res.getInteger(R.integer.zm_group_chat_topic_max_length);
      // Remaining characters are clamped at zero: with a maximum of 100 and a 105-character
      // subject, the counter shows 0 rather than -5.
      int charsLeft = maxLen - subject.length();
      if (charsLeft < 0) {
         charsLeft = 0;
      }

      // charsLeft is passed both as the plural quantity and as the format argument that fills the
      // message.
      this.charCountView.setText(res.getQuantityString(R.plurals.zm_msg_charactors_left, charsLeft, charsLeft));
      this.nextButton.setEnabled(!StringUtil.m(subject));
   }

   /**
    * Falls back to an empty string before the subject field is bound, so callers always get a
    * string to measure or store.
    */
   public final String getSubjectText() {
      return this.subjectInput != null ? this.subjectInput.getText().toString() : "";
   }
}
