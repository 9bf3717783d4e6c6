/*
 * Keeps a list of contacts for the person-level notification setting, shown sorted by display
 * name. The list is read from NotificationSettingMgr.getPersonSetting in onActivityCreated, grows
 * from a contact picker's result in onActivityResult, and shrinks one row at a time or all at
 * once. Each change is sent through applyPersonSetting as added or removed JIDs. The contacts list
 * is shared by the fragment, its ContactListAdapter and RemoveAllContactsDialog, and
 * updateEmptyState hides the list, the label and the remove-all panel whenever it is empty.
 */
package app.audio.autoconnect;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.brivivel.zoom.R;
import com.zipow.videobox.ptapp.NotificationSettingUI;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.BuddyNameUtil;
import com.zipow.videobox.ptapp.mm.NotificationSettingMgr;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.IMAddrBookItem;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.account.ui.ContactPickerLauncher;
import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.CompatUtils;
import us.zoom.androidlib.widget.ZMAlertDialog;

/**
 * <p/>
 * 接收的通知人员管理
 */
public class NotificationAddContactFragment extends ZMDialogFragment implements View.OnClickListener {


  public static final int ZERO = 0;

  /**
   * Request code for the contact picker, matched in onActivityResult.
   */
  private static final int REQUEST_SELECT_CONTACTS = 1;

  public Button backButton;

  public LinearLayout addContactPanel;

  public ListView contactList;

  public LinearLayout removeAllPanel;

  public ContactListAdapter contactAdapter;

  /**
   * The adapter holds this same list, so adding, removing or clearing here changes the rows once
   * notifyDataSetChanged is called.
   */
  public List<ContactEntry> contacts = new ArrayList<>();

  public TextView notificationLabel;

  /**
   * Registered in onStart and removed in onStop, so it gets callbacks only while the fragment is
   * started; its one override passes straight to the base implementation.
   */
  public NotificationSettingUI.SimpleNotificationSettingUIListener settingListener = new NotificationSettingUI.SimpleNotificationSettingUIListener() {

    @Override
    public void OnHLPersonSettingUpdated() {
      super.OnHLPersonSettingUpdated();
    }
  };

  /**
   * Inner, non-static adapter over the list it is given, which is the fragment's contacts; being
   * inner lets each row's delete button call updateEmptyState.
   */
  public class ContactListAdapter extends BaseAdapter {

    public LayoutInflater inflater;

    public List<ContactEntry> contacts;

    public ContactListAdapter(Context context, List<ContactEntry> contacts) {
      inflater = LayoutInflater.from(context);
      this.contacts = contacts;
    }

    @Override
    public int getCount() {
      return contacts.size();
    }

