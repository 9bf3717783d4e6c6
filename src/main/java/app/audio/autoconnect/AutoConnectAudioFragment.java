/*
 * Lets the user choose how meeting audio connects automatically: off, internet, call me or auto
 * select, held in selectType as 0 to 3. The choice is loaded in onCreate from saved state or from
 * PTSettingHelper, changed by onClick, drawn by updateSelection on each resume, and written back
 * in dismiss together with an always-VoIP flag. Options appear only when policy and
 * PTSettingHelper.canSetAutoCallMyPhone allow them, and the same checks decide which selection
 * image is shown. Leaving by back goes through confirmOrDismiss, which may show a confirmation
 * dialog instead of closing at once.
 */
package app.audio.autoconnect;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.zoom.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTSettingHelper;

import app.widget.AlertDialogBuilder;
import us.zipow.mdm.ZMPolicyUIHelper;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.util.UIUtil;
import us.zoom.androidlib.widget.ZMAlertDialog;

public class AutoConnectAudioFragment extends ZMDialogFragment implements View.OnClickListener, SimpleActivity.a {
   public static final int RESULT_CANCELED = 0;
   /**
    * These view fields are assigned in onCreateView and read by updateSelection, so
    * updateSelection must not run before the view has been created.
    */
   public ImageView internetImage;
   public ImageView callMeImage;
   public ImageView autoSelectImage;
   public TextView myPhoneNumberText;
   public TextView callMeText;
   public View myPhoneNumberPanel;
   /**
    * 0 off, 1 internet, 2 call me, 3 auto select, matching the panels in onClick; restored in
    * onCreate and persisted in dismiss.
    */
   public int selectType;
   public ImageView offImage;

   /**
    * Reads the stored auto-call number with an empty-string default and returns StringUtil.m's
    * result for it; the confirmation dialog and the opening of the number page in onClick both
    * depend on that result.
    */
   public final boolean hasAutoCallPhoneNumber() {
      String autoCallPhoneNumber = PTSettingHelper.getAutoCallPhoneNumber(this.getContext(), "");
      return StringUtil.m(autoCallPhoneNumber);
   }

   public final void confirmOrDismiss() {
      // Phone based options ask for confirmation before the screen is left
      if((this.isCallMeChosen() || this.isAutoSelectChosen()) && this.hasAutoCallPhoneNumber()) {
         // With no attached activity neither the dialog nor dismiss runs, so the call has no
         // effect.
         Context activity = this.getActivity();
         if(activity != null) {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.title = activity.getString(R.string.zm_lbl_auto_connect_audio_alert_title_92027);
            builder.titleStyle = 1;
            builder.setMessage(builder.context.getString(R.string.zm_lbl_auto_connect_audio_alert_message_92027));
            builder.cancelable = false;
            // OK is handled by AutoConnectAlertListener holding this fragment, and Cancel has no
            // listener; with cancelable false, back and outside touches cannot close the dialog.
            builder.positiveListener = new AutoConnectAlertListener(this);
            builder.positiveText = builder.context.getString(R.string.zm_btn_ok);
            builder.negativeText = builder.context.getString(R.string.zm_btn_cancel);
            builder.negativeListener = null;
            ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
            builder.alertDialog = dialog;
            dialog.setCancelable(builder.cancelable);
            // The listener is attached only if the builder already carries one; this method sets
            // none.
            DialogInterface.OnDismissListener dismissListener = builder.dismissListener;
            if(dismissListener != null) {
               dialog.setOnDismissListener(dismissListener);
            }

            dialog.show();
         }
      } else {
         this.dismiss();
      }
   }

   /**
    * Auto select needs both computer audio allowed by policy and permission to auto-call the
    * phone.
    */
   public final boolean isAutoSelectAvailable() {
      return this.isComputerAudioAvailable() && PTSettingHelper.canSetAutoCallMyPhone();
   }

   public final boolean isAutoSelectChosen() {
      return this.selectType == 3 && this.isAutoSelectAvailable();
   }

   /**
    * A stored call-me choice counts only while auto-calling is permitted, so a policy change
    * unmarks it without altering selectType.
    */
   public final boolean isCallMeChosen() {
      return this.selectType == 2 && PTSettingHelper.canSetAutoCallMyPhone();
   }

   public final boolean isComputerAudioAvailable() {
      return !ZMPolicyUIHelper.isComputerAudioDisabled();
   }

   public final void openPhoneNumberPage() {
      ZMActivity activity = (ZMActivity)this.getActivity();
      if(activity != null) {
         Bundle bundle = new Bundle();
         // Request code 1019 gets no handling in onActivityResult; the number shown is refreshed
         // by updateSelection when onResume runs again.
         SimpleActivity.A(activity, PhoneNumberFragment.class.getName(), bundle, 1019, true, 1);
      }
   }

