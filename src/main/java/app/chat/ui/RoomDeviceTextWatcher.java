/*
 * Watches the room-device dialog's input field. After each edit it enables OK only for non-empty
 * text and clears the selected device. When the dialog allows matching, it then selects and
 * reports the first listed device whose address or name equals the text, ignoring case.
 */
package app.chat.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.zipow.videobox.ptapp.RoomDevice;

import us.zoom.androidlib.util.StringUtil;

public class RoomDeviceTextWatcher implements TextWatcher {
  public RoomDeviceTextWatcher(RoomDeviceDialog owner) {
    this.owner = owner;
  }

  public final RoomDeviceDialog owner;

  public void afterTextChanged(Editable editable) {
    RoomDeviceDialog dialog = this.owner;
    // Any character, spaces included, counts toward enabling OK.
    dialog.okButton.setEnabled((dialog.inputField.getText().toString().length() > 0));
    // Cleared on every edit so that an earlier match never outlives changed text.
    this.owner.selectedDevice = null;
    String text = this.owner.inputField.getText().toString();
    // Matching is skipped when canMatchDevices is false or StringUtil.m accepts the text; the
    // selection then stays null.
    if (!this.owner.canMatchDevices() || StringUtil.m(text))
      return; 
    // Selects the first device whose address or name equals the typed text.
    for (RoomDevice roomDevice : this.owner.devices) {
      if (text.equalsIgnoreCase(roomDevice.getAddress()) || text.equalsIgnoreCase(roomDevice.getName())) {
        this.owner.selectedDevice = roomDevice;
        // For example, the text "lobby" matches a device named "Lobby" and ends the scan there.
        RoomDeviceDialog.onDeviceMatched(this.owner, roomDevice);
        return;
      } 
    } 
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