    @Override
    public Object getItem(int position) {
      return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      View view = convertView;
      if (view == null) {
        view = inflater.inflate(R.layout.zm_notification_contact_list_item, parent, false);
      }

      TextView name = (TextView) view.findViewById(R.id.zm_notification_contact_list_item_name);
      ImageView deleteBtn = (ImageView) view.findViewById(R.id.zm_notification_contact_list_item_delete_btn);
      name.setText(contacts.get(position).displayName);
      // The listener is bound again on every getView, so it uses the row's current position. A tap
      // removes that JID from the setting through applyPersonSetting(null, ...) when the manager
      // exists, then drops the entry locally even when it does not, and refreshes the rows and the
      // empty state.
      deleteBtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NotificationSettingMgr notificationSettingMgr = PTApp.getInstance().getNotificationSettingMgr();
          if (null != notificationSettingMgr) {
            List<String> remvVals = new ArrayList<>();
            remvVals.add(contacts.get(position).jid);
            notificationSettingMgr.applyPersonSetting(null, remvVals);
          }
          contacts.remove(position);
          notifyDataSetChanged();
          updateEmptyState();
        }
      });

      return view;
    }


  }

  /**
   * Needs both ZoomMessenger, to resolve names, and NotificationSettingMgr; if either one or the
   * setting list is null, contacts stays empty. updateEmptyState runs in every case so the empty
   * views match the list.
   */
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
    if (null != zoomMessenger) {
      NotificationSettingMgr notificationSettingMgr = PTApp.getInstance().getNotificationSettingMgr();
      if (null != notificationSettingMgr) {
        List<String> specList = notificationSettingMgr.getPersonSetting();
        if (null != specList) {
          for (String personVal : specList) {
            // Each stored value is used as a JID; one whose buddy name resolves empty is skipped,
            // so it stays in the setting but is not listed.
            ContactEntry contact = new ContactEntry(zoomMessenger, personVal);
            //这里过滤下
            if (TextUtils.isEmpty(contact.displayName)) {
              continue;
            }
            contacts.add(contact);
          }
          sortContacts(contacts);
          // The adapter is created here only when a setting list exists; otherwise contactAdapter
          // stays null until contacts are picked.
          contactAdapter = new ContactListAdapter(getContext(), contacts);
          this.contactList.setAdapter(contactAdapter);
        }
      }
    }
    updateEmptyState();
  }

  /**
   * Handles only the picker's request code with RESULT_OK and non-null data; the picked items
   * arrive as a serialized list under "selectedItems".
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case REQUEST_SELECT_CONTACTS:
        if (resultCode != Activity.RESULT_OK) {
          return;
        }

        if (data == null) {
          return;
        }

        List<IMAddrBookItem> selectedContacts = (ArrayList<IMAddrBookItem>) data.getSerializableExtra("selectedItems");
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (null == zoomMessenger) {
          return;
        }
        if (selectedContacts != null) {
          List<String> contactsJID = new ArrayList<>();
          // Every picked JID is sent to the setting, even one left out of the visible list because
          // its display name is empty.
          for (IMAddrBookItem contact : selectedContacts) {
            contactsJID.add(contact.z());
            ContactEntry contactEntry = new ContactEntry(zoomMessenger, contact.z());
            if (TextUtils.isEmpty(contactEntry.displayName)) {
              continue;
            }
            contacts.add(contactEntry);
          }
          sortContacts(contacts);
          NotificationSettingMgr notificationSettingMgr = PTApp.getInstance().getNotificationSettingMgr();
          if (null != notificationSettingMgr) {
            notificationSettingMgr.applyPersonSetting(contactsJID, null);
          }
          // contactAdapter is null here if onActivityCreated found no setting list, so it is created now.
          if (contactAdapter == null) {
            contactAdapter = new ContactListAdapter(getContext(), contacts);
            this.contactList.setAdapter(contactAdapter);
          }
          contactAdapter.notifyDataSetChanged();
        }
        updateEmptyState();
        break;
    }
  }

  @Override
  public void onClick(View v) {
    // Back finishes the fragment, Add opens the contact picker, and Remove all asks for
    // confirmation in RemoveAllContactsDialog.
    int viewId = v.getId();
    if (viewId == R.id.btnBack) {
      this.finishFragment(true);
    } else if (viewId == R.id.panelAddContact) {
      ContactPickerLauncher.ContactPickerParams params = new ContactPickerLauncher.ContactPickerParams();
      params.title = getString(R.string.zm_lbl_receive_notifications_add_contacts_31156);
      params.btnOkText = getString(R.string.zm_btn_ok);
      params.isAnimBottomTop = true;
      params.isOnlySameOrganization = false;
      params.isContainsAllInGroup = false;
      params.includeRobot = false;
      params.mFilterZoomRooms = true;
      // The selection cap comes from PTApp's maximum chat group buddy number, and the current JIDs
      // are passed as preSelectedItems.
      params.maxSelectCount = PTApp.getInstance().getMaxChatGroupBuddyNumber();
      if (!contacts.isEmpty()) {
        List<String> ignoreList = new ArrayList<>();
        for (ContactEntry entry : contacts) {
          ignoreList.add(entry.jid);
        }
        params.preSelectedItems = ignoreList;
      }
      ContactPickerLauncher.launch(this, params, REQUEST_SELECT_CONTACTS, null);
    } else if (viewId == R.id.panelRemoveAll) {
      // The confirm button of this dialog later finds this fragment through the activity's support
      // FragmentManager by its class-name tag.
      new RemoveAllContactsDialog().show(getFragmentManager(), RemoveAllContactsDialog.class.getName());
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Only views are looked up here; click listeners are attached in onStart and the data is
    // loaded in onActivityCreated.
    View view = inflater.inflate(R.layout.zm_notification_add_contact, container, false);
    this.backButton = view.findViewById(R.id.btnBack);
    this.addContactPanel = view.findViewById(R.id.panelAddContact);
    this.contactList = view.findViewById(R.id.listView);
    this.removeAllPanel = view.findViewById(R.id.panelRemoveAll);
    this.notificationLabel = view.findViewById(R.id.notification_label);
    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    NotificationSettingUI.getInstance().addListener(settingListener);
    this.backButton.setOnClickListener(this);
    this.addContactPanel.setOnClickListener(this);
    this.removeAllPanel.setOnClickListener(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    NotificationSettingUI.getInstance().removeListener(settingListener);
  }

  /**
   * A listed contact: its JID and the display name resolved through ZoomMessenger when the entry
   * is built.
   */
  public class ContactEntry {
    public ContactEntry(ZoomMessenger zoomMessenger, String contactJid) {
      this.jid = contactJid;
      this.displayName = BuddyNameUtil.getBuddyDisplayName(zoomMessenger.getBuddyWithJID(contactJid), null);
    }

    public String jid;

    public String displayName;
  }

  /**
   * Sorts in place by display name with a PRIMARY-strength Collator for the Locale from
   * CompatUtils.a(), so case does not affect order; a null list or one with fewer than two entries
   * is left as it is.
   */
  public final void sortContacts(List<ContactEntry> list) {
    if (list == null || list.size() < 2)
      return;

    final Collator collator = Collator.getInstance(CompatUtils.a());
    collator.setStrength(Collator.PRIMARY);


    Collections.sort(list, new Comparator() {

      @Override
      public int compare(Object lhs, Object rhs) {

        String sk1 = ((ContactEntry) lhs).displayName;
        String sk2 = ((ContactEntry) rhs).displayName;
        return collator.compare(sk1, sk2);
      }
    });

  }

  /**
   * The list, its label and the remove-all panel are shown or hidden together, based only on
   * whether contacts is empty.
   */
  public final void updateEmptyState() {
    if (contacts.isEmpty()) {
      this.contactList.setVisibility(View.GONE);
      this.removeAllPanel.setVisibility(View.GONE);
      notificationLabel.setVisibility(View.GONE);
    } else {
      this.contactList.setVisibility(View.VISIBLE);
      this.removeAllPanel.setVisibility(View.VISIBLE);
      notificationLabel.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Confirmation dialog for clearing every contact; Cancel only cancels the dialog.
   */
  public static class RemoveAllContactsDialog extends ZMDialogFragment {

    public Button confirmButton = null;

    public static final int ZERO = 0;


    public RemoveAllContactsDialog() {
      setCancelable(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
      // Builds the alert by setting AlertDialogBuilder fields directly, then creates the
      // ZMAlertDialog itself and copies cancelable and any dismiss listener onto it.
      AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
      builder.title = builder.context.getString(R.string.zm_lbl_receive_notifications_remove_all_31156);
      builder.mode = 1;
      builder.setMessage(builder.context.getString(R.string.zm_lbl_receive_notification_remove_all_msg_31156));

      DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.cancel();
        }
      };

      builder.negativeText = builder.context.getString(R.string.zm_btn_cancel);
      builder.negativeListener = buttonListener;

      // This listener is empty; the confirm work is attached to the positive button in onResume.
      builder.positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {

        }
      };
      builder.positiveText = builder.context.getString(R.string.zm_lbl_confirm);

      ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
      builder.alertDialog = dialog;
      dialog.setCancelable(builder.cancelable);
      DialogInterface.OnDismissListener dismissListener = builder.dismissListener;
      if (dismissListener != null) {
        dialog.setOnDismissListener(dismissListener);
      }
      return dialog;
    }

    @Override
    public void onStart() {
      super.onStart();
    }

    /**
     * Relies on getDialog() being the ZMAlertDialog from onCreateDialog; if
     * alertDialog.b(BUTTON_POSITIVE) returns null, no confirm action is bound.
     */
    @Override
    public void onResume() {
      super.onResume();
      ZMAlertDialog alertDialog = (ZMAlertDialog) getDialog();
      confirmButton = alertDialog.b(DialogInterface.BUTTON_POSITIVE);
      if (null != confirmButton) {
        confirmButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The confirm button works only if the activity's support FragmentManager holds a
            // NotificationAddContactFragment tagged with its class name; otherwise the tap returns
            // and the dialog stays open.
            ZMActivity zmActivity = (ZMActivity) getActivity();
            if (zmActivity == null) {
              return;
            }
            FragmentManager manager = zmActivity.getSupportFragmentManager();
            if (manager == null) {
              return;
            }
            NotificationAddContactFragment notificationAddContactFragment = (NotificationAddContactFragment) manager.findFragmentByTag(NotificationAddContactFragment.class.getName());
            if (null == notificationAddContactFragment) {
              return;
            }
            // All current JIDs are removed from the setting in one applyPersonSetting call. The
            // shared list is then cleared and the host's adapter and empty state refreshed; the
            // local clear runs even when the manager is null.
            NotificationSettingMgr notificationSettingMgr = PTApp.getInstance().getNotificationSettingMgr();
            if (null != notificationSettingMgr) {
              List<String> remvVals = new ArrayList<>();
              for (NotificationAddContactFragment.ContactEntry contactEntry : notificationAddContactFragment.contacts) {
                remvVals.add(contactEntry.jid);
              }
              notificationSettingMgr.applyPersonSetting(null, remvVals);
            }
            notificationAddContactFragment.contacts.clear();
            notificationAddContactFragment.contactAdapter.notifyDataSetChanged();
            notificationAddContactFragment.updateEmptyState();
            // dismissAllowingStateLoss closes the dialog even if the activity's state has already
            // been saved.
            dismissAllowingStateLoss();
          }
        });

      }
    }
  }


}
