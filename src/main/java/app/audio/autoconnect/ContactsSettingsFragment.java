/*
 * Contacts settings screen with a back button and two options, phone contacts and contact
 * requests, all handled by one click listener. onCreateView inflates the layout and registers the
 * fragment as the listener on all three views. onClick then closes the screen, starts the address
 * book for a result with code 100, or passes the contact-requests fragment's class name to
 * SimpleActivity. When that address-book result comes back OK, onActivityResult reports the
 * current phone-registration state to the hosting activity, provided it is a MeetingEndHost.
 */
package app.audio.autoconnect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.brivivel.zoom.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.ptapp.PTApp;

import app.account.ui.AddressBookActivity;
import app.account.ui.MeetingEndHost;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;

public class ContactsSettingsFragment extends ZMDialogFragment implements View.OnClickListener {
   public static final int DEFAULT_FLAGS = 0;
   public Button backButton;
   public View phoneContactsOption;
   public View requestsOption;

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // -1 is Activity.RESULT_OK, and request code 100 matches the one passed to
      // AddressBookActivity in onClick, so other results are ignored here.
      if (requestCode == 100 && resultCode == -1) {
         ZMActivity activity = (ZMActivity)this.getActivity();
         if (activity instanceof MeetingEndHost) {
            ((MeetingEndHost)activity).onPhoneRegistrationChecked(PTApp.getInstance().isPhoneNumberRegistered());
         }
      }

   }

   @Override
   public void onClick(View v) {
      int id = v.getId();
      if (id == R.id.btnBack) {
         // Shown as a dialog, the fragment only dismisses itself; embedded in an activity, it
         // finishes that activity instead.
         if (this.getShowsDialog()) {
            this.dismiss();
         } else {
            Activity activity = this.getActivity();
            if (activity != null) {
               activity.finish();
            }
         }
      } else if (id == R.id.optionPhoneContacts) {
         AddressBookActivity.startForResult(this, 100);
      } else if (id == R.id.optionContactRequests) {
         ZMActivity activity = (ZMActivity)this.getActivity();
         if (activity != null) {
            Bundle bundle = new Bundle();
            SimpleActivity.A(activity, ContactRequestsFragment.class.getName(), bundle, 0, true, 1);
         }
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.zm_setting_contacts, null);
      this.backButton = (Button)view.findViewById(R.id.btnBack);
      this.phoneContactsOption = view.findViewById(R.id.optionPhoneContacts);
      this.requestsOption = view.findViewById(R.id.optionContactRequests);
      this.backButton.setOnClickListener(this);
      this.phoneContactsOption.setOnClickListener(this);
      this.requestsOption.setOnClickListener(this);
      return view;
   }
}
