/*
 * Lets the user pick one of the meeting's optional vanity URLs from a single-choice list. The
 * title is formatted with the current vanity meeting ID, or an empty string when there is no
 * conference context. Each VanityURLInfo from the context becomes a VanityUrlItem, and items from
 * the same account get an extra label. Tapping an item sends its meeting number to
 * onUserConfirmOptionalVanityURLs. Cancel reports leave reason "1" and ends the call when the host
 * is a ConfActivity. The fragment is not cancelable.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.brivivel.zoom.R;
import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.ConfAppProtos;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.util.ConfLocalHelper;

import java.util.ArrayList;
import java.util.List;

import app.widget.ActionItem;
import app.widget.AlertDialogBuilder;
import app.widget.ItemList;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;

public class VanityUrlDialog extends ZMDialogFragment {

    /**
     * This list is kept across onCreateDialog calls: it is cleared and refilled when URLs exist,
     * and set to null when there are none.
     */
    public ItemList<VanityUrlItem> vanityUrlList;

    public VanityUrlDialog() {
        super();
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Activity activity = getActivity();

        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        String confno = confContext != null ? confContext.getVanityMeetingID() : "";

        String title = getString(R.string.zm_lbl_select_personal_link_title_100629, confno);

        List<VanityUrlItem> vanityUrlData = new ArrayList<>();
        // Stays null unless there are vanity URLs to choose from
        ItemList<VanityUrlItem> loadedList = null;
        //Prepare vanity list items
        CmmConfContext occ = ConfMgr.getInstance().getConfContext();
        if (occ != null) {
            ConfAppProtos.VanityURLInfoList multiVanityURLs = occ.getMultiVanityURLs();
            if (multiVanityURLs != null) {
                List<ConfAppProtos.VanityURLInfo> vanityURLInfoList = multiVanityURLs.getVanityURLInfosList();
                // A null or empty info list leaves loadedList null, so the dialog shows no list
                // adapter.
                if (vanityURLInfoList != null && !(vanityURLInfoList.size() == 0)) {
                    for (ConfAppProtos.VanityURLInfo vanityURLInfo : vanityURLInfoList) {
                        VanityUrlItem vanityUrlItem = new VanityUrlItem(vanityURLInfo, null);
                        if (vanityURLInfo.getSameAccount()) {
                            String gr = getString(R.string.zm_lbl_your_company_100629);
                            // Same-account entries get the "your company" text after a space, for
                            // example "<url> <your company>".
                            vanityUrlItem.setLabel(vanityUrlItem.getLabel() + " " + gr);
                        }
                        vanityUrlData.add(vanityUrlItem);
                    }
                    // The list is created only the first time, with singleChoice set and a text
                    // size of 16. Later calls clear its existing items before setItems.
                    if (vanityUrlList == null) {
                        vanityUrlList = new ItemList<>(getActivity(), false);
                        vanityUrlList.singleChoice = true;
                        vanityUrlList.textSize = 16.0F;
                    } else {
                        vanityUrlList.items.clear();
                    }
                    vanityUrlList.setItems(vanityUrlData);
                    loadedList = vanityUrlList;
                }
            }
        }
        // This runs on every path, so a list from an earlier call with URLs never outlives a later
        // call without them.
        vanityUrlList = loadedList;

        AlertDialogBuilder builder = new AlertDialogBuilder(activity);

        builder.title = title;
        builder.customTitleStyle = true;
        builder.titleTextSize = 13.0f;
        builder.titleTextColor = getResources().getColor(R.color.zm_ui_kit_color_gray_747487);

        // Mode 2 is used here with an adapter, where the dialogs with a custom view use 5.
        builder.mode = 2;
        builder.adapter = vanityUrlList;
        builder.mode = 2;
        builder.itemClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The index is matched against vanityUrlList.items, so the adapter's order must
                // match that list.
                VanityUrlItem item = vanityUrlList.items.get(which);
                ConfMgr.getInstance().onUserConfirmOptionalVanityURLs(item.info.getMeetingNO());
            }
        };

        builder.negativeText = builder.context.getString(R.string.zm_btn_cancel);
        builder.negativeListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String reason = String.valueOf(1);
                ConfMgr.getInstance().notifyConfLeaveReason(reason, true);
                if (activity instanceof ConfActivity) {
                    // When the host is a ConfActivity, Cancel ends the call; RealNameDialog's OK
                    // leaves it instead. Both report the same reason first.
                    ConfLocalHelper.endCall((ConfActivity) activity);
                }
            }
        };

        ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = dialog;
        dialog.setCancelable(builder.cancelable);
        DialogInterface.OnDismissListener onDismissListener = builder.dismissListener;
        if (onDismissListener != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
        return dialog;
    }

    /**
     * This is an inner class, so it holds a reference to the enclosing dialog. The label is the
     * info's vanity URL, and the icon argument is ignored because null is always set.
     */
    public class VanityUrlItem extends ActionItem {

        public ConfAppProtos.VanityURLInfo info;

        public VanityUrlItem(ConfAppProtos.VanityURLInfo info, Drawable icon) {
            super();
            this.info = info;

            super.setLabel(info.getVanityURL());
            super.setIcon(null);
        }
    }
}