   public final void updateSelection() {
      // Example: selectType 3 with computer audio disabled hides autoSelectImage and shows
      // offImage, while a value outside 0 to 3 passes all four checks, so no image is shown.
      int selectType = this.selectType;
      // "Off" is also marked when the chosen option is not available
      this.offImage.setVisibility(selectType != 0 && (selectType != 1 || this.isComputerAudioAvailable())
            && (selectType != 2 || PTSettingHelper.canSetAutoCallMyPhone())
            && (selectType != 3 || this.isAutoSelectAvailable()) ? View.GONE : View.VISIBLE);
      this.internetImage.setVisibility(this.selectType == 1 && this.isComputerAudioAvailable() ? View.VISIBLE : View.GONE);
      this.callMeImage.setVisibility(this.isCallMeChosen() ? View.VISIBLE : View.GONE);
      this.autoSelectImage.setVisibility(this.isAutoSelectChosen() ? View.VISIBLE : View.GONE);
      this.myPhoneNumberPanel.setVisibility(this.isCallMeChosen() || this.isAutoSelectChosen() ? View.VISIBLE : View.GONE);
      // The label falls back to the not-set string; the next lookup uses a null default so that a
      // missing number can be told apart.
      this.myPhoneNumberText.setText(PTSettingHelper.getAutoCallPhoneNumber(this.getContext(), this.getString(R.string.zm_mm_lbl_not_set)));
      String autoCallPhoneNumber = PTSettingHelper.getAutoCallPhoneNumber(this.getContext(), null);
      // This tests selectType directly rather than isCallMeChosen, so the number is added whenever
      // option 2 is stored and a number exists.
      if(this.selectType == 2 && autoCallPhoneNumber != null) {
         this.callMeText.setText(this.getString(R.string.zm_lbl_auto_connect_audio_call_me_with_number_92027, autoCallPhoneNumber));
      } else {
         this.callMeText.setText(R.string.zm_lbl_auto_connect_audio_call_me_92027);
      }
   }

   @Override
   public void b() {}

   @Override
   public void c() {}

   @Override
   public void dismiss() {
      // The raw selectType is saved even if that option is unavailable now; VoIP on join is forced
      // only for internet (1) and is skipped when no setting helper exists.
      PTSettingHelper.saveAutoConnectAudio(this.selectType);
      PTSettingHelper settingHelper = PTApp.getInstance().getSettingHelper();
      if(settingHelper != null) {
         settingHelper.setAlwaysUseVoIPWhenJoinMeeting(this.selectType == 1);
      }

      UIUtil.closeSoftKeyboard(this.getActivity(), this.getView());
      this.finishFragment(RESULT_CANCELED);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   public void onClick(View view) {
      int id = view.getId();
      if(id == R.id.btnBack) {
         this.confirmOrDismiss();
      } else if(id == R.id.panel_off) {
         this.selectType = 0;
         this.updateSelection();
      } else if(id == R.id.panel_internet) {
         this.selectType = 1;
         this.updateSelection();
      } else if(id == R.id.panel_call_me) {
         this.selectType = 2;
         this.updateSelection();
         // The view is refreshed first, and whether the number page opens depends on
         // hasAutoCallPhoneNumber; the same applies to auto select below.
         if(this.hasAutoCallPhoneNumber()) {
            this.openPhoneNumberPage();
         }
      } else if(id == R.id.panel_auto_select) {
         this.selectType = 3;
         this.updateSelection();
         if(this.hasAutoCallPhoneNumber()) {
            this.openPhoneNumberPage();
         }
      } else if(id == R.id.option_my_phone_number) {
         this.openPhoneNumberPage();
      }
   }

   @Override
   public boolean onBackPressed() {
      // Returns true after routing back through the same confirmation used by the back button.
      this.confirmOrDismiss();
      return true;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Saved state takes priority over the stored setting, so an unsaved choice survives
      // recreation; the key must match onSaveInstanceState.
      if(savedInstanceState != null) {
         this.selectType = savedInstanceState.getInt("select_type", 0);
      } else {
         this.selectType = PTSettingHelper.getAutoConnectAudio();
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.zm_fragment_auto_connect_audio, container, false);
      View internetPanel = view.findViewById(R.id.panel_internet);
      View callMePanel = view.findViewById(R.id.panel_call_me);
      View autoSelectPanel = view.findViewById(R.id.panel_auto_select);
      TextView autoSelectDescription = (TextView)view.findViewById(R.id.txt_auto_select_description);
      TextView callMeDescription = (TextView)view.findViewById(R.id.txt_call_me_description);
      view.findViewById(R.id.btnBack).setOnClickListener(this);
      view.findViewById(R.id.panel_off).setOnClickListener(this);
      view.findViewById(R.id.option_my_phone_number).setOnClickListener(this);
      internetPanel.setOnClickListener(this);
      callMePanel.setOnClickListener(this);
      autoSelectPanel.setOnClickListener(this);
      // Unavailable options are hidden once at creation, and updateSelection still re-checks
      // availability to pick the marked option.
      internetPanel.setVisibility(this.isComputerAudioAvailable() ? View.VISIBLE : View.GONE);
      callMePanel.setVisibility(PTSettingHelper.canSetAutoCallMyPhone() ? View.VISIBLE : View.GONE);
      autoSelectPanel.setVisibility(this.isAutoSelectAvailable() ? View.VISIBLE : View.GONE);
      autoSelectDescription.setVisibility(this.isAutoSelectAvailable() ? View.VISIBLE : View.GONE);
      callMeDescription.setVisibility(PTSettingHelper.canSetAutoCallMyPhone() ? View.VISIBLE : View.GONE);
      this.offImage = (ImageView)view.findViewById(R.id.img_off);
      this.internetImage = (ImageView)view.findViewById(R.id.img_internet);
      this.callMeImage = (ImageView)view.findViewById(R.id.img_call_me);
      this.autoSelectImage = (ImageView)view.findViewById(R.id.img_auto_select);
      this.myPhoneNumberPanel = view.findViewById(R.id.panel_auto_connect_my_phone_number);
      this.myPhoneNumberText = (TextView)view.findViewById(R.id.txt_my_phone_number);
      this.callMeText = (TextView)view.findViewById(R.id.txt_call_me);
      return view;
   }

   @Override
   public void onResume() {
      super.onResume();
      // Redraws each time the screen becomes visible, which also picks up a number stored while
      // another screen was in front.
      this.updateSelection();
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putInt("select_type", this.selectType);
   }

   @Override
   public void onStart() {
      super.onStart();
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
