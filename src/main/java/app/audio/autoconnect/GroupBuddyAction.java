/*
 * Event action that is run on a ContactsFragment to handle a group action's outcome. It first
 * hides the waiting dialog. For type 0 it toasts the buddies that were not allowed; any other type
 * goes to the fragment's handleGroupActionError.
 */
package app.audio.autoconnect;

import android.widget.Toast;

import com.brivivel.zoom.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.GroupAction;

import java.util.List;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.StringUtil;

 public class GroupBuddyAction extends EventAction {
    public final int type;
    public final GroupAction groupAction;

    public GroupBuddyAction(ContactsFragment frag, String eventName, int type, GroupAction groupAction) {
        super(eventName);
        this.type = type;
        this.groupAction = groupAction;
    }

    @Override
    public void run(IUIElement elt) {
        ContactsFragment frag = (ContactsFragment) elt;
        // A null element ends the action without touching the waiting dialog.
        if (frag != null) {
            int type = this.type;
            GroupAction groupAction = this.groupAction;
            int requestCode = ContactsFragment.REQUEST_CODE;
            frag.dismissWaitingDialog();
            if (type == 0) {
                List<String> notAllowBuddies = groupAction.getNotAllowBuddies();
                // No toast appears when the list is null or no messenger is available.
                if (notAllowBuddies != null && PTApp.getInstance().getZoomMessenger() != null) {
                    StringBuffer notAllowBuddiesName = new StringBuffer();
                    for (int j = 0; j < notAllowBuddies.size(); j++) {
                        // Entries for which StringUtil.m returns true are skipped; each kept entry
                        // is followed by a comma.
                        if (!StringUtil.m(notAllowBuddies.get(j))) {
                            notAllowBuddiesName.append(notAllowBuddies.get(j));
                            notAllowBuddiesName.append(",");
                        }
                    }
                    if (notAllowBuddiesName.length() > 0) {
                        // Drops the trailing comma: entries a and b build "a,b," and the toast
                        // shows "a,b". An empty buffer shows nothing.
                        String showError = notAllowBuddiesName.substring(0, notAllowBuddiesName.length() - 1);
                        Toast.makeText(frag.getActivity(), frag.getString(R.string.zm_mm_msg_add_buddies_not_allowed_59554, showError), Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                frag.handleGroupActionError(type, groupAction);
            }
        }
    }
}
